/*
 * Binds the about screen's toolbar and version text from a source view into an AboutUsActivity,
 * and unbinds by clearing both fields; findRequiredView fails, naming the quoted field, if either
 * id is missing.
 */
package com.selbedex.ddwmerchant.ui.main.home.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class AboutUsActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.setting.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aboutus_tb, "field 'aboutUsTb'");
    target.aboutUsTb = finder.castView(view, R.id.aboutus_tb, "field 'aboutUsTb'");
    view = finder.findRequiredView(source, R.id.aboutus_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.aboutus_version, "field 'tvVersion'");
  }

  /**
   * Nulls exactly the two fields that bind set.
   */
  @Override public void unbind(T target) {
    target.aboutUsTb = null;
    target.tvVersion = null;
  }
}
