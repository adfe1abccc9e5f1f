/*
 * Binds the case list and the text-and-image list of the case content fragment into its fields,
 * each looked up as a required view by id and cast to the field type, and sets both back to null
 * in unbind.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.MyListView;

public class CaseContentFragment$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.order.CaseContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mlv_case, "field 'mlvCase'");
    target.mlvCase = finder.castView(view, R.id.mlv_case, "field 'mlvCase'");
    view = finder.findRequiredView(source, R.id.mlv_content_text_images, "field 'mlvContent'");
    target.mlvContent = finder.castView(view, R.id.mlv_content_text_images, "field 'mlvContent'");
  }

  @Override
  public void unbind(T target) {
    target.mlvCase = null;
    target.mlvContent = null;
  }
}
