/*
 * Shows a list of wedding areas, one row per WeddingAreaEntity. The base adapter asks
 * createViewHolder for a holder, and the holder's bindData fills it. The title gets an icon picked
 * from the area name, the description is set as text, and every image of the area becomes a new
 * full-width ImageView. Each ImageView's height is computed from the image's own width and height,
 * and its picture is loaded through the holder's ImageManager.
 */
package com.selbedex.ddwmerchant.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseAdapter;
import com.selbedex.ddwmerchant.base.BaseViewHolder;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.model.ImageEntity;
import com.selbedex.ddwmerchant.model.WeddingAreaEntity;
import com.selbedex.ddwmerchant.utils.ScreenUtils;
import com.selbedex.ddwmerchant.utils.SizeUtils;

public class WeddingListAdapter extends BaseAdapter<WeddingAreaEntity> {
	@Override
	protected BaseViewHolder createViewHolder(Context context, ViewGroup parent) {
		return new ViewHolder(context, parent);
	}

	/**
	 * One ImageManager is made per holder and reused for every item bound to it.
	 */
	public class ViewHolder extends BaseViewHolder<WeddingAreaEntity> {

		@Bind(R.id.list_tv_title)
		TextView listTvTitle;
		@Bind(R.id.list_tv_text)
		TextView listTvText;
		@Bind(R.id.list_ll_images)
		LinearLayout listLlImages;
		private ImageManager imageManager;

		public ViewHolder(Context context, ViewGroup root) {
			super(context, root, R.layout.item_rlv_wedding_list);
			imageManager = new ImageManager(context);
		}

		@Override
		protected void bindData(WeddingAreaEntity itemValue, int position, OnItemClickListener onItemClickListener) {
			listTvTitle.setText(itemValue.getName());
			// getAreaDrawable calls equals on the name, so a null name throws here.
			listTvTitle.setCompoundDrawables(getAreaDrawable(itemValue.getName()), null, null, null);
			listTvText.setText(itemValue.getDescribe());
			// getImages() must not be null. A recycled row drops the images of its previous item first.
			listLlImages.removeAllViews();
			for (ImageEntity imageModel : itemValue.getImages()) {
				// Image views are created on every bind rather than reused. Each one spans the
				// screen width, and FIT_XY stretches the picture to fill the computed height.
				ImageView imageView = new ImageView(getContext());
				int height = Common.reckonImageShowHeight(getContext(), imageModel.getWidth(), imageModel.getHeight());
				LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(getContext()), height);
				// The 5dp top margin also applies to the first image, above it.
				imageLp.topMargin = SizeUtils.dp2px(getContext(), 5);
				imageView.setLayoutParams(imageLp);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				listLlImages.addView(imageView);
				// The load request gets the height converted back from px to dp, matching the
				// layout height set above.
				imageManager.loadUrlImage(imageModel.getImg(), imageView, 0, SizeUtils.px2dp(getContext(), height));
			}
		}

		/**
		 * Two fixed area names each map to their own icon, and any other name gets the custom-area
		 * icon.
		 */
		private Drawable getAreaDrawable(String title) {
			Drawable drawable;
			if (title.equals("仪式区")) {
				drawable = getContext().getResources().getDrawable(R.drawable.ic_area_rite);
			} else if (title.equals("迎宾区")) {
				drawable = getContext().getResources().getDrawable(R.drawable.ic_area_usher);
			} else {
				drawable = getContext().getResources().getDrawable(R.drawable.ic_area_custom);
			}
			// setCompoundDrawables draws using the drawable's bounds, so without this call the
			// bounds stay at zero and no icon shows. The minimum size is used as the drawn size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			return drawable;
		}
	}
}
