/*
 * Links ServiceFlowFragment's two image fields to image views in its layout by id, throwing with
 * the quoted field name if either is missing. unbind sets both fields back to null.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class ServiceFlowFragment$$ViewBinder<T extends ServiceFlowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image1, "field 'ivImage1'");
    target.ivImage1 = finder.castView(view, R.id.iv_image1, "field 'ivImage1'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage1 = null;
    target.imageView2 = null;
  }
}
