/*
 * Custom FrameLayout that shows an icon and a text label, both read from XML attributes at
 * construction.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

public class ModeViewLayout extends FrameLayout {

    private Drawable drawableIcon;
    private String text;

    private ImageView ivIcon;
    private TextView tvText;

    public ModeViewLayout(Context context) {
        this(context, null);
    }

    public ModeViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModeViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within the ModeViewLayout styleable: 0 is the icon drawable
        // and 1 is the text, so reordering the styleable declaration would swap them. The array is
        // recycled before initView, which only uses the copied fields.
        TintTypedArray ta = TintTypedArray.obtainStyledAttributes(context, attrs,
                R.styleable.ModeViewLayout, defStyleAttr, 0);
        drawableIcon = ta.getDrawable(0);
        text = ta.getString(1);
        ta.recycle();
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_mode, null);
        ivIcon = (ImageView) view.findViewById(R.id.mode_iv_icon);
        tvText = (TextView) view.findViewById(R.id.mode_tv_name);

        addView(view);

        // A missing attribute leaves the value defined in layout_mode untouched rather than
        // clearing it.
        if (drawableIcon != null) {
            ivIcon.setImageDrawable(drawableIcon);
        }

        if (text != null) {
            tvText.setText(text);
        }
    }
}
