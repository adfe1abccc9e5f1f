/*
 * Binds the fragment's fourteen view fields to the views with matching ids in a source, then
 * clears them again. ButterKnife calls bind with a Finder that looks each id up in the source.
 * findRequiredView throws rather than returning null when an id is missing, so every field is set
 * once bind returns. unbind nulls the same fields so the fragment stops referencing the views
 * after its layout is gone.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class AuthenticBusinessFragment$$ViewBinder<T extends AuthenticBusinessFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up a view and casts it to the field's declared type. The quoted text names the
   * field in the error raised if the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.authentic_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.authentic_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.authentic_et_id, "field 'etId'");
    target.etId = finder.castView(view, R.id.authentic_et_id, "field 'etId'");
    view = finder.findRequiredView(source, R.id.authentic_iv_front, "field 'ivFront'");
    target.ivFront = finder.castView(view, R.id.authentic_iv_front, "field 'ivFront'");
    view = finder.findRequiredView(source, R.id.authentic_iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.authentic_iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.authentic_iv_permit, "field 'ivPermit'");
    target.ivPermit = finder.castView(view, R.id.authentic_iv_permit, "field 'ivPermit'");
    view = finder.findRequiredView(source, R.id.authentic_tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.authentic_tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.et_acc_name, "field 'etAccName'");
    target.etAccName = finder.castView(view, R.id.et_acc_name, "field 'etAccName'");
    // The et_acc_next id is bound to etSecond, whose name does not follow the id.
    view = finder.findRequiredView(source, R.id.et_acc_next, "field 'etSecond'");
    target.etSecond = finder.castView(view, R.id.et_acc_next, "field 'etSecond'");
    view = finder.findRequiredView(source, R.id.et_acc_no, "field 'etAccNo'");
    target.etAccNo = finder.castView(view, R.id.et_acc_no, "field 'etAccNo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.rlyt_bank_name, "field 'rlytBankName'");
    target.rlytBankName = finder.castView(view, R.id.rlyt_bank_name, "field 'rlytBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_address, "field 'tvBankAddress'");
    target.tvBankAddress = finder.castView(view, R.id.tv_bank_address, "field 'tvBankAddress'");
    view = finder.findRequiredView(source, R.id.rlyt_bank_address, "field 'rlytBankAddress'");
    target.rlytBankAddress = finder.castView(view, R.id.rlyt_bank_address, "field 'rlytBankAddress'");
    view = finder.findRequiredView(source, R.id.et_sub_bank, "field 'etSubBank'");
    target.etSubBank = finder.castView(view, R.id.et_sub_bank, "field 'etSubBank'");
  }

  /**
   * Must mirror bind field for field, since a field bound above but left out here keeps its view
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etId = null;
    target.ivFront = null;
    target.ivBack = null;
    target.ivPermit = null;
    target.tvSubmit = null;
    target.etAccName = null;
    target.etSecond = null;
    target.etAccNo = null;
    target.tvBankName = null;
    target.rlytBankName = null;
    target.tvBankAddress = null;
    target.rlytBankAddress = null;
    target.etSubBank = null;
  }
}
