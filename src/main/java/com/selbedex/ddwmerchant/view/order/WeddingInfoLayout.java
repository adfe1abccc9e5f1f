/*
 * Shows a wedding's time and address, plus a contact person row and a contact row that appear only
 * when given. initView inflates the layout and finds the views once, in the constructor;
 * fillContent then fills them.
 */
package com.selbedex.ddwmerchant.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.utils.StringUtils;

/**
 * <p>婚礼基本信息布局
 */

public class WeddingInfoLayout extends FrameLayout{

    private TextView tvTime;

    private TextView tvAddress;

    private TextView tvLinkMan;

    private TextView tvContact;

    private LinearLayout llLinkMan;

    private LinearLayout llContact;

    public WeddingInfoLayout(Context context) {
        this(context, null);
    }

    public WeddingInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeddingInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View contentView = View.inflate(getContext(), R.layout.layout_wedding_info, null);

        tvTime = (TextView) contentView.findViewById(R.id.wedding_info_time);
        tvAddress = (TextView) contentView.findViewById(R.id.wedding_info_address);
        tvLinkMan = (TextView) contentView.findViewById(R.id.wedding_info_linkman);
        tvContact = (TextView) contentView.findViewById(R.id.wedding_info_contact);

        llLinkMan = (LinearLayout) contentView.findViewById(R.id.wedding_info_ll_linkman);
        llContact = (LinearLayout) contentView.findViewById(R.id.wedding_info_ll_contact);

        addView(contentView);
    }

    /**
     * <p>填充婚礼信息布局
     */
    public void fillContent(String time, String address, String linkman, String contact) {

        // Time and address are set as given, with no empty check.
        tvTime.setText(time);
        tvAddress.setText(address);

        // Rows are only ever made visible here, never hidden, so an empty value on a later call
        // keeps the earlier row and its text. Whether a value is empty is judged by
        // StringUtils.isEmpty.
        if (!StringUtils.isEmpty(linkman)) {
            llLinkMan.setVisibility(VISIBLE);
            tvLinkMan.setText(linkman);
        }

        if (!StringUtils.isEmpty(contact)) {
            llContact.setVisibility(VISIBLE);
            tvContact.setText(contact);
        }
    }
}
