/*
 * A single tag cell with an icon above or beside a label, inflated from a layout and centred
 * within the cell. fillContent sets the label text and loads the icon from a URL through
 * ImageManager.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.control.manager.ImageManager;

/**
 * 类说明:优点
 */
public class GoodnessTagLayout extends RelativeLayout {
    private TextView mTvTag;
    private ImageView mIvIcon;

    public GoodnessTagLayout(Context context) {
        this(context, null);
    }

    public GoodnessTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodnessTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View contentView=View.inflate(getContext(),R.layout.layout_goodness_tag, null);
        mIvIcon=(ImageView) contentView.findViewById(R.id.goodness_tag_iv_icon);
        mTvTag=(TextView) contentView.findViewById(R.id.goodness_tag_tv_tag);
        // Wrap-content size with CENTER_IN_PARENT keeps the content centred when the cell is
        // stretched wider than it, as the weighted cells of GoodnessTagListLayout are.
        LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentView.setLayoutParams(layoutParams);
        addView(contentView);
    }

    /**
     * @param tag 标签
     * @param iconUrl 标签图标
     */
    public void fillContent(String tag,String iconUrl) {
        // A null or empty tag or URL leaves that view as it was, so blank data does not clear
        // earlier content.
        if(tag!=null&&tag.length()>0) {
            if(mTvTag!=null) {
                mTvTag.setText(tag);
            }
        }
        if(iconUrl!=null&&iconUrl.length()>0) {
            if(mIvIcon!=null) {
                // A new ImageManager is created for each call, and the icon is requested at the
                // fixed size arguments 37 by 37.
                new ImageManager(getContext()).loadUrlImage(iconUrl,mIvIcon,37,37);
            }
        }
    }
}
