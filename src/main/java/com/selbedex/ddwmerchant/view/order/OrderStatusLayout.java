/*
 * Shows an order's number, creation time and an optional status row in an inflated layout. The
 * constructor reads the status label text from the first OrderStatusLayout styleable attribute
 * before inflating, because initView uses it to fill the label and show the status row.
 * fillContent later formats the number and time with string resources and then sets or hides the
 * status row.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * <p>顶部的订单详情信息
 */

public class OrderStatusLayout extends FrameLayout {

    private TextView tvOrderNum;

    private TextView tvCreateTime;

    private TextView tvStatusKey;

    private TextView tvStatusValue;

    private LinearLayout llStatus;

    /**
     * Label for the status row taken from XML; null when the attribute is absent, which leaves the
     * label as inflated.
     */
    private String statusKeyText;

    public OrderStatusLayout(Context context) {
        this(context, null);
    }

    public OrderStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Index 0 is the first attribute of the OrderStatusLayout styleable; the array is recycled
        // as soon as the value is read.
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.OrderStatusLayout, defStyleAttr, 0);
        statusKeyText = typedArray.getString(0);
        typedArray.recycle();

        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_order_status, null);

        tvOrderNum = (TextView) contentView.findViewById(R.id.order_status_tv_order_num);
        tvCreateTime = (TextView) contentView.findViewById(R.id.order_status_tv_create_time);

        tvStatusKey = (TextView) contentView.findViewById(R.id.order_status_tv_status_key);
        tvStatusValue = (TextView) contentView.findViewById(R.id.order_status_tv_status_value);
        llStatus = (LinearLayout) contentView.findViewById(R.id.order_status_ll_status);

        addView(contentView);

        if (statusKeyText != null) {
            tvStatusKey.setText(statusKeyText);
            llStatus.setVisibility(VISIBLE);
        }
    }

    /**
     * <p>填充内容
     */
    public void fillContent(String orderNum, String createTime, String status) {

        // A null or empty value leaves the previous text in place; each text view is null-checked
        // before use.
        if (orderNum != null && !orderNum.isEmpty() && tvOrderNum != null) {
            String orderNumStr = String.format(getResources().getString(R.string.order_number), orderNum);
            tvOrderNum.setText(orderNumStr);
        }

        if (createTime != null && !createTime.isEmpty() && tvCreateTime != null) {
            String createTimeStr = String.format(getResources().getString(R.string.order_time), createTime);
            tvCreateTime.setText(createTimeStr);
        }

        // An empty or null status hides the whole status row, even when a label was set from XML.
        if (status != null && !status.isEmpty() && tvStatusValue != null) {
            tvStatusValue.setText(status);
            llStatus.setVisibility(VISIBLE);
        } else {
            llStatus.setVisibility(GONE);
        }
    }
}
