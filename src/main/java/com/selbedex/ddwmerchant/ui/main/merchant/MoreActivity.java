/*
 * Shows the activity_more layout under a toolbar whose left button closes the screen. Apart from
 * naming that layout, the class adds nothing else to BaseActivity.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.view.ToolBar;

public class MoreActivity extends BaseActivity {

    @Bind(R.id.more_tb)
    ToolBar moreTb;

    @Override
    protected int appointLayout() {
        return R.layout.activity_more;
    }

    @Override
    protected void initListener() {
        moreTb.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                MoreActivity.this.finish();
            }
        });
    }
}
