/*
 * Connects RefundActivity's toolbar, order summary, expandable wedding section and the text views
 * for goods name and money figures to views in its layout. It also wires the confirm view to the
 * activity's onClick. bind finds each view by id, throwing with the quoted name if a required view
 * is missing, then casts it to the field's type. unbind sets the view fields back to null but
 * leaves the click listener on the confirm view.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.ExpandLayout;
import com.selbedex.ddwmerchant.view.order.OrderStatusLayout;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_toolbar, "field 'refundToolbar'");
    target.refundToolbar = finder.castView(view, R.id.refund_toolbar, "field 'refundToolbar'");
    view = finder.findRequiredView(source, R.id.refund_osl_order_intro, "field 'refundOslOrderIntro'");
    target.refundOslOrderIntro = finder.castView(view, R.id.refund_osl_order_intro, "field 'refundOslOrderIntro'");
    view = finder.findRequiredView(source, R.id.refund_el_wedding, "field 'refundElWedding'");
    target.refundElWedding = finder.castView(view, R.id.refund_el_wedding, "field 'refundElWedding'");
    view = finder.findRequiredView(source, R.id.refund_tv_goods_name, "field 'refundTvGoodsName'");
    target.refundTvGoodsName = finder.castView(view, R.id.refund_tv_goods_name, "field 'refundTvGoodsName'");
    view = finder.findRequiredView(source, R.id.refund_tv_total_price, "field 'refundTvTotalPrice'");
    target.refundTvTotalPrice = finder.castView(view, R.id.refund_tv_total_price, "field 'refundTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.refund_tv_penalty, "field 'refundTvPenalty'");
    target.refundTvPenalty = finder.castView(view, R.id.refund_tv_penalty, "field 'refundTvPenalty'");
    view = finder.findRequiredView(source, R.id.refund_tv_service_money, "field 'refundTvServiceMoney'");
    target.refundTvServiceMoney = finder.castView(view, R.id.refund_tv_service_money, "field 'refundTvServiceMoney'");
    view = finder.findRequiredView(source, R.id.refund_tv_reality_money, "field 'refundTvRealityMoney'");
    target.refundTvRealityMoney = finder.castView(view, R.id.refund_tv_reality_money, "field 'refundTvRealityMoney'");
    view = finder.findRequiredView(source, R.id.refund_tv_refund_money, "field 'refundTvRefundMoney'");
    target.refundTvRefundMoney = finder.castView(view, R.id.refund_tv_refund_money, "field 'refundTvRefundMoney'");
    // The confirm view is looked up only to attach a listener and is never stored on the target,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.refund_tv_sure, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely,
    // which cuts down repeated onClick calls from one tap. Each click that gets through sends a
    // new refund confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(
        );
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the nine bound view fields, the same ones bind set.
    target.refundToolbar = null;
    target.refundOslOrderIntro = null;
    target.refundElWedding = null;
    target.refundTvGoodsName = null;
    target.refundTvTotalPrice = null;
    target.refundTvPenalty = null;
    target.refundTvServiceMoney = null;
    target.refundTvRealityMoney = null;
    target.refundTvRefundMoney = null;
  }
}
