/*
 * Connects a wedding-list row holder to the views it displays. bind looks up the title text, the
 * description text and the image container by id inside the source and stores each in the holder's
 * matching field. unbind sets those fields back to null so the holder no longer points at the
 * views.
 */
package com.selbedex.ddwmerchant.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class WeddingListAdapter$ViewHolder$$ViewBinder<T extends WeddingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup is required, so an id missing from the layout throws at bind time. The quoted
    // field name goes into that error message.
    view = finder.findRequiredView(source, R.id.list_tv_title, "field 'listTvTitle'");
    target.listTvTitle = finder.castView(view, R.id.list_tv_title, "field 'listTvTitle'");
    view = finder.findRequiredView(source, R.id.list_tv_text, "field 'listTvText'");
    target.listTvText = finder.castView(view, R.id.list_tv_text, "field 'listTvText'");
    view = finder.findRequiredView(source, R.id.list_ll_images, "field 'listLlImages'");
    target.listLlImages = finder.castView(view, R.id.list_ll_images, "field 'listLlImages'");
  }

  @Override
  public void unbind(T target) {

    target.listTvTitle = null;
    target.listTvText = null;
    target.listLlImages = null;
  }
}
