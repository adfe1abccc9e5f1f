/*
 * Builds a vertical list of text-and-image rows from a list of ImageEntity models, with one
 * inflated item view per entry. fillViews rebuilds every row on each call. It hides a row's text
 * or image when that field is null or empty, and sizes each image to the screen width with a
 * height worked out from the entry's own width and height. A tap on a row's image reports that
 * row's list index to the listener set through setOnLayoutItemClickListener. The listener is
 * looked up at tap time, so it may be set before or after fillViews.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.model.ImageEntity;
import com.selbedex.ddwmerchant.utils.ScreenUtils;
import com.selbedex.ddwmerchant.utils.SizeUtils;

import java.util.List;

/**
 * <p>图文展示列表
 */

public class ImageWordsListLayout extends LinearLayout {

    /**
     * Null until a listener is set; image taps are ignored while it is null.
     */
    private OnLayoutItemClickListener mLayoutItemClickListener;

    public ImageWordsListLayout(Context context) {
        this(context, null);
    }

    public ImageWordsListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWordsListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * <p>根据集合数据动态填充View
     */
    public void fillViews(List<ImageEntity> list) {

        // Clears rows from any earlier call, so repeated calls replace the rows rather than append
        // to them; list must not be null because its size is read directly.
        removeAllViews();

        // One loader shared by all rows built in this pass.
        ImageManager imageManager = new ImageManager(getContext());
        for (int i = 0; i < list.size(); i++) {

            final ImageEntity model = list.get(i);
            View view = View.inflate(getContext(), R.layout.item_rlv_words_image, null);
            TextView tvText = (TextView) view.findViewById(R.id.words_image_tv_text);
            ImageView ivImage = (ImageView) view.findViewById(R.id.words_image_iv_image);
            if (model.getContent() != null && model.getContent().length() > 0) {
                tvText.setText(model.getContent());
            } else {
                tvText.setVisibility(GONE);
            }
            if (model.getImg() != null && model.getImg().length() > 0) {
                LayoutParams imageLp = (LayoutParams) ivImage.getLayoutParams();
                // The image fills the screen width; its pixel height comes from
                // Common.reckonImageShowHeight using the entry's width and height, and is passed
                // to the loader in dp after conversion.
                imageLp.width = ScreenUtils.getScreenWidth(getContext());
                int height = Common.reckonImageShowHeight(getContext(), model.getWidth(), model.getHeight());
                imageLp.height = height;
                int showHeight = SizeUtils.px2dp(getContext(), height);
                imageManager.loadUrlImage(model.getImg(), ivImage, 0, showHeight);
            } else {
                ivImage.setVisibility(GONE);
            }

            // Copy of the loop index captured by the click listener, so the third row always
            // reports position 2.
            final int index = i;
            ivImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLayoutItemClickListener != null) {
                        mLayoutItemClickListener.onItemClick(index);
                    }
                }
            });

            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            addView(view);
        }
    }

    /**
     * <p>设置布局里Item的点击事件
     */
    public void setOnLayoutItemClickListener(OnLayoutItemClickListener onItemClickListener) {
        this.mLayoutItemClickListener = onItemClickListener;
    }

    public interface OnLayoutItemClickListener {

        void onItemClick(int position);
    }
}
