/*
 * Custom Toolbar that adds an inflated bar holding a left icon button, a title, a right icon
 * button, a right text button and a divider line. The three-argument constructor reads the styled
 * attributes. initView then applies them to the inflated views, and initListener routes the views'
 * clicks to this class. Each click is forwarded to an optional no-argument callback that is set
 * later through the setters. Setters called after construction change the same cached views
 * directly.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * 自定义toolbar
 */
public class ToolBar extends Toolbar implements View.OnClickListener {

    private Drawable leftButtonDrawable;
    private Drawable rightButtonDrawable;

    private ImageButton ibtnLeft;
    private ImageButton ibtnRight;

    private TextView tvTitle;
    private TextView tvRight;
    private View vLine;

    private String titleText;
    private String rightText;
    private int alpha = 255;
    /**
     * Holds 0 when the color attribute is absent, which initView treats as an instruction to use
     * the theme color.
     */
    private int titleTextColor;
    private boolean showLine = true;

    private OnClickListener leftBtnClickListener;
    private OnClickListener rightBtnClickListener;
    private OnClickListener rightTextClickListener;

    public ToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TintTypedArray ta = TintTypedArray.obtainStyledAttributes(context, attrs,
                R.styleable.ToolBar, defStyleAttr, 0);
        // Indices follow the ToolBar styleable order: 0 left drawable, 1 title, 2 right drawable,
        // 3 right text, 4 show-line flag, 5 title color.
        leftButtonDrawable = ta.getDrawable(0);
        rightButtonDrawable = ta.getDrawable(2);
        titleText = ta.getString(1);
        rightText = ta.getString(3);
        showLine = ta.getBoolean(4, true);
        titleTextColor = ta.getColor(5, 0);
        ta.recycle();
        initView();
        initListener();
    }

    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_toolbar, null);
        ibtnLeft = (ImageButton) view.findViewById(R.id.toolbar_ibtn_left);
        ibtnRight = (ImageButton) view.findViewById(R.id.toolbar_ibtn_right);
        tvTitle = (TextView) view.findViewById(R.id.toolbar_tv_title);
        tvRight = (TextView) view.findViewById(R.id.toolbar_tvb_right);
        vLine = view.findViewById(R.id.toolbar_v_line);

        addView(view);

        if (leftButtonDrawable != null) {
            ibtnLeft.setImageDrawable(leftButtonDrawable);
            ibtnLeft.setVisibility(View.VISIBLE);
        }

        if (rightButtonDrawable != null) {
            ibtnRight.setImageDrawable(rightButtonDrawable);
            ibtnRight.setVisibility(View.VISIBLE);
        }

        if (titleText != null) {
            // An explicit color whose int value is 0 (fully transparent black) cannot be told
            // apart from no color here, so it also falls back to theme_color.
            if (titleTextColor == 0) {
                tvTitle.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                tvTitle.setTextColor(titleTextColor);
            }
            tvTitle.setText(titleText);
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (rightText != null) {
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
        }

        if (showLine) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
    }

    /**
     * Must run after initView, since the three views are null until they are inflated.
     */
    private void initListener() {
        ibtnLeft.setOnClickListener(this);
        ibtnRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click whose listener was never set is ignored.
        switch (v.getId()) {
            case R.id.toolbar_ibtn_left:
                if (leftBtnClickListener != null)
                    leftBtnClickListener.onClick();
                break;
            case R.id.toolbar_ibtn_right:
                if (rightBtnClickListener != null)
                    rightBtnClickListener.onClick();
                break;
            case R.id.toolbar_tvb_right:
                if (rightTextClickListener != null)
                    rightTextClickListener.onClick();
                break;
        }
    }

    /**
     * 设置左按钮点击事件
     *
     * @param listener
     */
    public void setLeftButtonClickListener(OnClickListener listener) {
        leftBtnClickListener = listener;
    }

    /**
     * 设置右按钮点击事件
     *
     * @param listener
     */
    public void setRightButtonClickListener(OnClickListener listener) {
        rightBtnClickListener = listener;
    }

    /**
     * 设置右文本点击事件
     *
     * @param listener
     */
    public void setRightTextClickListener(OnClickListener listener){
        rightTextClickListener = listener;
    }

    /**
     * Clamps only the background alpha to 0..255, while the divider test uses the raw value. For
     * example, 300 gives an opaque background with the line shown, 100 gives alpha 100 with the
     * line hidden, and -5 gives a transparent background with the line hidden. This int overload
     * is separate from View.setAlpha(float).
     */
    public void setAlpha(int alpha) {
        if (alpha < 0) {
            getBackground().setAlpha(0);
        } else if (alpha > 255) {
            getBackground().setAlpha(255);
        } else {
            getBackground().setAlpha(alpha);
        }

        if (alpha > 180) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
    }

    /**
     * 设置左按钮图片drawable
     *
     * @param resId 资源id
     */
    public void setLeftButtonDrawableRes(@DrawableRes int resId) {
        // Unlike initView, this does not make the left button visible.
        leftButtonDrawable = getContext().getResources().getDrawable(resId);

        if (leftButtonDrawable != null) {
            ibtnLeft.setImageDrawable(leftButtonDrawable);
        }
    }

    /**
     * 设置标题内容
     *
     * @param title 标题
     */
    public void setTitleText(String title) {
        // The title color is applied only in initView, and only when a title attribute exists, so
        // a title first set here keeps the TextView's existing color.
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
    }

    /**
     * 设置是否显示分割线
     *
     * @param isShow
     */
    public void setShowLine(boolean isShow) {
        if (isShow) {
            vLine.setVisibility(VISIBLE);
        } else {
            vLine.setVisibility(GONE);
        }
    }


    /**
     * No-argument click callback. Inside ToolBar this nested name hides View.OnClickListener, so
     * the implemented interface has to be written as View.OnClickListener.
     */
    public interface OnClickListener {
        void onClick();
    }
}
