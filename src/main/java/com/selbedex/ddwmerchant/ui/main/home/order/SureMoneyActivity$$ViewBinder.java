/*
 * Connects SureMoneyActivity to its layout. bind finds each required view in the source by id,
 * casts it to the field's type and stores it on the target. It also wires the confirm button to
 * target.onClick() through a debouncing listener. unbind clears the eight view fields so the
 * target stops holding them, but it leaves the button's listener in place. bind must run after the
 * layout is inflated, since every lookup is required.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;

public class SureMoneyActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.order.SureMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description, which names the field, when the id is
    // absent, so a missing view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.sure_money_toolbar, "field 'sureMoneyToolbar'");
    target.sureMoneyToolbar = finder.castView(view, R.id.sure_money_toolbar, "field 'sureMoneyToolbar'");
    view = finder.findRequiredView(source, R.id.sure_money_swb, "field 'sureMoneySwb'");
    target.sureMoneySwb = finder.castView(view, R.id.sure_money_swb, "field 'sureMoneySwb'");
    view = finder.findRequiredView(source, R.id.sure_money_osl_status, "field 'sureMoneyOslStatus'");
    target.sureMoneyOslStatus = finder.castView(view, R.id.sure_money_osl_status, "field 'sureMoneyOslStatus'");
    view = finder.findRequiredView(source, R.id.sure_money_el_detail, "field 'sureMoneyElDetail'");
    target.sureMoneyElDetail = finder.castView(view, R.id.sure_money_el_detail, "field 'sureMoneyElDetail'");
    view = finder.findRequiredView(source, R.id.sure_money_et_change_money, "field 'sureMoneyEtChangeMoney'");
    target.sureMoneyEtChangeMoney = finder.castView(view, R.id.sure_money_et_change_money, "field 'sureMoneyEtChangeMoney'");
    view = finder.findRequiredView(source, R.id.sure_money_tv_reckon, "field 'sureMoneyTvReckon'");
    target.sureMoneyTvReckon = finder.castView(view, R.id.sure_money_tv_reckon, "field 'sureMoneyTvReckon'");
    view = finder.findRequiredView(source, R.id.sure_money_tv_reality, "field 'sureMoneyTvReality'");
    target.sureMoneyTvReality = finder.castView(view, R.id.sure_money_tv_reality, "field 'sureMoneyTvReality'");
    view = finder.findRequiredView(source, R.id.sure_money_tv_total, "field 'sureMoneyTvTotal'");
    target.sureMoneyTvTotal = finder.castView(view, R.id.sure_money_tv_total, "field 'sureMoneyTvTotal'");
    // The button view is not kept in a field; only its listener refers to the target. The
    // debouncing listener drops rapid repeat taps, so one double tap does not start the confirm
    // flow in onClick twice.
    view = finder.findRequiredView(source, R.id.sure_money_btn_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.sureMoneyToolbar = null;
    target.sureMoneySwb = null;
    target.sureMoneyOslStatus = null;
    target.sureMoneyElDetail = null;
    target.sureMoneyEtChangeMoney = null;
    target.sureMoneyTvReckon = null;
    target.sureMoneyTvReality = null;
    target.sureMoneyTvTotal = null;
  }
}
