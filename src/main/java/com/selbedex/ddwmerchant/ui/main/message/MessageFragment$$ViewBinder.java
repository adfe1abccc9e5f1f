/*
 * Butter Knife binder for MessageFragment: bind finds the required expandable list by its id and
 * stores it in elvMessage, failing if the id is absent, and unbind sets the field back to null.
 */
package com.selbedex.ddwmerchant.ui.main.message;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elv_message, "field 'elvMessage'");
    target.elvMessage = finder.castView(view, R.id.elv_message, "field 'elvMessage'");
  }

  @Override
  public void unbind(T target) {
    target.elvMessage = null;
  }
}
