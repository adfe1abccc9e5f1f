/*
 * Connects the activity's view fields to the inflated layout and routes its clicks back to it.
 * bind looks up each id in source, casts the view into the matching field, and gives the bank-name
 * row, the bank-address row and the submit button a debouncing listener that forwards to
 * target.onClick, where the view id picks the action. unbind sets the same ten fields back to
 * null, so the activity must not touch them after that.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;

public class EditSettleAccActivity$$ViewBinder<T extends EditSettleAccActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tb_bank, "field 'tbBank'");
    target.tbBank = finder.castView(view, R.id.tb_bank, "field 'tbBank'");
    view = finder.findRequiredView(source, R.id.et_acc_name, "field 'etAccName'");
    target.etAccName = finder.castView(view, R.id.et_acc_name, "field 'etAccName'");
    view = finder.findRequiredView(source, R.id.et_acc_no, "field 'etAccNo'");
    target.etAccNo = finder.castView(view, R.id.et_acc_no, "field 'etAccNo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.rlyt_bank_name, "field 'rlytBankName' and method 'onClick'");
    target.rlytBankName = finder.castView(view, R.id.rlyt_bank_name, "field 'rlytBankName'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so one quick
    // double tap does not open the bank list or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_address, "field 'tvBankAddress'");
    target.tvBankAddress = finder.castView(view, R.id.tv_bank_address, "field 'tvBankAddress'");
    view = finder.findRequiredView(source, R.id.rlyt_bank_address, "field 'rlytBankAddress' and method 'onClick'");
    target.rlytBankAddress = finder.castView(view, R.id.rlyt_bank_address, "field 'rlytBankAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_sub_bank, "field 'etSubBank'");
    target.etSubBank = finder.castView(view, R.id.et_sub_bank, "field 'etSubBank'");
    // rlytAccSubbank is bound as a field only and gets no click listener, so it is not one of the
    // ids onClick handles.
    view = finder.findRequiredView(source, R.id.rlyt_acc_subbank, "field 'rlytAccSubbank'");
    target.rlytAccSubbank = finder.castView(view, R.id.rlyt_acc_subbank, "field 'rlytAccSubbank'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released with the activity; the listeners set in
    // bind stay attached to the views themselves.
    target.tbBank = null;
    target.etAccName = null;
    target.etAccNo = null;
    target.tvBankName = null;
    target.rlytBankName = null;
    target.tvBankAddress = null;
    target.rlytBankAddress = null;
    target.etSubBank = null;
    target.rlytAccSubbank = null;
    target.btnSubmit = null;
  }
}
