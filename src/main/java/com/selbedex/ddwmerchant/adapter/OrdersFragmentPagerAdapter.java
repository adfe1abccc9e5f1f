package com.selbedex.ddwmerchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * The order list pages: the same fragment-and-title pager as ActiveFragmentAdapter.
 */
public class OrdersFragmentPagerAdapter extends ActiveFragmentAdapter {

    public OrdersFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles);
    }
}
