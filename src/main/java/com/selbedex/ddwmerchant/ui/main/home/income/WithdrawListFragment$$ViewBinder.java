/*
 * Connects the fragment's list and refresh-layout fields to the views with those ids under source,
 * casting each to its field's type. unbind nulls both fields so the fragment no longer holds the
 * views.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.selbedex.ddwmerchant.R;

public class WithdrawListFragment$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.income.WithdrawListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both ids are required, and a missing view fails the whole bind with the field named in
        // the message.
        view = finder.findRequiredView(source, R.id.rv_withdraw, "field 'rvWithdraw'");
        target.rvWithdraw = finder.<RecyclerView>castView(view, R.id.rv_withdraw, "field 'rvWithdraw'");
        view = finder.findRequiredView(source, R.id.ptr_withdraw, "field 'ptrWithdraw'");
        target.ptrWithdraw = finder.<PtrClassicFrameLayout>castView(view, R.id.ptr_withdraw, "field 'ptrWithdraw'");
    }

    @Override
    public void unbind(T target) {
        target.rvWithdraw = null;
        target.ptrWithdraw = null;
    }
}
