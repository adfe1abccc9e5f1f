package com.selbedex.ddwmerchant.ui.main.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class AuthenticPersonalFragment$$ViewBinder<T extends AuthenticPersonalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout. The quoted field name
        // appears in that error.
        view = (View) finder.findRequiredView(source, R.id.authentic_et_name, "field 'etName'");
        // castView checks the view's type against the field's type, so each layout view must be an
        // EditText, ImageView, Button, TextView or RelativeLayout as declared.
        target.etName = (EditText) finder.castView(view, R.id.authentic_et_name, "field 'etName'");
        view = (View) finder.findRequiredView(source, R.id.authentic_et_id, "field 'etId'");
        target.etId = (EditText) finder.castView(view, R.id.authentic_et_id, "field 'etId'");
        view = (View) finder.findRequiredView(source, R.id.authentic_iv_front, "field 'ivFront'");
        target.ivFront = (ImageView) finder.castView(view, R.id.authentic_iv_front, "field 'ivFront'");
        view = (View) finder.findRequiredView(source, R.id.authentic_iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.authentic_iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.authentic_tv_submit, "field 'tvSubmit'");
        target.tvSubmit = (Button) finder.castView(view, R.id.authentic_tv_submit, "field 'tvSubmit'");
        view = (View) finder.findRequiredView(source, R.id.et_acc_name, "field 'etAccName'");
        target.etAccName = (EditText) finder.castView(view, R.id.et_acc_name, "field 'etAccName'");
        view = (View) finder.findRequiredView(source, R.id.et_acc_no, "field 'etAccNo'");
        target.etAccNo = (EditText) finder.castView(view, R.id.et_acc_no, "field 'etAccNo'");
        view = (View) finder.findRequiredView(source, R.id.et_acc_next, "field 'etNext'");
        target.etNext = (EditText) finder.castView(view, R.id.et_acc_next, "field 'etNext'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        target.tvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        view = (View) finder.findRequiredView(source, R.id.rlyt_bank_name, "field 'rlytBankName'");
        target.rlytBankName = (RelativeLayout) finder.castView(view, R.id.rlyt_bank_name, "field 'rlytBankName'");
        view = (View) finder.findRequiredView(source, R.id.tv_bank_address, "field 'tvBankAddress'");
        target.tvBankAddress = (TextView) finder.castView(view, R.id.tv_bank_address, "field 'tvBankAddress'");
        view = (View) finder.findRequiredView(source, R.id.rlyt_bank_address, "field 'rlytBankAddress'");
        target.rlytBankAddress = (RelativeLayout) finder.castView(view, R.id.rlyt_bank_address, "field 'rlytBankAddress'");
        view = (View) finder.findRequiredView(source, R.id.et_sub_bank, "field 'etSubBank'");
        // etSubBank is bound as a TextView, matching its declaration in the fragment.
        target.etSubBank = (TextView) finder.castView(view, R.id.et_sub_bank, "field 'etSubBank'");
        view = (View) finder.findRequiredView(source, R.id.rl_business_permit, "field 'rlBusinessPermit'");
        target.rlBusinessPermit = (RelativeLayout) finder.castView(view, R.id.rl_business_permit, "field 'rlBusinessPermit'");
    }

    /**
     * Nulling every field drops the fragment's references to views from a destroyed layout. Those
     * fields must not be used again until bind runs.
     */
    @Override
    public void unbind(T target) {
        target.etName = null;
        target.etId = null;
        target.ivFront = null;
        target.ivBack = null;
        target.tvSubmit = null;
        target.etAccName = null;
        target.etAccNo = null;
        target.etNext = null;
        target.tvBankName = null;
        target.rlytBankName = null;
        target.tvBankAddress = null;
        target.rlytBankAddress = null;
        target.etSubBank = null;
        target.rlBusinessPermit = null;
    }
}
