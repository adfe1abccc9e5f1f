/*
 * Binds the required `guidance_vp` view from the source into the activity's `guidanceVp` field, so
 * a layout without that id fails at bind time; `unbind` clears the field again.
 */
package com.selbedex.ddwmerchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class GuidenceActivity$$ViewBinder<T extends GuidenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guidance_vp, "field 'guidanceVp'");
    target.guidanceVp = finder.castView(view, R.id.guidance_vp, "field 'guidanceVp'");
  }

  @Override public void unbind(T target) {
    target.guidanceVp = null;
  }
}
