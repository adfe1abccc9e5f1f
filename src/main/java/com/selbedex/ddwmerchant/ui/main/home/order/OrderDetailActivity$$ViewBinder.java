/*
 * Connects OrderDetailActivity's layout to its view fields and click handler. bind looks up each
 * view by id in source and casts it into the matching field. It also routes clicks on the
 * goods-info view, the contact-user button and the chat button to the activity's single onClick,
 * through debouncing listeners. unbind clears only the fields that bind set.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;

public class OrderDetailActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and its description string names
    // the field or method in that error. Each lookup reuses the one local view variable.
    view = finder.findRequiredView(source, R.id.order_detail_toolbar, "field 'orderDetailToolbar'");
    target.orderDetailToolbar = finder.castView(view, R.id.order_detail_toolbar, "field 'orderDetailToolbar'");
    view = finder.findRequiredView(source, R.id.order_detail_osl_status, "field 'orderDetailOslStatus'");
    target.orderDetailOslStatus = finder.castView(view, R.id.order_detail_osl_status, "field 'orderDetailOslStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_el_server_info, "field 'orderDetailElServerInfo'");
    target.orderDetailElServerInfo = finder.castView(view, R.id.order_detail_el_server_info, "field 'orderDetailElServerInfo'");
    // This view is both a field and a click target, so its listener is attached before view is
    // reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.order_detail_gil, "field 'orderDetailGil' and method 'onClick'");
    target.orderDetailGil = finder.castView(view, R.id.order_detail_gil, "field 'orderDetailGil'");
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not run onClick
    // twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_tv_total_price, "field 'orderDetailTvTotalPrice'");
    target.orderDetailTvTotalPrice = finder.castView(view, R.id.order_detail_tv_total_price, "field 'orderDetailTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_ll_price, "field 'orderDetailLlPrice'");
    target.orderDetailLlPrice = finder.castView(view, R.id.order_detail_ll_price, "field 'orderDetailLlPrice'");
    view = finder.findRequiredView(source, R.id.order_detail_srl, "field 'orderDetailSrl'");
    target.orderDetailSrl = finder.castView(view, R.id.order_detail_srl, "field 'orderDetailSrl'");
    view = finder.findRequiredView(source, R.id.order_detail_el_flow, "field 'orderDetailElFlow'");
    target.orderDetailElFlow = finder.castView(view, R.id.order_detail_el_flow, "field 'orderDetailElFlow'");
    view = finder.findRequiredView(source, R.id.order_detail_el_detail, "field 'elDetail'");
    target.elDetail = finder.castView(view, R.id.order_detail_el_detail, "field 'elDetail'");
    view = finder.findRequiredView(source, R.id.order_detail_ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.order_detail_ll_container, "field 'llContainer'");
    // Bound only for its click. The activity has no field for this button, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.order_detail_tvb_contact_user, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Like the contact button, this one is looked up only to attach the shared onClick.
    view = finder.findRequiredView(source, R.id.order_detail_tvb_chat, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are reset to null. The click listeners set in bind stay on their views.
    target.orderDetailToolbar = null;
    target.orderDetailOslStatus = null;
    target.orderDetailElServerInfo = null;
    target.orderDetailGil = null;
    target.orderDetailTvTotalPrice = null;
    target.orderDetailLlPrice = null;
    target.orderDetailSrl = null;
    target.orderDetailElFlow = null;
    target.elDetail = null;
    target.llContainer = null;
  }
}
