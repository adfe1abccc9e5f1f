/*
 * Hosts the withdraw flow as three tabs: an apply-for-withdrawal page and two withdrawal record
 * lists that differ by status. initView reads the withdrawable amount and the authentication
 * status from the launching intent. initData uses both values, so it must run after initView.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.ActiveFragmentAdapter;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.Constants;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.ui.main.WebViewActivity;
import com.selbedex.ddwmerchant.view.ToolBar;

import java.util.ArrayList;

/**
 * 提现页面
 */
public class WithdrawActivity extends BaseActivity {
    @Bind(R.id.tb_withdraw)
    ToolBar tbWithdraw;
    @Bind(R.id.authentic_by_type_tbl)
    TabLayout tlTab;
    @Bind(R.id.vp_withdraw)
    ViewPager vpWithdraw;

    private boolean isNotify=false;
    //标签标题列表
    private ArrayList<String> tabList;
    //分页列表
    private ArrayList<Fragment> fragmentList;
    //fragment适配器
    private ActiveFragmentAdapter adapter;
    //可提取金额
    private String money="";
    //提现认证状态
    private String authenticStates = Constants.NOT_AUTHENTIC;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int appointLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        //获取可提取金额
        money=getIntent().getStringExtra("money");
        //提现认证状态
        authenticStates=getIntent().getStringExtra("authenticStates");
    }

    @Override
    protected void initListener() {
        tbWithdraw.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        tbWithdraw.setRightButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                // The right toolbar button opens the withdrawal help page in the in-app web view
                // with the question type.
                NavigatManager.gotoWebPage(WithdrawActivity.this,WebViewActivity.TYPE_QUESTION,"http://help.example/index.php/Business/ActivityView/question.html");
            }
        });
    }

    @Override
    protected void initData() {
        //初始化数据
        tabList = new ArrayList<>();
        fragmentList = new ArrayList();

        //添加分页及数据
        fragmentList.add(ApplyWithdrawFragment.newInstance(money,authenticStates));

        fragmentList.add(WithdrawListFragment.newInstance(WithdrawListFragment.STATUS_WITHDRAWING));

        fragmentList.add(WithdrawListFragment.newInstance(WithdrawListFragment.STATUS_WITHDRAWED));

        // Titles are added in the same order as the fragments, and both lists are handed to the
        // adapter together.
        tabList.add(getString(R.string.apply_for_deposit));
        tabList.add(getString(R.string.withdrawing_deposit));
        tabList.add(getString(R.string.withdrawed_deposit));
        adapter = new ActiveFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vpWithdraw.setAdapter(adapter);
        // Linking the tab layout after the adapter is set lets it build one tab per page and keep
        // tab selection and swiping in step.
        tlTab.setupWithViewPager(vpWithdraw);
    }
}
