/*
 * Finds the required view with id main_btb in the source and assigns it to the target activity's
 * mainBtb field; unbind sets that field back to null.
 */
package com.selbedex.ddwmerchant.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class MainActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_btb, "field 'mainBtb'");
    target.mainBtb = finder.castView(view, R.id.main_btb, "field 'mainBtb'");
  }

  @Override
  public void unbind(T target) {
    target.mainBtb = null;
  }
}
