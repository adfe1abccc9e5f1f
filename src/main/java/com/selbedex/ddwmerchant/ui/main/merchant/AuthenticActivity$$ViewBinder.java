/*
 * Connects the three views of the authentication screen to the fields of AuthenticActivity: bind
 * fills tbAuthentic, tlTab and vpAuthentic from the layout, and unbind clears them again.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class AuthenticActivity$$ViewBinder<T extends AuthenticActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in source, or findRequiredView fails with the quoted field name. castView
     * then converts the view to the field's declared type, so a layout view of another type fails
     * here too.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tb_authentic, "field 'tbAuthentic'");
        target.tbAuthentic = finder.castView(view, R.id.tb_authentic, "field 'tbAuthentic'");
        view = finder.findRequiredView(source, R.id.authentic_by_type_tbl, "field 'tlTab'");
        target.tlTab = finder.castView(view, R.id.authentic_by_type_tbl, "field 'tlTab'");
        view = finder.findRequiredView(source, R.id.vp_authentic, "field 'vpAuthentic'");
        target.vpAuthentic = finder.castView(view, R.id.vp_authentic, "field 'vpAuthentic'");
    }

    @Override public void unbind(T target) {
        target.tbAuthentic = null;
        target.tlTab = null;
        target.vpAuthentic = null;
    }
}
