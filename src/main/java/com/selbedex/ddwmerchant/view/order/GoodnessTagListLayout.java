/*
 * A horizontal row that rebuilds its children from a tag list, one GoodnessTagLayout per tag, each
 * given an equal share of the width.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selbedex.ddwmerchant.model.CaseTagEntity;

import java.util.List;

/**
 * 类说明:优点标签列表
 */
public class GoodnessTagListLayout extends LinearLayout {

    public GoodnessTagListLayout(Context context) {
        this(context,null);
    }

    public GoodnessTagListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodnessTagListLayout(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * 填充子视图
     * @param tags 标签列表
     */
    public void fillViews(List<CaseTagEntity> tags) {
        // Clearing first makes repeated calls replace the row rather than append. An empty list
        // leaves it empty; a null list throws at tags.size().
        removeAllViews();
        GoodnessTagLayout tagLayout=null;
        CaseTagEntity tag=null;
        for(int i=0;i<tags.size();i++) {
            tag=tags.get(i);
            tagLayout=new GoodnessTagLayout(getContext());
            tagLayout.fillContent(tag.getName(), tag.getSmallImg());
            // Zero width with weight 1 splits the width evenly: 4 tags in a 400 px row get 100 px
            // each, before padding.
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            layoutParams.weight=1;
            tagLayout.setLayoutParams(layoutParams);
            addView(tagLayout);
        }
    }
}
