/*
 * Shows the personal part of the verification details: a name, an ID number and up to three remote
 * images. Construction inflates the layout once and caches its views. fillContent sets the texts
 * and hands each image URL to ImageManager with a shared target size, and it reveals the license
 * row only when a license URL is given.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.utils.ScreenUtils;
import com.selbedex.ddwmerchant.utils.SizeUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;

/**
 * 认证资料个人部分
 */
public class AuthenticInfoLayout extends FrameLayout {

    TextView laiTvName;
    TextView laiTvCardNumber;
    ImageView laiIvFront;
    ImageView laiIvBack;
    View laiVLicense;
    ImageView laiIvLicense;

    public AuthenticInfoLayout(Context context) {
        this(context, null);
    }

    public AuthenticInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthenticInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_auth_info, null);
        laiTvName = (TextView) view.findViewById(R.id.lai_tv_name);
        laiTvCardNumber = (TextView) view.findViewById(R.id.lai_tv_card_number);
        laiIvFront = (ImageView) view.findViewById(R.id.lai_iv_front);
        laiIvBack = (ImageView) view.findViewById(R.id.lai_iv_back);
        laiIvLicense = (ImageView) view.findViewById(R.id.lai_iv_license);
        laiVLicense = view.findViewById(R.id.lai_v_license);

        addView(view);
    }

    public void fillContent(String name, String cardNumber, String frontUrl, String backUrl, String licenseUrl) {
        laiTvName.setText(name);
        laiTvCardNumber.setText(cardNumber);
        ImageManager imageManager = new ImageManager(getContext());
        // Subtracts 24 from the screen width in pixels, then converts the result with
        // SizeUtils.px2dp; this width and a height of 140 are passed for the front, back and
        // license images alike.
        int width = SizeUtils.px2dp(getContext(), ScreenUtils.getScreenWidth(getContext()) - 24);
        imageManager.loadUrlImage(frontUrl, laiIvFront, width, 140);
        imageManager.loadUrlImage(backUrl, laiIvBack, width, 140);
        // Visibility is only ever switched on here, so a later call with an empty license URL
        // leaves a license row that was shown earlier still visible, with its old image.
        if (!StringUtils.isEmpty(licenseUrl)) {
            laiVLicense.setVisibility(VISIBLE);
            laiIvLicense.setVisibility(VISIBLE);
            imageManager.loadUrlImage(licenseUrl, laiIvLicense, width, 140);
        }
    }
}
