/*
 * Looks up the settings page's five text entries and its toolbar in a source view by id, casts
 * each into the matching SettingFragment field, and unbind nulls all six.
 */
package com.selbedex.ddwmerchant.ui.main.home.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class SettingFragment$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.setting.SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Any missing id makes findRequiredView fail with the quoted field name, so the layout must
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.setting_tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.setting_tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.setting_tv_clear, "field 'tvClear'");
    target.tvClear = finder.castView(view, R.id.setting_tv_clear, "field 'tvClear'");
    view = finder.findRequiredView(source, R.id.setting_tv_customer, "field 'tvCustomer'");
    target.tvCustomer = finder.castView(view, R.id.setting_tv_customer, "field 'tvCustomer'");
    view = finder.findRequiredView(source, R.id.setting_tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.setting_tv_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.setting_tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.setting_tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.setting_tb, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.setting_tb, "field 'toolBar'");
  }

  /**
   * Clears exactly the six fields that bind assigned; a field added to bind needs a matching null
   * here.
   */
  @Override public void unbind(T target) {
    target.tvAbout = null;
    target.tvClear = null;
    target.tvCustomer = null;
    target.tvFeedback = null;
    target.tvLogin = null;
    target.toolBar = null;
  }
}
