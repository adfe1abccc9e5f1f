/*
 * Binds the withdraw screen's toolbar, tab layout and view pager into the activity's fields. Each
 * id is looked up in the source view tree, must exist and is cast to the field's type, and unbind
 * nulls the same three fields.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_withdraw, "field 'tbWithdraw'");
    target.tbWithdraw = finder.castView(view, R.id.tb_withdraw, "field 'tbWithdraw'");
    view = finder.findRequiredView(source, R.id.authentic_by_type_tbl, "field 'tlTab'");
    target.tlTab = finder.castView(view, R.id.authentic_by_type_tbl, "field 'tlTab'");
    view = finder.findRequiredView(source, R.id.vp_withdraw, "field 'vpWithdraw'");
    target.vpWithdraw = finder.castView(view, R.id.vp_withdraw, "field 'vpWithdraw'");
  }

  @Override
  public void unbind(T target) {
    target.tbWithdraw = null;
    target.tlTab = null;
    target.vpWithdraw = null;
  }
}
