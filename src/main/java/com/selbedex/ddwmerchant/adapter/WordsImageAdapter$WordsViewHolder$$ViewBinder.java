/*
 * Connects a words-and-image row holder to its caption text and image view. bind finds both views
 * by id in the source, and unbind sets both fields back to null.
 */
package com.selbedex.ddwmerchant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class WordsImageAdapter$WordsViewHolder$$ViewBinder<T extends WordsImageAdapter.WordsViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // A missing id makes this required lookup throw during bind. The quoted field name is used in
    // the error.
    view = finder.findRequiredView(source, R.id.words_image_tv_text, "field 'wordsImageTvText'");
    target.wordsImageTvText = finder.castView(view, R.id.words_image_tv_text, "field 'wordsImageTvText'");
    view = finder.findRequiredView(source, R.id.words_image_iv_image, "field 'wordsImageIvImage'");
    target.wordsImageIvImage = finder.castView(view, R.id.words_image_iv_image, "field 'wordsImageIvImage'");
  }

  @Override
  public void unbind(T target) {

    target.wordsImageTvText = null;
    target.wordsImageIvImage = null;
  }
}
