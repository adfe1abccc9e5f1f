/*
 * Shows four full-screen guide images in a ViewPager; the last page carries a button that opens
 * login and closes this screen. `initView` creates the empty page list and its adapter, and
 * `initData` then fills that list, so `initData` needs `initView` to have run first. The adapter
 * is attached only after all pages are added, so the pager's first query already sees four pages.
 */
package com.selbedex.ddwmerchant.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.GuidanceAdapter;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;

import java.util.ArrayList;

public class GuidenceActivity extends BaseActivity {

    @Bind(R.id.guidance_vp)
    ViewPager guidanceVp;

    private ArrayList<View> mViews;
    private GuidanceAdapter mAdapter;

    /**
     * One page per entry, and the loop treats the last entry as the button page, so adding an
     * image moves the button to the new last page.
     */
    private int[] imgs = new int[]{
            R.drawable.img_guidence1, R.drawable.img_guidence2, R.drawable.img_guidence3, R.drawable.img_guidence4
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_guidence;
    }

    @Override
    protected void initView() {
        mViews = new ArrayList<>();
        mAdapter = new GuidanceAdapter(mViews);
        // With four images, an offscreen limit of four keeps every page attached once it is
        // created, so images are not reloaded while swiping back and forth.
        guidanceVp.setOffscreenPageLimit(4);
    }

    @Override
    protected void initData() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < imgs.length; i++) {
            ImageView imageView;
            // For four images this branch runs at i == 3 and inflates a layout that holds both the
            // image and the button, instead of a bare ImageView.
            if (i == imgs.length - 1) {
                View view = View.inflate(this, R.layout.item_vp_guidance, null);
                // 最后一页加载带按钮的布局
                imageView = (ImageView) view.findViewById(R.id.guidance_iv_image);
                TextView tvbSup = (TextView) view.findViewById(R.id.guidance_tvb_sup);
                tvbSup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigatManager.gotoLogin(mContext);
                        // Finishing here means pressing back on the login screen does not return
                        // to the guide.
                        finish();
                    }
                });
                mViews.add(view);
            } else {
                imageView = new ImageView(this);
                // MATCH_PARENT in both directions, together with FIT_XY, stretches each image to
                // fill the whole page.
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                mViews.add(imageView);
            }
            // 第一张图片直接设置，其余通过imageManager加载
            if (i == 0) {
                imageView.setImageResource(imgs[i]);
            } else {
                imageManager.loadResNoPlaceHolder(imgs[i], imageView);
            }
        }

        guidanceVp.setAdapter(mAdapter);
    }
}
