/*
 * Outer container for the message tab that hosts a single MessageFragment in lazy_fl_container,
 * tagged with MessageFragment's class name. initLazyView adds the child only on a fresh start;
 * after recreation the fragment manager restores it. checkShow finds the child by that tag and
 * shows it, both when this container is recreated and when it becomes visible again.
 */
package com.selbedex.ddwmerchant.ui.main.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseLazyFragment;

/**
 * 消息 -- 外层容器
 */
public class MessageLazyFragment extends BaseLazyFragment {

    public static MessageLazyFragment newInstance() {
        Bundle args = new Bundle();
        MessageLazyFragment fragment = new MessageLazyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation, when the restored child is looked up by tag and shown.
        if (savedInstanceState != null) {
            checkShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkShow();
        }
    }

    /**
     * Does nothing when no fragment with that tag exists, for example before initLazyView has
     * added one.
     */
    private void checkShow() {
        FragmentManager manager = getChildFragmentManager();
        Fragment fragment = manager.findFragmentByTag(MessageFragment.class.getName());
        if (null != fragment) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.show(fragment).commit();
        }
    }

    @Override
    protected void initLazyView(@Nullable Bundle saveInstanceState) {
        // Skipped on recreation because the fragment manager restores the child itself; adding it
        // again would put a second copy in the container.
        if (null == saveInstanceState) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.lazy_fl_container, MessageFragment.newInstance(), MessageFragment.class.getName()).commit();
        }
    }

}
