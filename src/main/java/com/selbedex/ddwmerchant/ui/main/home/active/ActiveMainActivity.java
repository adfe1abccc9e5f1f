/*
 * Hosts three activity lists, each an ActiveFragment with its own type, in a ViewPager with a tab
 * strip above it, and decides where back navigation leads. initView reads the `isNotify` extra,
 * and initData builds the fragments and tab titles and hands them to the pager adapter. The
 * toolbar's back button and the system back key share one rule: with `isNotify` set they open main
 * on its message tab and then finish, and otherwise they only finish.
 */
package com.selbedex.ddwmerchant.ui.main.home.active;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.ActiveFragmentAdapter;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.view.ToolBar;

import java.util.ArrayList;

public class ActiveMainActivity extends BaseActivity  {

    @Bind(R.id.tb_active_main)
    ToolBar tbActiveMain;
    @Bind(R.id.order_by_type_tbl)
    TabLayout tlTab;
    @Bind(R.id.vp_active)
    ViewPager vpActive;
    private ActiveFragmentAdapter adapter;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> tabList;
    /**
     * false unless the starting intent carries `isNotify` true.
     */
    private boolean isNotify=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_active_main;
    }

    @Override
    protected void initView() {
        isNotify= getIntent().getBooleanExtra("isNotify",false);
    }

    @Override
    protected void initListener() {
        tbActiveMain.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                if (isNotify){
                    // When opened with `isNotify`, main is started on its message tab before
                    // finishing. Otherwise the screen just closes.
                    NavigatManager.gotoMain(ActiveMainActivity.this,MainActivity.TAG_MESSAGE);
                    finish();
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; this repeats the toolbar's branching, so the two back
        // paths behave alike.
        if (isNotify){
            NavigatManager.gotoMain(ActiveMainActivity.this,MainActivity.TAG_MESSAGE);
            finish();
        }else {
            finish();
        }
    }

    @Override
    protected void initData() {
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        // The fragment types 1, 0 and 2 are added in the same order as the titles hot, all and
        // mine below, so both lists must keep the same order and length.
        fragmentList.add(ActiveFragment.newInstance(1));
        fragmentList.add(ActiveFragment.newInstance(0));
        fragmentList.add(ActiveFragment.newInstance(2));
        tabList.add(getString(R.string.hot));
        tabList.add(getString(R.string.all));
        tabList.add(getString(R.string.mine));
        adapter = new ActiveFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vpActive.setAdapter(adapter);
        // This is called after setAdapter, so the tab strip builds its tabs from the adapter's
        // page titles and follows page changes.
        tlTab.setupWithViewPager(vpActive);
    }

}
