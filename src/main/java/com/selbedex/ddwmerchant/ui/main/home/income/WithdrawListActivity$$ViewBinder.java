/*
 * Connects the activity's three view fields to the views with matching ids under source. bind
 * looks each id up, casts the view to the field's type and assigns it, and unbind sets the same
 * three fields back to null.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class WithdrawListActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.income.WithdrawListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, naming the quoted field in its message, so
        // the layout must contain all three views.
        view = finder.findRequiredView(source, R.id.tb_withdraw, "field 'tbWithdraw'");
        target.tbWithdraw = finder.<ToolBar>castView(view, R.id.tb_withdraw, "field 'tbWithdraw'");
        view = finder.findRequiredView(source, R.id.rv_withdraw, "field 'rvWithdraw'");
        target.rvWithdraw = finder.<RecyclerView>castView(view, R.id.rv_withdraw, "field 'rvWithdraw'");
        view = finder.findRequiredView(source, R.id.ptr_withdraw, "field 'ptrWithdraw'");
        target.ptrWithdraw = finder.<PtrClassicFrameLayout>castView(view, R.id.ptr_withdraw, "field 'ptrWithdraw'");
    }

    @Override
    public void unbind(T target) {
        target.tbWithdraw = null;
        target.rvWithdraw = null;
        target.ptrWithdraw = null;
    }
}
