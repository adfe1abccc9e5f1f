/*
 * Binds IncomeManagerActivity's annotated fields to views in its layout for Butter Knife. bind
 * looks up each view by id in source, casts it into the matching package-private field of the
 * target, and hooks the withdrawal and settlement rows to target.onClick through debounced
 * listeners. unbind clears the same eleven fields. The string passed with each id only describes
 * the field or method, and it appears in the error raised when a view is missing or has the wrong
 * type.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class IncomeManagerActivity$$ViewBinder<T extends IncomeManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids stops binding with an
   * exception rather than leaving a field null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_income, "field 'tbIncome'");
    target.tbIncome = finder.castView(view, R.id.tb_income, "field 'tbIncome'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_authentic_notice, "field 'tvNotice'");
    target.tvNotice = finder.castView(view, R.id.tv_authentic_notice, "field 'tvNotice'");
    // One view serves both the field and the click binding, so the listener set below attaches to
    // the same row that is stored in rlytWithdrawingDeposit.
    view = finder.findRequiredView(source, R.id.rlyt_withdrawing_deposit, "field 'rlytWithdrawingDeposit' and method 'onClick'");
    target.rlytWithdrawingDeposit = finder.castView(view, R.id.rlyt_withdrawing_deposit, "field 'rlytWithdrawingDeposit'");
    // target is declared final so the anonymous listener can capture it. The debouncing base class
    // drops repeat taps that arrive before the first has been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The settlement row follows the same pattern, and both rows share target.onClick, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.rlyt_settle_account, "field 'rlytSettleAccount' and method 'onClick'");
    target.rlytSettleAccount = finder.castView(view, R.id.rlyt_settle_account, "field 'rlytSettleAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_price, "field 'rlytPrice'");
    target.rlytPrice = finder.castView(view, R.id.rlyt_price, "field 'rlytPrice'");
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tvLoading'");
    target.tvLoading = finder.castView(view, R.id.tv_loading, "field 'tvLoading'");
    view = finder.findRequiredView(source, R.id.rlyt_loading, "field 'rlytLoading'");
    target.rlytLoading = finder.castView(view, R.id.rlyt_loading, "field 'rlytLoading'");
    view = finder.findRequiredView(source, R.id.tv_account_subsidy, "field 'tvAccountSubsidy'");
    target.tvAccountSubsidy = finder.castView(view, R.id.tv_account_subsidy, "field 'tvAccountSubsidy'");
    view = finder.findRequiredView(source, R.id.tv_loading_subsity, "field 'tvLoadingSubsity'");
    target.tvLoadingSubsity = finder.castView(view, R.id.tv_loading_subsity, "field 'tvLoadingSubsity'");
    view = finder.findRequiredView(source, R.id.tv_loading_rise, "field 'tvLoadingRise'");
    target.tvLoadingRise = finder.castView(view, R.id.tv_loading_rise, "field 'tvLoadingRise'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the click listeners attached in bind stay on the views.
    target.tbIncome = null;
    target.tvPrice = null;
    target.tvNotice = null;
    target.rlytWithdrawingDeposit = null;
    target.rlytSettleAccount = null;
    target.rlytPrice = null;
    target.tvLoading = null;
    target.rlytLoading = null;
    target.tvAccountSubsidy = null;
    target.tvLoadingSubsity = null;
    target.tvLoadingRise = null;
  }
}
