/*
 * Shows the about screen: appointLayout names the layout, initView fills the version text with the
 * app's version name, and initListener makes the toolbar's left button finish the activity.
 */
package com.selbedex.ddwmerchant.ui.main.home.setting;

import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.utils.AppUtils;
import com.selbedex.ddwmerchant.view.ToolBar;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.aboutus_tb)
    ToolBar aboutUsTb;
    @Bind(R.id.aboutus_version)
    TextView tvVersion;

    @Override
    protected int appointLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        // Reads tvVersion, so this must run after the binder has filled that field.
        tvVersion.setText(AppUtils.getAppVersionName(mContext));
    }

    @Override
    protected void initListener() {
        aboutUsTb.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}
