/*
 * Binds and releases the four view fields of the service-area screen. bind looks up each required
 * view in the source by its id and casts it into the matching field on the target. unbind clears
 * the same fields so the target no longer holds those views.
 */
package com.selbedex.ddwmerchant.ui.main.selectservicearea;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class SelectServiceAreaActivity$$ViewBinder<T extends SelectServiceAreaActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is passed along so that a missing view can be reported by
        // field name.
        view = finder.findRequiredView(source, R.id.tb_service_area, "field 'tbService'");
        target.tbService = finder.castView(view, R.id.tb_service_area, "field 'tbService'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
        target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
        view = finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
        target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
        view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
        target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    }

    @Override
    public void unbind(T target) {
        target.tbService = null;
        target.sidebar = null;
        target.lvCity = null;
        target.dialog = null;
    }
}
