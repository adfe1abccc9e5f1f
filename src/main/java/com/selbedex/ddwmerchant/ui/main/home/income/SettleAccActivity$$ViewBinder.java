/*
 * Binds SettleAccActivity's eight annotated fields to views in its layout for Butter Knife. bind
 * finds each view by id in source and casts it into the activity's matching package-private field,
 * and unbind sets those fields back to null. No click bindings exist here, because the activity
 * attaches its toolbar listeners in code.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.view.ToolBar;

/**
 * target is not final here, since no listener needs to capture it.
 */
public class SettleAccActivity$$ViewBinder<T extends SettleAccActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required. A missing id, or a view of the wrong type, ends binding with an
    // exception that names the field from the description string.
    view = finder.findRequiredView(source, R.id.tb_bank, "field 'tbBank'");
    target.tbBank = finder.castView(view, R.id.tb_bank, "field 'tbBank'");
    view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'ivBankIcon'");
    target.ivBankIcon = finder.castView(view, R.id.iv_bank_icon, "field 'ivBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_bank_no, "field 'tvBankNo'");
    target.tvBankNo = finder.castView(view, R.id.tv_bank_no, "field 'tvBankNo'");
    view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'tvBankAccount'");
    target.tvBankAccount = finder.castView(view, R.id.tv_bank_account, "field 'tvBankAccount'");
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard'");
    target.tvBankCard = finder.castView(view, R.id.tv_bank_card, "field 'tvBankCard'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_logo, "field 'tvBankLogo'");
    target.tvBankLogo = finder.castView(view, R.id.tv_bank_logo, "field 'tvBankLogo'");
    view = finder.findRequiredView(source, R.id.llyt_logo, "field 'llytLogo'");
    target.llytLogo = finder.castView(view, R.id.llyt_logo, "field 'llytLogo'");
  }

  @Override
  public void unbind(T target) {
    target.tbBank = null;
    target.ivBankIcon = null;
    target.tvBankNo = null;
    target.tvBankAccount = null;
    target.tvBankCard = null;
    target.tvBankName = null;
    target.tvBankLogo = null;
    target.llytLogo = null;
  }
}
