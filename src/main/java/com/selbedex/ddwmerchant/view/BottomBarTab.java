/*
 * A tab view inflated from a layout that holds an icon, a title and a small indicator view.
 * Overriding setSelected tints both the icon and the title with the theme color or gray, so
 * BottomBar's setSelected calls restyle the tab directly.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * 底部导航栏的一个tab：图标、标题和未读红点，选中时图标和文字为主题色。
 */
public class BottomBarTab extends FrameLayout {
    private ImageView ivIcon;
    private TextView tvTitle;
    private View vRound;

    public BottomBarTab(Context context, @DrawableRes int icon, CharSequence title) {
        super(context);
        // attachToRoot true makes the layout's views children of this FrameLayout, which is why
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.ui_bottom_bar_tab, this, true);
        ivIcon = (ImageView) findViewById(R.id.ui_bottom_tab_iv_icon);
        tvTitle = (TextView) findViewById(R.id.ui_bottom_tab_tv_title);
        vRound = findViewById(R.id.ui_bottom_tab_v_round);
        ivIcon.setImageResource(icon);
        tvTitle.setText(title);
        // Applies the gray unselected colors until BottomBar sets the real state in addItem.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = ContextCompat.getColor(getContext(), selected ? R.color.theme_color : R.color.font_gray);
        // The color filter tints the whole icon drawable in the chosen color.
        ivIcon.setColorFilter(color);
        tvTitle.setTextColor(color);
    }

    /**
     * 未读红点的显示状态，View.VISIBLE或View.GONE
     */
    public void setRoundVisibility(int visibility) {
        // The indicator's visibility is independent of selection and is left unchanged by
        // setSelected.
        vRound.setVisibility(visibility);
    }
}
