/*
 * Connects the toolbar and the two ExpandLayout sections of AuthenticInfoActivity to its fields,
 * and clears them in unbind so the activity no longer holds references to those views.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.ExpandLayout;

public class AuthenticInfoActivity$$ViewBinder<T extends AuthenticInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id fails in findRequiredView, and a view of the wrong type fails in castView. Both
     * failures name the field in their message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.aai_toolbar, "field 'aaiToolbar'");
        target.aaiToolbar = finder.castView(view, R.id.aai_toolbar, "field 'aaiToolbar'");
        view = finder.findRequiredView(source, R.id.aai_el_auth_info, "field 'aaiElAuthInfo'");
        target.aaiElAuthInfo = finder.castView(view, R.id.aai_el_auth_info, "field 'aaiElAuthInfo'");
        view = finder.findRequiredView(source, R.id.aai_el_account, "field 'aaiElAccount'");
        target.aaiElAccount = finder.castView(view, R.id.aai_el_account, "field 'aaiElAccount'");
    }

    @Override public void unbind(T target) {
        target.aaiToolbar = null;
        target.aaiElAuthInfo = null;
        target.aaiElAccount = null;
    }
}
