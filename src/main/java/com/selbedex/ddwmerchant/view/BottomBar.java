/*
 * A horizontal bottom navigation bar that lays tabs out in equal-width slots and tracks one
 * selected index. Each added tab gets a click listener bound to its child index. A click either
 * reports a reselect or moves the selection, updates the two tabs' selected state, and then
 * notifies the listener. Positions come from the child count when each tab is added, so tabs have
 * to be added through addItem in display order.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部导航栏，横向等分排列BottomBarTab，第一个tab默认选中。
 */
public class BottomBar extends LinearLayout {
    /**
     * Index of the selected child; it starts at 0, so the first tab added is shown as selected.
     */
    private int currentPosition = 0;
    private OnTabSelectedListener onTabSelectedListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 添加tab，返回自身以便连续添加
     */
    public BottomBar addItem(final BottomBarTab tab) {
        // The position is captured once, so removing or reordering children afterwards would make
        // clicks select a different index than the tab's actual slot.
        final int position = getChildCount();
        tab.setSelected(position == currentPosition);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        // Width 0 with weight 1 splits the bar equally, so four tabs each get a quarter of the
        // width.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void selectTab(int position) {
        // A click on the current tab only reports onTabReselected and changes no state.
        if (position == currentPosition) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        getChildAt(prePosition).setSelected(false);
        getChildAt(position).setSelected(true);
        if (onTabSelectedListener != null) {
            // Moving from tab 0 to tab 2 calls onTabSelected(2, 0) and then onTabUnselected(0), in
            // that order.
            onTabSelectedListener.onTabSelected(position, prePosition);
            onTabSelectedListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
