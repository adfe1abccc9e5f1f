/*
 * Butter Knife binder that looks up six views by their layout ids and stores them in the matching
 * fields of a CertifyDetailActivity, then clears those fields on unbind. Every lookup is required,
 * so bind fails if any id is missing from the source view tree. The quoted field description
 * appears only in the error message when a lookup or cast fails.
 */
package com.selbedex.ddwmerchant.ui.main.message;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class CertifyDetailActivity$$ViewBinder<T extends CertifyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_notify_detail, "field 'tbNotifyDetail'");
    target.tbNotifyDetail = finder.castView(view, R.id.tb_notify_detail, "field 'tbNotifyDetail'");
    view = finder.findRequiredView(source, R.id.iv_headpic, "field 'ivHeadpic'");
    target.ivHeadpic = finder.castView(view, R.id.iv_headpic, "field 'ivHeadpic'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_wedding_date, "field 'tvWeddingDate'");
    target.tvWeddingDate = finder.castView(view, R.id.tv_wedding_date, "field 'tvWeddingDate'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
  }

  @Override
  public void unbind(T target) {
    target.tbNotifyDetail = null;
    target.ivHeadpic = null;
    target.tvNickname = null;
    target.tvWeddingDate = null;
    target.tvPhone = null;
    target.tvAddress = null;
  }
}
