/*
 * WeChat callback entry point; WXCallbackActivity does all the handling, and onCreate adds nothing
 * to it.
 */
package com.selbedex.ddwmerchant.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
