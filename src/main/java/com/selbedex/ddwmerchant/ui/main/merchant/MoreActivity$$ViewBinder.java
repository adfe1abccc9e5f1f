/*
 * Binds MoreActivity's only toolbar field from the more_tb view and clears it in unbind.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with the quoted field name if more_tb is missing or is not a ToolBar.
        view = finder.findRequiredView(source, R.id.more_tb, "field 'moreTb'");
        target.moreTb = finder.castView(view, R.id.more_tb, "field 'moreTb'");
    }

    @Override public void unbind(T target) {
        target.moreTb = null;
    }
}
