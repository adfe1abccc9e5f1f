/*
 * Shared setup for fragments. onAttach captures the context, the host activity and an
 * ImageManager. onCreateView inflates and binds the layout, runs the three subclass hooks and then
 * registers for events, and onDestroyView unregisters. Event registration therefore follows the
 * view, not the fragment: a fragment whose view is destroyed and recreated registers again each
 * time.
 */
package com.selbedex.ddwmerchant.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.control.manager.ImageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类：onCreateView中加载appointLayout()，绑定ButterKnife，再依次调用initView、initListener、
 * initData。视图存在期间注册EventBus。
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;
    protected ImageManager imageManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Read once at attach; it stays set until the next attach.
        mActivity = getActivity();
        imageManager = new ImageManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(appointLayout(), container, false);
        // ButterKnife binds this fragment's fields to views inside the inflated layout, since the
        // fragment has no content view of its own yet.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        initData();
        // The event handlers touch views, so events are received only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the framework tears the view down, so no event arrives for views
        // that are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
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
