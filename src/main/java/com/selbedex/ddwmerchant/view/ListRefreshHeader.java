/*
 * A FrameLayout that inflates its refresh header layout into itself when constructed. Only the
 * Context constructor exists, so it can be built in code but not inflated from an XML tag.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.selbedex.ddwmerchant.R;

/**
 * 列表下拉刷新的头部：进度圈和“正在刷新”文字
 */
public class ListRefreshHeader extends FrameLayout {
    public ListRefreshHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ui_list_refresh_header, this, true);
    }
}
