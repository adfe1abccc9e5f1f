/*
 * Fills GrabInfoFragment's four TextView fields from the inflated layout by id and clears them
 * again. bind looks each view up with findRequiredView, which in ButterKnife fails with the given
 * field description if the id is missing, then casts it to the field type; unbind sets all four
 * fields back to null so the fragment stops referring to the destroyed views.
 */
package com.selbedex.ddwmerchant.widget.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class GrabInfoFragment$$ViewBinder<T extends GrabInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grab_info_tv_name, "field 'grabInfoTvName'");
    target.grabInfoTvName = finder.castView(view, R.id.grab_info_tv_name, "field 'grabInfoTvName'");
    view = finder.findRequiredView(source, R.id.grab_info_tv_price, "field 'grabInfoTvPrice'");
    target.grabInfoTvPrice = finder.castView(view, R.id.grab_info_tv_price, "field 'grabInfoTvPrice'");
    view = finder.findRequiredView(source, R.id.grab_info_tv_time, "field 'grabInfoTvTime'");
    target.grabInfoTvTime = finder.castView(view, R.id.grab_info_tv_time, "field 'grabInfoTvTime'");
    view = finder.findRequiredView(source, R.id.grab_info_tv_address, "field 'grabInfoTvAddress'");
    target.grabInfoTvAddress = finder.castView(view, R.id.grab_info_tv_address, "field 'grabInfoTvAddress'");
  }

  @Override public void unbind(T target) {
    target.grabInfoTvName = null;
    target.grabInfoTvPrice = null;
    target.grabInfoTvTime = null;
    target.grabInfoTvAddress = null;
  }
}
