/*
 * Binds the list and pull-to-refresh views of the activity list fragment to its fields and clears
 * them again on unbind. For each id the finder looks up a required view in `source` and casts it
 * to the field's type, so the layout must contain both ids.
 */
package com.selbedex.ddwmerchant.ui.main.home.active;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.selbedex.ddwmerchant.R;

public class ActiveFragment$$ViewBinder<T extends ActiveFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_active, "field 'rvActive'");
        target.rvActive = finder.castView(view, R.id.rv_active, "field 'rvActive'");
        view = finder.findRequiredView(source, R.id.ptr_active_layout, "field 'ptrActiveLayout'");
        target.ptrActiveLayout = finder.castView(view, R.id.ptr_active_layout, "field 'ptrActiveLayout'");
    }

    /**
     * Only the two bound fields are cleared, so after unbind the fragment holds no reference to
     * these views.
     */
    @Override
    public void unbind(T target) {
        target.rvActive = null;
        target.ptrActiveLayout = null;
    }
}
