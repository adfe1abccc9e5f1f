/*
 * Shows the splash layout for 1.5 seconds, then routes the user by comparing the stored version
 * code with the installed one and by checking saved account data. `BreakThread` is never started
 * as a thread; it is only posted as a Runnable to a Handler made on the main thread, so `run`
 * executes on the UI thread. Back press and `onDestroy` both remove the pending callback, so no
 * routing happens after the screen has gone.
 */
package com.selbedex.ddwmerchant.ui;

import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.InstrumentedActivity;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.model.sharedpreferences.VersionSharedPreferences;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.utils.AppUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;

import de.devland.esperandro.Esperandro;

/**
 * 启动页
 */
public class SplashActivity extends InstrumentedActivity {

    private BreakThread mBreakThread;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mBreakThread = new BreakThread();
        mHandler = new Handler();
        // The same instance is kept in a field so that `removeCallbacks` can later cancel exactly
        // this post.
        mHandler.postDelayed(mBreakThread, 1500);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mHandler.removeCallbacks(mBreakThread);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash destroyed before the delay ends (e.g. on rotation) routes no more.
        mHandler.removeCallbacks(mBreakThread);
    }

    class BreakThread extends Thread {
        @Override
        public void run() {

            VersionSharedPreferences versionSharedPreferences = Esperandro.getPreferences(VersionSharedPreferences.class, SplashActivity.this);
            AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, SplashActivity.this);
            // A mismatch, such as a first install or an update, records the new code and shows the
            // guide, so the guide appears once per version code.
            if (versionSharedPreferences.version_code() == AppUtils.getAppVersionCode(SplashActivity.this)) {
                // A saved token goes home; a store name without a token goes to merchant editing;
                // with neither saved, the user goes to login.
                if (!StringUtils.isEmpty(accountSharedPreferences.access_token())) {
                    NavigatManager.gotoMain(SplashActivity.this, MainActivity.TAG_HOME);
                } else if (!StringUtils.isEmpty(accountSharedPreferences.store_name())){
                    NavigatManager.gotoMerchantEdit(SplashActivity.this);
                } else {
                    NavigatManager.gotoLogin(SplashActivity.this);
                }
            } else {
                versionSharedPreferences.version_code(AppUtils.getAppVersionCode(SplashActivity.this));
                NavigatManager.gotoGuidence(SplashActivity.this);
            }

            // Runs after every branch, so back from the next screen does not return to the splash.
            finish();
        }
    }
}
