package com.selbedex.ddwmerchant.ui.main.home.income;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class TradingRecordActivity$$ViewBinder<T extends TradingRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is absent, so a layout without it fails fast.
    view = (View) finder.findRequiredView(source, R.id.tb_recording, "field 'tbRecording'");
    target.tbRecording = (ToolBar) finder.castView(view, R.id.tb_recording, "field 'tbRecording'");
    view = (View) finder.findRequiredView(source, R.id.rv_trade_list, "field 'rvTradeList'");
    target.rvTradeList = (RecyclerView) finder.castView(view, R.id.rv_trade_list, "field 'rvTradeList'");
    view = (View) finder.findRequiredView(source, R.id.ptr_trade_record, "field 'ptrTradeRecord'");
    target.ptrTradeRecord = (PtrClassicFrameLayout) finder.castView(view, R.id.ptr_trade_record, "field 'ptrTradeRecord'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views after unbinding.
    target.tbRecording = null;
    target.rvTradeList = null;
    target.ptrTradeRecord = null;
  }
}
