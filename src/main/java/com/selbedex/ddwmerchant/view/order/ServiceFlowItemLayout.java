/*
 * One step of a service flow: an icon, a step name, an optional time and two connecting lines, all
 * drawn in a dim colour until the step is lit. The constructor reads five styleable attributes
 * before initView inflates, since initView uses them for the name, the line visibility, the icon
 * and the dim colour. lighten recolours the step with a colour resource and shows its time.
 * lightLine separately recolours the second line, which ServiceFlowLayout uses to light the line
 * of the following step.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * <p>服务流程的item布局
 */

public class ServiceFlowItemLayout extends FrameLayout {

    private TextView tvFlowName;

    private TextView tvTime;

    private ImageView ivIcon;

    private View vLinkLine;

    private View vLinkLightLine;

    private Drawable icon;

    /**
     * Colour every part starts in; read from attribute index 3, with R.color.font_dark as the
     * default.
     */
    private int dimColor;

    private String flowNameText;

    /**
     * Whether the first link line is shown; lighten recolours that line only when this is true.
     */
    private boolean showLine;

    private boolean showLightLine;

    public ServiceFlowItemLayout(Context context) {
        this(context, null);
    }

    public ServiceFlowItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceFlowItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute indices: 0 shows the link line, 1 shows the lit line, 2 is the name text, 3 is
        // the dim colour and 4 is the icon drawable.
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.ServiceFlowItemLayout, defStyleAttr, 0);
        flowNameText = typedArray.getString(2);
        showLine = typedArray.getBoolean(0, false);
        dimColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), R.color.font_dark));
        icon = typedArray.getDrawable(4);
        showLightLine = typedArray.getBoolean(1, false);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_service_flow_item, null);

        vLinkLine = contentView.findViewById(R.id.service_flow_item_v_link_line);
        vLinkLightLine = contentView.findViewById(R.id.service_flow_item_v_link_light_line);
        ivIcon = (ImageView) contentView.findViewById(R.id.service_flow_item_iv_icon);
        tvFlowName = (TextView) contentView.findViewById(R.id.service_flow_item_tv_flow_name);
        tvTime = (TextView) contentView.findViewById(R.id.service_flow_item_tv_time);

        addView(contentView);

        if (flowNameText != null) {
            tvFlowName.setText(flowNameText);
        }
        if (showLine) {
            vLinkLine.setVisibility(VISIBLE);
        }
        if (showLightLine) {
            vLinkLightLine.setVisibility(VISIBLE);
        }

        if (icon != null) {
            ivIcon.setImageDrawable(icon);
        }
        // All parts start dim, including lines that stay hidden; the time text is coloured here,
        // but its visibility stays as inflated until lighten receives a time.
        ivIcon.setColorFilter(dimColor);
        vLinkLightLine.setBackgroundColor(dimColor);
        vLinkLine.setBackgroundColor(dimColor);
        tvFlowName.setTextColor(dimColor);
        tvTime.setTextColor(dimColor);
    }

    /**
     * <p>点亮当前状态
     *
     * @param time          操作时间
     * @param lightenColor  亮起的颜色
     */
    public void lighten(String time, @ColorRes int lightenColor) {

        // lightenColor is a colour resource id rather than a colour value, and it is resolved
        // here.
        int color = ContextCompat.getColor(getContext(), lightenColor);

        if (tvFlowName != null) {
            tvFlowName.setTextColor(color);
        }
        if (ivIcon != null) {
            ivIcon.setColorFilter(color);
        }
        // A null or empty time leaves the time view unchanged, while the name and icon are still
        // recoloured.
        if (time != null && time.length() > 0 && tvTime != null) {
            tvTime.setText(time);
            tvTime.setTextColor(color);
            tvTime.setVisibility(VISIBLE);
        }
        if (showLine) {
            vLinkLine.setBackgroundColor(color);
        }
    }

    public void lightLine(@ColorRes int lightenColor) {
        vLinkLightLine.setBackgroundColor(ContextCompat.getColor(getContext(), lightenColor));
    }

    /**
     * <p>根据资源文件设置名称
     */
    public void setFlowName(@StringRes int res) {
        tvFlowName.setText(res);
    }
}
