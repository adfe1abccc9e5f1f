/*
 * Connects the withdrawal-detail screen's layout views to the fields of a WithdrawDetailActivity,
 * and releases them again. bind looks up each view by resource id in source through the finder and
 * stores it in the matching field, cast to that field's declared type. unbind sets the same
 * nineteen fields back to null. bind must run before the activity touches any of these fields, and
 * once unbind has run they read as null again.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class WithdrawDetailActivity$$ViewBinder<T extends WithdrawDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable serves every lookup. Each lookup is required, so a single missing
        // id stops binding with an exception whose message carries the quoted field description,
        // and every field after it stays unset.
        View view;
        view = finder.findRequiredView(source, R.id.tb_withdraw_detail, "field 'tbWithdrawDetail'");
        // castView turns the found View into the field's type, here ToolBar, inferred from the
        // assignment. A layout that puts a different widget under this id fails here at bind time
        // rather than later, when the field is first used.
        target.tbWithdrawDetail = finder.castView(view, R.id.tb_withdraw_detail, "field 'tbWithdrawDetail'");
        view = finder.findRequiredView(source, R.id.tv_withdraw_sum, "field 'tvWithdrawSum'");
        target.tvWithdrawSum = finder.castView(view, R.id.tv_withdraw_sum, "field 'tvWithdrawSum'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_trade_no, "field 'tvTradeNo'");
        target.tvTradeNo = finder.castView(view, R.id.tv_trade_no, "field 'tvTradeNo'");
        view = finder.findRequiredView(source, R.id.tv_trade_date, "field 'tvTradeDate'");
        target.tvTradeDate = finder.castView(view, R.id.tv_trade_date, "field 'tvTradeDate'");
        view = finder.findRequiredView(source, R.id.tv_handle, "field 'tvHandle'");
        target.tvHandle = finder.castView(view, R.id.tv_handle, "field 'tvHandle'");
        view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
        target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
        view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTime'");
        target.tvApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'tvApplyTime'");
        view = finder.findRequiredView(source, R.id.rlyt_apply, "field 'rlytApply'");
        target.rlytApply = finder.castView(view, R.id.rlyt_apply, "field 'rlytApply'");
        view = finder.findRequiredView(source, R.id.tv_dealing, "field 'tvDealing'");
        target.tvDealing = finder.castView(view, R.id.tv_dealing, "field 'tvDealing'");
        view = finder.findRequiredView(source, R.id.tv_dealing_time, "field 'tvDealingTime'");
        target.tvDealingTime = finder.castView(view, R.id.tv_dealing_time, "field 'tvDealingTime'");
        view = finder.findRequiredView(source, R.id.rlyt_dealing, "field 'rlytDealing'");
        target.rlytDealing = finder.castView(view, R.id.rlyt_dealing, "field 'rlytDealing'");
        view = finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
        target.tvSuccess = finder.castView(view, R.id.tv_success, "field 'tvSuccess'");
        view = finder.findRequiredView(source, R.id.tv_success_time, "field 'tvSuccessTime'");
        target.tvSuccessTime = finder.castView(view, R.id.tv_success_time, "field 'tvSuccessTime'");
        view = finder.findRequiredView(source, R.id.rlyt_success, "field 'rlytSuccess'");
        target.rlytSuccess = finder.castView(view, R.id.rlyt_success, "field 'rlytSuccess'");
        view = finder.findRequiredView(source, R.id.tv_trade_type, "field 'tvTradeType'");
        target.tvTradeType = finder.castView(view, R.id.tv_trade_type, "field 'tvTradeType'");
        view = finder.findRequiredView(source, R.id.tv_trade_status, "field 'tvTradeStatus'");
        target.tvTradeStatus = finder.castView(view, R.id.tv_trade_status, "field 'tvTradeStatus'");
        // line1 and line2 are declared as plain View, so the found view is stored without a cast.
        // The activity only recolors their backgrounds, which any View supports.
        view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line1 = view;
        view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line2 = view;
    }

    @Override
    public void unbind(T target) {
        // Clears every reference that bind set, in the same order, so the target no longer holds
        // on to the views. Any code that reads these fields after this point gets null.
        target.tbWithdrawDetail = null;
        target.tvWithdrawSum = null;
        target.tvOrderNo = null;
        target.tvTradeNo = null;
        target.tvTradeDate = null;
        target.tvHandle = null;
        target.tvApply = null;
        target.tvApplyTime = null;
        target.rlytApply = null;
        target.tvDealing = null;
        target.tvDealingTime = null;
        target.rlytDealing = null;
        target.tvSuccess = null;
        target.tvSuccessTime = null;
        target.rlytSuccess = null;
        target.tvTradeType = null;
        target.tvTradeStatus = null;
        target.line1 = null;
        target.line2 = null;
    }
}
