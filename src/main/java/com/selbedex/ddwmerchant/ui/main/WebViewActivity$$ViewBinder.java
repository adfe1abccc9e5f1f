/*
 * Looks up the wb_webview and tb_web views in the source and assigns them to the target activity's
 * wbWebview and tbWeb fields; unbind clears both fields to null. Both lookups are required, so a
 * layout lacking either id fails binding.
 */
package com.selbedex.ddwmerchant.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class WebViewActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_webview, "field 'wbWebview'");
    target.wbWebview = finder.castView(view, R.id.wb_webview, "field 'wbWebview'");
    view = finder.findRequiredView(source, R.id.tb_web, "field 'tbWeb'");
    target.tbWeb = finder.castView(view, R.id.tb_web, "field 'tbWeb'");
  }

  @Override
  public void unbind(T target) {
    target.wbWebview = null;
    target.tbWeb = null;
  }
}
