/*
 * Connects OrderListActivity's toolbar, tab strip and pager fields to views in the inflated
 * layout. bind looks up each view by id, throwing with the quoted field name if a required view is
 * missing, then casts it to the field's type. unbind sets the same three fields back to null.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses the same pair of calls: find the view by id, then cast it into the target
    // field.
    view = finder.findRequiredView(source, R.id.order_list_toolbar, "field 'orderListToolbar'");
    target.orderListToolbar = finder.castView(view, R.id.order_list_toolbar, "field 'orderListToolbar'");
    view = finder.findRequiredView(source, R.id.order_list_tbl, "field 'orderListTbl'");
    target.orderListTbl = finder.castView(view, R.id.order_list_tbl, "field 'orderListTbl'");
    view = finder.findRequiredView(source, R.id.order_list_vp, "field 'orderListVp'");
    target.orderListVp = finder.castView(view, R.id.order_list_vp, "field 'orderListVp'");
  }

  @Override
  public void unbind(T target) {
    target.orderListToolbar = null;
    target.orderListTbl = null;
    target.orderListVp = null;
  }
}
