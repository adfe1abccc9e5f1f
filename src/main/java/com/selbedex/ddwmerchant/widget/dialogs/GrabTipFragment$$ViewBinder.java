/*
 * Binds GrabTipFragment's icon and text views by id with findRequiredView, which fails on a
 * missing id using the field description, and sets both fields back to null in unbind.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class GrabTipFragment$$ViewBinder<T extends GrabTipFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grab_tip_iv_icon, "field 'grabTipIvIcon'");
    target.grabTipIvIcon = finder.castView(view, R.id.grab_tip_iv_icon, "field 'grabTipIvIcon'");
    view = finder.findRequiredView(source, R.id.grab_tip_tv_text, "field 'grabTipTvText'");
    target.grabTipTvText = finder.castView(view, R.id.grab_tip_tv_text, "field 'grabTipTvText'");
  }

  @Override public void unbind(T target) {
    target.grabTipIvIcon = null;
    target.grabTipTvText = null;
  }
}
