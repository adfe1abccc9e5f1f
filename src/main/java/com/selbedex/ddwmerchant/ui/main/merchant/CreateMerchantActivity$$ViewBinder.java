/*
 * Binds each of the fifteen view fields of a CreateMerchantActivity to the view with the matching
 * id, found through the given ButterKnife finder, and clears them again in unbind. bind has to run
 * before the activity reads any of these fields. After unbind every field is null until bind runs
 * again.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

public class CreateMerchantActivity$$ViewBinder<T extends CreateMerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_tb, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.create_tb, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.create_et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.create_et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.create_et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.create_et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.create_et_telephone, "field 'etTelephone'");
    target.etTelephone = finder.castView(view, R.id.create_et_telephone, "field 'etTelephone'");
    view = finder.findRequiredView(source, R.id.create_et_email, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.create_et_email, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.create_tv_region, "field 'tvRegion'");
    target.tvRegion = finder.castView(view, R.id.create_tv_region, "field 'tvRegion'");
    view = finder.findRequiredView(source, R.id.create_et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.create_et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.create_iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.create_iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.create_iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.create_iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.create_tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.create_tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.create_tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.create_tv_submit, "field 'tvSubmit'");
    // The field tvService is bound to the view with id tv_add_address, and llAdd to
    // ll_add_address. The field names and the ids differ here, so search by id when changing the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_add_address, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.ll_add_address, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add_address, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.rl_create_merchant_tips, "field 'rlTips'");
    target.rlTips = finder.castView(view, R.id.rl_create_merchant_tips, "field 'rlTips'");
    view = finder.findRequiredView(source, R.id.rl_create_out_tips, "field 'rlOutTips'");
    target.rlOutTips = finder.castView(view, R.id.rl_create_out_tips, "field 'rlOutTips'");
  }

  @Override
  public void unbind(T target) {
    target.toolBar = null;
    target.etName = null;
    target.etPhone = null;
    target.etTelephone = null;
    target.etEmail = null;
    target.tvRegion = null;
    target.etAddress = null;
    target.ivLogo = null;
    target.ivCover = null;
    target.tvSummary = null;
    target.tvSubmit = null;
    target.tvService = null;
    target.llAdd = null;
    target.rlTips = null;
    target.rlOutTips = null;
  }
}
