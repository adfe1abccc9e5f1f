package com.selbedex.ddwmerchant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.model.ImageTextEntity;
import com.selbedex.ddwmerchant.model.ImageTextListEntity;

import java.util.List;

/**
 * Image-and-text entries for a ListView: each row shows its name and description (hidden when
 * empty) and then its images, each as wide as the row. A null list shows no rows. What the
 * callers' flag (true for case files, false for the detail pages) selects is not visible from
 * them, so rows look the same either way.
 */
public class ImagesTextAdapter extends BaseAdapter {

    private Context context;
    private List<ImageTextListEntity> list;
    private ImageManager imageManager;

    public ImagesTextAdapter(Context context, List<ImageTextListEntity> list, boolean flag) {
        this.context = context;
        this.list = list;
        imageManager = new ImageManager(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_lv_images_text, null);
        }
        ImageTextListEntity item = list.get(position);
        setText((TextView) convertView.findViewById(R.id.images_text_tv_name), item.getName());
        setText((TextView) convertView.findViewById(R.id.images_text_tv_describe), item.getDescribe());
        LinearLayout llImages = (LinearLayout) convertView.findViewById(R.id.images_text_ll_images);
        // A reused row still holds the images of its previous entry.
        llImages.removeAllViews();
        if (item.getImgs() != null) {
            for (ImageTextEntity image : item.getImgs()) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                llImages.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        Common.reckonImageShowHeight(context, image.getWidth(), image.getHeight())));
                imageManager.loadUrlImage(image.getImg(), imageView);
            }
        }
        return convertView;
    }

    private void setText(TextView textView, String text) {
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }
}
