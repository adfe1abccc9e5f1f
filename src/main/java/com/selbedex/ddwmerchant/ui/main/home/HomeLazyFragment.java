/*
 * Container fragment that, on its first lazy view creation, adds a HomeFragment child tagged with
 * HomeFragment's class name. It shows that child again after a restore and whenever this fragment
 * becomes visible.
 */
package com.selbedex.ddwmerchant.ui.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseLazyFragment;

public class HomeLazyFragment extends BaseLazyFragment {

    /***
     * 创建实例
     */
    public static HomeLazyFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeLazyFragment fragment = new HomeLazyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the child HomeFragment is shown again.
        if (savedInstanceState != null) {
            checkShow();
        }
    }

    /***
     * 隐藏与显示消息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible is handled; hiding this fragment leaves the child's own
        // hidden flag as it is.
        if (!hidden) {
            checkShow();
        }
    }


    /**
     * Does nothing when no child carries HomeFragment's tag.
     */
    private void checkShow() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        if (fragment != null) {
            // commit() is asynchronous, so the show takes effect on a later pass of the main
            // thread, not before this method returns.
            fragmentManager.beginTransaction().show(fragment).commit();
        }
    }


    /**
     * 初始化懒加载fragment
     */
    @Override
    protected void initLazyView(@Nullable Bundle saveInstanceState) {
        // With saved state, the child fragment manager restores the HomeFragment itself, so adding
        // one here as well would put a second copy in lazy_fl_container. The tag has to stay equal
        // to the one checkShow searches for.
        if (saveInstanceState == null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.lazy_fl_container, HomeFragment.newInstance(), HomeFragment.class.getName()).commit();
        }
    }
}
