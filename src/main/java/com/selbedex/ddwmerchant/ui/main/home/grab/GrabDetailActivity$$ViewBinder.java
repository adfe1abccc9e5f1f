/*
 * Binds four views of the grab-detail screen to fields and sends clicks on the grab and no-grab
 * buttons to the target's onClick. Each id is required in `source`, and field views are cast to
 * the field's type. The buttons are wired with ButterKnife's DebouncingOnClickListener, which
 * ignores further clicks until its re-enable step runs, so a quick double tap does not call
 * onClick twice. unbind clears only the four fields, because the buttons are never stored.
 */
package com.selbedex.ddwmerchant.ui.main.home.grab;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.GoodsInfoLayout;
import com.selbedex.ddwmerchant.view.order.WeddingInfoLayout;

public class GrabDetailActivity$$ViewBinder<T extends GrabDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grab_detail_toolbar, "field 'grabDetailToolbar'");
        target.grabDetailToolbar = finder.castView(view, R.id.grab_detail_toolbar, "field 'grabDetailToolbar'");
        view = finder.findRequiredView(source, R.id.grab_detail_wil, "field 'grabDetailWil'");
        target.grabDetailWil = finder.castView(view, R.id.grab_detail_wil, "field 'grabDetailWil'");
        view = finder.findRequiredView(source, R.id.grab_detail_gil, "field 'grabDetailGil'");
        target.grabDetailGil = finder.castView(view, R.id.grab_detail_gil, "field 'grabDetailGil'");
        view = finder.findRequiredView(source, R.id.grab_detail_tv_total_price, "field 'grabDetailTvTotalPrice'");
        target.grabDetailTvTotalPrice = finder.castView(view, R.id.grab_detail_tv_total_price, "field 'grabDetailTvTotalPrice'");
        // The button is only used to attach a listener; it is not kept in a field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.grab_detail_btn_grab, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the target can tell the two buttons apart by
                // id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.grab_detail_btn_no_grab, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.grabDetailToolbar = null;
        target.grabDetailWil = null;
        target.grabDetailGil = null;
        target.grabDetailTvTotalPrice = null;
    }
}
