/*
 * Connects MerchantSummaryActivity's toolbar and summary EditText to their fields, and clears both
 * in unbind.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class MerchantSummaryActivity$$ViewBinder<T extends MerchantSummaryActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Both ids are required. A missing view, or one that is not a ToolBar or an EditText, fails
     * here with the quoted field name.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.summary_tb, "field 'toolBar'");
        target.toolBar = finder.castView(view, R.id.summary_tb, "field 'toolBar'");
        view = finder.findRequiredView(source, R.id.business_et_summary, "field 'etSummary'");
        target.etSummary = finder.castView(view, R.id.business_et_summary, "field 'etSummary'");
    }

    @Override public void unbind(T target) {
        target.toolBar = null;
        target.etSummary = null;
    }
}
