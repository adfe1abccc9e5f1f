/*
 * Connects each view of an orders row to its OrdersViewHolder field. bind finds every id in
 * source, casts the view to the field's type and stores it. unbind sets the same eight fields back
 * to null. Each lookup goes through findRequiredView, so the Finder reports a missing id using the
 * quoted field description instead of leaving that field null.
 */
package com.selbedex.ddwmerchant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class OrdersAdapter$OrdersViewHolder$$ViewBinder<T extends OrdersAdapter.OrdersViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused: each id is found, then cast and stored, before the next
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_iv_picture, "field 'orderIvPicture'");
    target.orderIvPicture = finder.castView(view, R.id.order_iv_picture, "field 'orderIvPicture'");
    view = finder.findRequiredView(source, R.id.order_tv_name, "field 'orderTvName'");
    target.orderTvName = finder.castView(view, R.id.order_tv_name, "field 'orderTvName'");
    view = finder.findRequiredView(source, R.id.order_tv_client, "field 'orderTvClient'");
    target.orderTvClient = finder.castView(view, R.id.order_tv_client, "field 'orderTvClient'");
    view = finder.findRequiredView(source, R.id.order_tv_time, "field 'orderTvTime'");
    target.orderTvTime = finder.castView(view, R.id.order_tv_time, "field 'orderTvTime'");
    view = finder.findRequiredView(source, R.id.order_tv_address, "field 'orderTvAddress'");
    target.orderTvAddress = finder.castView(view, R.id.order_tv_address, "field 'orderTvAddress'");
    view = finder.findRequiredView(source, R.id.order_tv_price, "field 'orderTvPrice'");
    target.orderTvPrice = finder.castView(view, R.id.order_tv_price, "field 'orderTvPrice'");
    view = finder.findRequiredView(source, R.id.order_tv_status, "field 'orderTvStatus'");
    target.orderTvStatus = finder.castView(view, R.id.order_tv_status, "field 'orderTvStatus'");
    view = finder.findRequiredView(source, R.id.order_tvb_look_detail, "field 'orderTvbLookDetail'");
    target.orderTvbLookDetail = finder.castView(view, R.id.order_tvb_look_detail, "field 'orderTvbLookDetail'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.orderIvPicture = null;
    target.orderTvName = null;
    target.orderTvClient = null;
    target.orderTvTime = null;
    target.orderTvAddress = null;
    target.orderTvPrice = null;
    target.orderTvStatus = null;
    target.orderTvbLookDetail = null;
  }
}
