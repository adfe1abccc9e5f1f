/*
 * Connects RegisterOrForgetPwdActivity to its layout. bind looks up seven views by id through the
 * Finder and stores each in the matching field of the target. It also gives four of them a click
 * listener that forwards to target.onClick. unbind reverses this by clearing those same seven
 * fields, so a view reference is held only between a bind call and the matching unbind.
 */
package com.selbedex.ddwmerchant.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;

public class RegisterOrForgetPwdActivity$$ViewBinder<T extends RegisterOrForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup, and each listener is attached right after
    // the cast, while view still holds the view just bound.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    // The debouncing listener passes clicks through doClick. All four listeners send their view to
    // the single onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the four clickable views get a listener; the three entry fields are just looked up and
    // stored.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onClick'");
    target.ivShowPwd = finder.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input_pwd, "field 'etInputPwd'");
    target.etInputPwd = finder.castView(view, R.id.et_input_pwd, "field 'etInputPwd'");
    view = finder.findRequiredView(source, R.id.btn_register_find, "field 'btnRegisterFind' and method 'onClick'");
    target.btnRegisterFind = finder.castView(view, R.id.btn_register_find, "field 'btnRegisterFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_back, "field 'tvReturnBack' and method 'onClick'");
    target.tvReturnBack = finder.castView(view, R.id.tv_return_back, "field 'tvReturnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvSendCode = null;
    target.etPhone = null;
    target.etCode = null;
    target.ivShowPwd = null;
    target.etInputPwd = null;
    target.btnRegisterFind = null;
    target.tvReturnBack = null;
  }
}
