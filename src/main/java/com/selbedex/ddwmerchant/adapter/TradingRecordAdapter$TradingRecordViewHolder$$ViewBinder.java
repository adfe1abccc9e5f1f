/*
 * Connects each view of a trading-record row to its TradingRecordViewHolder field. bind finds each
 * of the five ids in source through findRequiredView, casts the view to the field's type and
 * stores it. unbind nulls the same five fields. Because every lookup is required, a layout without
 * one of these ids is reported using the quoted field description rather than leaving a null
 * field.
 */
package com.selbedex.ddwmerchant.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class TradingRecordAdapter$TradingRecordViewHolder$$ViewBinder<T extends TradingRecordAdapter.TradingRecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvTradeStatus = null;
    target.tvRecordStatus = null;
    target.tvTradeDate = null;
    target.rlytTrade = null;
  }
}
