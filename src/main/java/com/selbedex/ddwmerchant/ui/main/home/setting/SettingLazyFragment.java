/*
 * Hosts SettingFragment as a child, found by its class name as tag. The child is added only on a
 * fresh create, and the existing one is shown again after a restore or whenever this fragment
 * becomes visible.
 */
package com.selbedex.ddwmerchant.ui.main.home.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseLazyFragment;

/**
 *  设置
 */
public class SettingLazyFragment extends BaseLazyFragment {
    public static SettingLazyFragment newInstance() {

        Bundle args = new Bundle();

        SettingLazyFragment fragment = new SettingLazyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance already holds the child, so it is shown rather than added again.
        if(savedInstanceState!=null){
            checkShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            checkShow();
        }
    }

    private void checkShow(){
        FragmentManager fragmentManager=getChildFragmentManager();
        Fragment fragment=fragmentManager.findFragmentByTag(SettingFragment.class.getName());
        // If the child has not been added yet, nothing happens here; initLazyView adds it.
        if(fragment!=null){
            fragmentManager.beginTransaction().show(fragment).commit();
        }
    }


    @Override
    protected void initLazyView(@Nullable Bundle saveInstanceState) {
        // Skipped on restore, since the child manager then recreates SettingFragment itself and
        // adding it again would leave two.
        if(saveInstanceState==null){
            FragmentTransaction ft=getChildFragmentManager().beginTransaction();
            ft.add(R.id.lazy_fl_container,SettingFragment.newInstance(),SettingFragment.class.getName()).commit();
        }
    }

}
