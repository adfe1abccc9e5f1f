/*
 * Shows a list of ImageEntity items, each as an optional caption above one image. createViewHolder
 * builds a WordsViewHolder for every row, and bindData sets the caption. It then sizes the image
 * to the screen width with a height computed from the image's own width and height, and loads it
 * through the holder's ImageManager.
 */
package com.selbedex.ddwmerchant.adapter;

import android.content.Context;
import android.view.View;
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
import com.selbedex.ddwmerchant.utils.ScreenUtils;
import com.selbedex.ddwmerchant.utils.SizeUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;

public class WordsImageAdapter extends BaseAdapter<ImageEntity> {
    @Override
    protected BaseViewHolder createViewHolder(Context context, ViewGroup parent) {
        // The parent is not passed here, so the holder is built with a null root.
        return new WordsViewHolder(context, null);
    }

    class WordsViewHolder extends BaseViewHolder<ImageEntity> {
        @Bind(R.id.words_image_tv_text)
        TextView wordsImageTvText;
        private ImageManager imageManager;
        @Bind(R.id.words_image_iv_image)
        ImageView wordsImageIvImage;

        public WordsViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_rlv_words_image);
            imageManager = new ImageManager(context);
        }

		@Override
		protected void bindData(ImageEntity itemValue, int position, OnItemClickListener onItemClickListener) {
			// An empty caption uses GONE, so the hidden text takes no space and the image sits at
			// the top.
			if (StringUtils.isEmpty(itemValue.getContent())){
				wordsImageTvText.setVisibility(View.GONE);
			}else {
				wordsImageTvText.setVisibility(View.VISIBLE);
				wordsImageTvText.setText(itemValue.getContent());
			}
			// The existing layout params are cast and edited in place. This cast only works if the
			// image view's parent in the layout is a LinearLayout.
			LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) wordsImageIvImage.getLayoutParams();
			imageLp.width =ScreenUtils.getScreenWidth(getContext());
			int showHeight = Common.reckonImageShowHeight(getContext(), itemValue.getWidth(), itemValue.getHeight());
			imageLp.height = showHeight;
			// The loader gets the same height converted from px to dp.
			imageManager.loadUrlImage(itemValue.getImg(), wordsImageIvImage, 0, SizeUtils.px2dp(getContext(), showHeight));
        }
    }
}
