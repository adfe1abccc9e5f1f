/*
 * Shows the merchant's personal and business authentication pages in a swipeable pager under a
 * toolbar and tabs. initData reads the stored authentication state, builds the two fragments and
 * their tab titles in matching order, and hands both lists to ActiveFragmentAdapter. The toolbar's
 * back button and the system back key follow one shared exit rule driven by isNotify. initView
 * sets that flag, and the listeners read it later.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.content.Intent;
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
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

public class AuthenticActivity extends BaseActivity {

    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> tabList;
    private ActiveFragmentAdapter adapter;

    @Bind(R.id.tb_authentic)
    ToolBar tbAuthentic;
    @Bind(R.id.authentic_by_type_tbl)
    TabLayout tlTab;
    @Bind(R.id.vp_authentic)
    ViewPager vpAuthentic;

    /**
     * Read from the "isNotify" extra. When true, leaving this screen opens the main screen on its
     * message tab before it finishes.
     */
    private boolean isNotify = false;
    /**
     * Holds the stored authentication state once initData has run. The "0" default is always
     * replaced before the comparison with Constants.NOT_AUTHENTIC.
     */
    private String authenticStates = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_authentic;
    }

    @Override
    protected void initView() {
        // Setting the flag here is enough for both exit paths, because they read isNotify only
        // when a click or back press happens, not when the listener is registered.
        isNotify = getIntent().getBooleanExtra("isNotify", false);
    }

    @Override
    protected void initListener() {
        tbAuthentic.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                if (isNotify) {
                    NavigatManager.gotoMain(AuthenticActivity.this, MainActivity.TAG_MESSAGE);
                    AuthenticActivity.this.finish();
                } else {
                    AuthenticActivity.this.finish();
                }
            }
        });
    }

    /**
     * Replaces the default back handling entirely, since super.onBackPressed is never called. Keep
     * this branch in step with the toolbar listener above, or the two ways out of the screen will
     * behave differently.
     */
    @Override
    public void onBackPressed() {
        if (isNotify) {
            NavigatManager.gotoMain(AuthenticActivity.this, MainActivity.TAG_MESSAGE);
            AuthenticActivity.this.finish();
        } else {
            AuthenticActivity.this.finish();
        }
    }

    @Override
    protected void initData() {
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        authenticStates = accountSharedPreferences.authenticStates();
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();

        // Fragments and titles are added in the same order, so index 0 is the personal page and
        // index 1 is the business page. Both lists go together into the adapter, so they must keep
        // the same length and order.
        fragmentList.add(AuthenticPersonalFragment.newInstance());
        fragmentList.add(AuthenticBusinessFragment.newInstance());
        tabList.add(getString(R.string.merchant_authentic_personal_my));
        tabList.add(getString(R.string.merchant_authentic_business_my));

        adapter = new ActiveFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        vpAuthentic.setAdapter(adapter);
        // Tabs are linked to the pager only when the merchant is not authenticated. Otherwise the
        // pages still swipe, but the TabLayout gets no titles from the adapter.
        if (Constants.NOT_AUTHENTIC.equals(authenticStates)) {
            tlTab.setupWithViewPager(vpAuthentic);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
