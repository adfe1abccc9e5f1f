/*
 * Binds the toolbar, tab strip and pager of the activity-list screen to its fields and clears them
 * on unbind. The finder requires each id in `source` and casts the view to the field's type.
 */
package com.selbedex.ddwmerchant.ui.main.home.active;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class ActiveMainActivity$$ViewBinder<T extends ActiveMainActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tb_active_main, "field 'tbActiveMain'");
        target.tbActiveMain = finder.castView(view, R.id.tb_active_main, "field 'tbActiveMain'");
        // The field tlTab is bound to the view with id order_by_type_tbl; the id and the field
        // name differ.
        view = finder.findRequiredView(source, R.id.order_by_type_tbl, "field 'tlTab'");
        target.tlTab = finder.castView(view, R.id.order_by_type_tbl, "field 'tlTab'");
        view = finder.findRequiredView(source, R.id.vp_active, "field 'vpActive'");
        target.vpActive = finder.castView(view, R.id.vp_active, "field 'vpActive'");
    }

    /**
     * Only these three fields are nulled; the pager adapter set in the activity stays on the
     * pager.
     */
    @Override
    public void unbind(T target) {
        target.tbActiveMain = null;
        target.tlTab = null;
        target.vpActive = null;
    }
}
