/*
 * Binds the three views of the trading record screen into the activity's fields. bind looks each
 * id up in the source view tree, fails when a required view is missing, and casts the view to the
 * field's type. unbind clears the same fields so the activity stops holding the views.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class TradingRecordActivity$$ViewBinder<T extends TradingRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_recording, "field 'tbRecording'");
    target.tbRecording = finder.castView(view, R.id.tb_recording, "field 'tbRecording'");
    view = finder.findRequiredView(source, R.id.rv_trade_list, "field 'rvTradeList'");
    target.rvTradeList = finder.castView(view, R.id.rv_trade_list, "field 'rvTradeList'");
    view = finder.findRequiredView(source, R.id.ptr_trade_record, "field 'ptrTradeRecord'");
    target.ptrTradeRecord = finder.castView(view, R.id.ptr_trade_record, "field 'ptrTradeRecord'");
  }

  @Override
  public void unbind(T target) {
    target.tbRecording = null;
    target.rvTradeList = null;
    target.ptrTradeRecord = null;
  }
}
