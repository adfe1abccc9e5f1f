/*
 * Binds the fragment's two list views by layout id and clears both references in unbind. Each
 * lookup fails with the quoted field name if its id is missing from the layout.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class ImageTextDetailFragment$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.order.ImageTextDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mlv_district_text_images, "field 'mlvDistrictTextImages'");
    target.mlvDistrictTextImages = finder.castView(view, R.id.mlv_district_text_images, "field 'mlvDistrictTextImages'");
    view = finder.findRequiredView(source, R.id.mlv_image_text, "field 'mlvImageText'");
    target.mlvImageText = finder.castView(view, R.id.mlv_image_text, "field 'mlvImageText'");
  }

  @Override
  public void unbind(T target) {
    target.mlvDistrictTextImages = null;
    target.mlvImageText = null;
  }
}
