/*
 * Finds the feedback screen's toolbar, send button, question input and contact input in a source
 * view by id, casts each into the activity's fields, and on unbind sets all four back to null.
 */
package com.selbedex.ddwmerchant.ui.main.home.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class QuestionFeedbackActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.setting.QuestionFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: a missing id makes bind fail with the quoted field name, so
    // the layout must contain all four views.
    view = finder.findRequiredView(source, R.id.feedback_tb, "field 'feedbackTb'");
    target.feedbackTb = finder.castView(view, R.id.feedback_tb, "field 'feedbackTb'");
    view = finder.findRequiredView(source, R.id.feedback_tv_send, "field 'tvSend'");
    target.tvSend = finder.castView(view, R.id.feedback_tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.feedback_et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.feedback_et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.feedback_et_contact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.feedback_et_contact, "field 'etContact'");
  }

  /**
   * Must clear the same four fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target.feedbackTb = null;
    target.tvSend = null;
    target.etQuestion = null;
    target.etContact = null;
  }
}
