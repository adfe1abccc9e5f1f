/*
 * Settings page whose entries open customer service, about, feedback or login screens through
 * NavigatManager, or show a clear-cache dialog. initView creates the dialog once, initListener
 * sends every entry's click to onClick, and initData sets the login entry's label to log out.
 * Logging out ends the RongIM session, stops JPush, clears the saved account and then opens login.
 */
package com.selbedex.ddwmerchant.ui.main.home.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.widget.dialogs.ClearCacheDialogFragment;

import de.devland.esperandro.Esperandro;

import io.rong.imkit.RongIM;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.setting_tv_customer)
    TextView tvCustomer;
    @Bind(R.id.setting_tv_about)
    TextView tvAbout;
    @Bind(R.id.setting_tv_clear)
    TextView tvClear;
    @Bind(R.id.setting_tv_feedback)
    TextView tvFeedback;
    @Bind(R.id.setting_tv_login)
    TextView tvLogin;
    @Bind(R.id.setting_tb)
    ToolBar toolBar;

    /**
     * Created in initView and reused for every clear-cache click, so onClick depends on initView
     * having run.
     */
    ClearCacheDialogFragment clearCacheDialogFragment;


    /**
     * SettingLazyFragment adds the page through this factory, tagged with the class name.
     */
    public static SettingFragment newInstance() {

        Bundle args = new Bundle();

        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int appointLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
        clearCacheDialogFragment=new ClearCacheDialogFragment();
    }

    @Override
    protected void initListener() {
        tvAbout.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvCustomer.setOnClickListener(this);
        tvFeedback.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Sets the login entry's label in code, so whatever text the layout gives it is replaced.
        tvLogin.setText(getString(R.string.setting_login_out));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_tv_customer:
                NavigatManager.gotoCustomService(mContext);
                break;
            case R.id.setting_tv_about:
                NavigatManager.gotoAboutUs(mContext);
                break;
            case R.id.setting_tv_clear:
                // Shows the dialog in the manager that holds this fragment, tagged with this
                // class's name.
                clearCacheDialogFragment.show(getFragmentManager(),SettingFragment.class.getName());
                break;
            case R.id.setting_tv_feedback:
                NavigatManager.gotoFeedback(mContext);
                break;
            case R.id.setting_tv_login:
                // Order matters: sessions are ended and the account preferences cleared before the
                // login screen opens, so login starts with no saved token.
                RongIM.getInstance().logout();
                JPushInterface.stopPush(mContext);
                AccountSharedPreferences accountSharedPreferences= Esperandro.getPreferences(AccountSharedPreferences.class,mContext);
                accountSharedPreferences.clear();
                NavigatManager.gotoLogin(mContext);
                break;
        }
    }
}
