/*
 * Binds the bank list screen's toolbar, recycler view and pull-to-refresh layout to the activity's
 * fields. Each is found as a required view by id and cast to its field's type, and unbind clears
 * all three references. No click handlers are attached here.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class BankListActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.income.BankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_bank_list, "field 'tbBankList'");
    target.tbBankList = finder.castView(view, R.id.tb_bank_list, "field 'tbBankList'");
    view = finder.findRequiredView(source, R.id.rv_bank_list, "field 'rvBankList'");
    target.rvBankList = finder.castView(view, R.id.rv_bank_list, "field 'rvBankList'");
    view = finder.findRequiredView(source, R.id.ptr_bank_list, "field 'ptrBanklist'");
    target.ptrBanklist = finder.castView(view, R.id.ptr_bank_list, "field 'ptrBanklist'");
  }

  @Override
  public void unbind(T target) {
    target.tbBankList = null;
    target.rvBankList = null;
    target.ptrBanklist = null;
  }
}
