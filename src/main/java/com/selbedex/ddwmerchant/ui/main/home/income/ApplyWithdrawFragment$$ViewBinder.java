/*
 * Binds the withdraw screen's views to the fragment's fields by resource id, and detaches them
 * again. bind finds the amount input, the withdrawable label, the withdraw button and the balance
 * label, each as a required view, and casts each to its field's type. It also routes button clicks
 * to onClick. unbind nulls all four fields, so the fragment keeps no views afterwards.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;

public class ApplyWithdrawFragment$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.income.ApplyWithdrawFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_withdraw_sum, "field 'etWithdrawSum'");
    target.etWithdrawSum = finder.castView(view, R.id.et_withdraw_sum, "field 'etWithdrawSum'");
    view = finder.findRequiredView(source, R.id.tv_enable_withdraw, "field 'tvEnableWithdraw'");
    target.tvEnableWithdraw = finder.castView(view, R.id.tv_enable_withdraw, "field 'tvEnableWithdraw'");
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'");
    // Clicks pass through ButterKnife's debouncing listener, which drops clicks that follow each
    // other too closely, before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'balanceTv'");
    target.balanceTv = finder.castView(view, R.id.tv_balance, "field 'balanceTv'");
  }

  @Override
  public void unbind(T target) {
    target.etWithdrawSum = null;
    target.tvEnableWithdraw = null;
    target.btnWithdraw = null;
    target.balanceTv = null;
  }
}
