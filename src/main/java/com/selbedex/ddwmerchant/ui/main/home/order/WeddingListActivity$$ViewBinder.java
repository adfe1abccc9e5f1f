/*
 * Connects WeddingListActivity to its layout. bind looks up the toolbar and the RecyclerView by
 * id, casts each to its field type and stores it on the target, failing with a message naming the
 * field if either is missing. unbind sets both fields back to null.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class WeddingListActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.order.WeddingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wedding_list_toolbar, "field 'weddingListToolbar'");
    target.weddingListToolbar = finder.castView(view, R.id.wedding_list_toolbar, "field 'weddingListToolbar'");
    view = finder.findRequiredView(source, R.id.wedding_list_rlv_area, "field 'weddingListRlvArea'");
    target.weddingListRlvArea = finder.castView(view, R.id.wedding_list_rlv_area, "field 'weddingListRlvArea'");
  }

  @Override
  public void unbind(T target) {
    target.weddingListToolbar = null;
    target.weddingListRlvArea = null;
  }
}
