/*
 * Butter Knife binder for PassDetailActivity that finds five required views by id and stores them
 * in the activity's fields. It also routes clicks on the contact button to the activity's onClick,
 * and unbind clears the fields. A missing id or a view of the wrong type makes bind fail with the
 * quoted field description.
 */
package com.selbedex.ddwmerchant.ui.main.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;

public class PassDetailActivity$$ViewBinder<T extends PassDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_notify_detail, "field 'tbNotifyDetail'");
    target.tbNotifyDetail = finder.castView(view, R.id.tb_notify_detail, "field 'tbNotifyDetail'");
    view = finder.findRequiredView(source, R.id.iv_detail_img, "field 'ivDetailImg'");
    target.ivDetailImg = finder.castView(view, R.id.iv_detail_img, "field 'ivDetailImg'");
    view = finder.findRequiredView(source, R.id.tv_detail_content, "field 'tvDetailContent'");
    target.tvDetailContent = finder.castView(view, R.id.tv_detail_content, "field 'tvDetailContent'");
    view = finder.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onClick'");
    target.btnContact = finder.castView(view, R.id.btn_contact, "field 'btnContact'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has been posted, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ispass, "field 'ivIspass'");
    target.ivIspass = finder.castView(view, R.id.iv_ispass, "field 'ivIspass'");
  }

  @Override
  public void unbind(T target) {
    target.tbNotifyDetail = null;
    target.ivDetailImg = null;
    target.tvDetailContent = null;
    target.btnContact = null;
    target.ivIspass = null;
  }
}
