/*
 * Gives each screen a shared setup. onCreate fills the mContext, mActivity and imageManager fields
 * and registers the screen with ActivityPageManager. Only after that does it run the layout, view
 * binding and the three subclass hooks. onDestroy marks isFinished, then undoes the event and page
 * registrations before the framework teardown. Subclasses supply the layout and may override the
 * hooks and the event handler.
 */
package com.selbedex.ddwmerchant.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.control.manager.ActivityPageManager;
import com.selbedex.ddwmerchant.control.manager.ImageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类：setContentView(appointLayout())，绑定ButterKnife，再依次调用initView、initListener、
 * initData。存活期间登记在ActivityPageManager中，并注册EventBus。
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity mActivity;
    protected ImageManager imageManager;
    /**
     * Set once onDestroy has run, for callbacks that may arrive after the screen is gone.
     */
    protected boolean isFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // One ImageManager per screen, ready before any hook that may load images.
        imageManager = new ImageManager(this);
        // The screen is listed before its layout loads, so finishAllActivity also reaches a screen
        // still in setup.
        ActivityPageManager.getInstance().addActivity(this);
        setContentView(appointLayout());
        // Bound after setContentView, because ButterKnife finds its views in the content just set.
        ButterKnife.bind(this);
        // Hooks run in this order so listeners attach to views already set up, and data loading,
        // which may update those views, comes last.
        initView();
        initListener();
        initData();
        // Registered after the hooks, so an event never reaches views that are not set up yet.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        isFinished = true;
        // EventBus.register needs at least one @Subscribe method; the handler declared in this
        // class gives every subclass one.
        EventBus.getDefault().unregister(this);
        ActivityPageManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 页面布局
     */
    @LayoutRes
    protected abstract int appointLayout();

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /**
     * 接收EventBus事件，子类按需覆写（覆写的方法不必再加@Subscribe）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
    }
}
