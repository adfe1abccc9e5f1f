/*
 * Binds OrderListFragment's list view and pull-to-refresh frame to views found by id in the
 * fragment's layout, casting each to its field type. unbind clears both fields so the fragment
 * keeps no reference to those views afterwards.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.selbedex.ddwmerchant.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_list_rlv, "field 'orderListRlv'");
    target.orderListRlv = finder.castView(view, R.id.order_list_rlv, "field 'orderListRlv'");
    view = finder.findRequiredView(source, R.id.order_list_pcf, "field 'orderListPcf'");
    target.orderListPcf = finder.castView(view, R.id.order_list_pcf, "field 'orderListPcf'");
  }

  @Override
  public void unbind(T target) {
    target.orderListRlv = null;
    target.orderListPcf = null;
  }
}
