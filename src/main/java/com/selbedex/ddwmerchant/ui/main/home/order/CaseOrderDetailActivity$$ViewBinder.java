/*
 * Connects CaseOrderDetailActivity's six view fields to their layout views by id in bind, and
 * clears all six again in unbind.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class CaseOrderDetailActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.order.CaseOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout, and the quoted field text only
    // names the field in that error. castView then casts the view to the field's declared type, so
    // renaming or retyping a layout id breaks binding here.
    view = finder.findRequiredView(source, R.id.cod_container, "field 'codLlContainer'");
    target.codLlContainer = finder.castView(view, R.id.cod_container, "field 'codLlContainer'");
    view = finder.findRequiredView(source, R.id.cod_toolbar, "field 'codToolbar'");
    target.codToolbar = finder.castView(view, R.id.cod_toolbar, "field 'codToolbar'");
    view = finder.findRequiredView(source, R.id.cod_osl, "field 'codOsl'");
    target.codOsl = finder.castView(view, R.id.cod_osl, "field 'codOsl'");
    view = finder.findRequiredView(source, R.id.cod_tv_email, "field 'codTvEmail'");
    target.codTvEmail = finder.castView(view, R.id.cod_tv_email, "field 'codTvEmail'");
    view = finder.findRequiredView(source, R.id.cod_gil, "field 'codGil'");
    target.codGil = finder.castView(view, R.id.cod_gil, "field 'codGil'");
    view = finder.findRequiredView(source, R.id.cod_tv_price, "field 'codTvPrice'");
    target.codTvPrice = finder.castView(view, R.id.cod_tv_price, "field 'codTvPrice'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the views once the screen lets go of them. Any field added to
    // bind needs a matching line here.
    target.codLlContainer = null;
    target.codToolbar = null;
    target.codOsl = null;
    target.codTvEmail = null;
    target.codGil = null;
    target.codTvPrice = null;
  }
}
