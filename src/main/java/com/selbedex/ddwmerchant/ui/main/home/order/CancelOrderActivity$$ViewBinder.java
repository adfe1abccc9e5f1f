/*
 * Binds the two views of the cancel-order screen into the activity's fields and clears them again.
 * bind looks up each id in the source, casts the view to the field's type and assigns it. unbind
 * sets both fields back to null so the activity no longer holds the views.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.CustomRadioGroup;
import com.selbedex.ddwmerchant.view.ToolBar;

public class CancelOrderActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.order.CancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_order_toolbar, "field 'cancelOrderToolbar'");
    target.cancelOrderToolbar = finder.castView(view, R.id.cancel_order_toolbar, "field 'cancelOrderToolbar'");
    view = finder.findRequiredView(source, R.id.cancel_order_rg, "field 'cancelOrderRg'");
    target.cancelOrderRg = finder.castView(view, R.id.cancel_order_rg, "field 'cancelOrderRg'");
  }

  @Override
  public void unbind(T target) {
    target.cancelOrderToolbar = null;
    target.cancelOrderRg = null;
  }
}
