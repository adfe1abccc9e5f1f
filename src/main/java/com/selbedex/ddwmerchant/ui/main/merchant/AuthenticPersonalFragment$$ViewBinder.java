/*
 * Binds the verification fragment's view fields to their layout views after inflation and releases
 * them again. bind looks up each of the fourteen widgets by resource id and stores it in the
 * matching field of the target. unbind sets the same fields back to null, so bind must run before
 * the fragment touches any of these fields.
 */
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
        // One scratch variable is reused for every lookup. Each view is found and then cast before
        // the next lookup overwrites it.
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the quoted
        // field name is used in that error message. castView converts the found view to the
        // field's declared type, such as EditText or RelativeLayout.
        view = finder.findRequiredView(source, R.id.authentic_et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.authentic_et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.authentic_et_id, "field 'etId'");
        target.etId = finder.castView(view, R.id.authentic_et_id, "field 'etId'");
        view = finder.findRequiredView(source, R.id.authentic_iv_front, "field 'ivFront'");
        target.ivFront = finder.castView(view, R.id.authentic_iv_front, "field 'ivFront'");
        view = finder.findRequiredView(source, R.id.authentic_iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.authentic_iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.authentic_tv_submit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.authentic_tv_submit, "field 'tvSubmit'");
        view = finder.findRequiredView(source, R.id.et_acc_name, "field 'etAccName'");
        target.etAccName = finder.castView(view, R.id.et_acc_name, "field 'etAccName'");
        view = finder.findRequiredView(source, R.id.et_acc_no, "field 'etAccNo'");
        target.etAccNo = finder.castView(view, R.id.et_acc_no, "field 'etAccNo'");
        view = finder.findRequiredView(source, R.id.et_acc_next, "field 'etNext'");
        target.etNext = finder.castView(view, R.id.et_acc_next, "field 'etNext'");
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
        view = finder.findRequiredView(source, R.id.rl_business_permit, "field 'rlBusinessPermit'");
        target.rlBusinessPermit = finder.castView(view, R.id.rl_business_permit, "field 'rlBusinessPermit'");
    }

    /**
     * Clears every field that bind assigned, so the fragment keeps no references to views of a
     * destroyed layout. Any field added to bind must also be nulled here.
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
