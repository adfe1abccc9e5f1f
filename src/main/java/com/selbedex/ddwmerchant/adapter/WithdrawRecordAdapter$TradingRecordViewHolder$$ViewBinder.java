/*
 * Connects a withdraw-record row holder to its views. bind finds the amount, trade type, record
 * status and date texts plus the clickable row container by id in the source and assigns them to
 * the holder. unbind sets all five fields back to null.
 */
package com.selbedex.ddwmerchant.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class WithdrawRecordAdapter$TradingRecordViewHolder$$ViewBinder<T extends WithdrawRecordAdapter.TradingRecordViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each view is looked up as required, so a layout without one of these ids throws during bind.
    // The quoted field name appears in that error. castView then gives the view the type the
    // holder field declares.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_trade_status, "field 'tvTradeStatus'");
    target.tvTradeStatus = finder.castView(view, R.id.tv_trade_status, "field 'tvTradeStatus'");
    view = finder.findRequiredView(source, R.id.tv_record_status, "field 'tvRecordStatus'");
    target.tvRecordStatus = finder.castView(view, R.id.tv_record_status, "field 'tvRecordStatus'");
    view = finder.findRequiredView(source, R.id.tv_trade_date, "field 'tvTradeDate'");
    target.tvTradeDate = finder.castView(view, R.id.tv_trade_date, "field 'tvTradeDate'");
    view = finder.findRequiredView(source, R.id.rlyt_trade, "field 'rlytTrade'");
    target.rlytTrade = finder.castView(view, R.id.rlyt_trade, "field 'rlytTrade'");
  }

  @Override
  public void unbind(T target) {

    target.tvMoney = null;
    target.tvTradeStatus = null;
    target.tvRecordStatus = null;
    target.tvTradeDate = null;
    target.rlytTrade = null;
  }
}
