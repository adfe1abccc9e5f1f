/*
 * Shows two fixed drawable images in the fragment's two bound image views. initData creates an
 * ImageManager and loads one drawable into each view.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.widget.ImageView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.control.manager.ImageManager;

/**
 * 描述：服务流程
 */
public class ServiceFlowFragment extends BaseFragment {

    @Bind(R.id.iv_image1)
    ImageView ivImage1;
    @Bind(R.id.imageView2)
    ImageView imageView2;

    private ImageManager manager;


    @Override
    protected int appointLayout() {
        return R.layout.fragment_service_flow;
    }

    @Override
    protected void initData() {
        // The manager is kept in a field. Each image loads from a drawable resource with no
        // placeholder shown while it loads.
        manager = new ImageManager(mContext);
        manager.loadResNoPlaceHolder(R.drawable.img_buy_wedding_flow, ivImage1);
        manager.loadResNoPlaceHolder(R.drawable.img_buy_case_flow, imageView2);
    }
}
