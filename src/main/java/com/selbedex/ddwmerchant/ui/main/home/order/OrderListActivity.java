/*
 * Shows a screen of order lists split into five tabs, each backed by its own OrderListFragment.
 * The base activity's layout and init hooks drive it. initView builds the fragments and their tab
 * titles in matching order, hands both lists to a pager adapter and links the tab strip to the
 * pager. initListener makes the toolbar's left button close the screen.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.adapter.OrdersFragmentPagerAdapter;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.view.ToolBar;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity {
    @Bind(R.id.order_list_toolbar)
    ToolBar orderListToolbar;
    @Bind(R.id.order_list_tbl)
    TabLayout orderListTbl;
    @Bind(R.id.order_list_vp)
    ViewPager orderListVp;
    private ArrayList<Fragment> fragments;
    private OrdersFragmentPagerAdapter pagerAdapter;
    private ArrayList<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // The two lists are built in parallel and passed together to the adapter. So "all" pairs
        // with the all title, "6" with grab, "2" with serving, "3" with refund and "4" with
        // complete; adding or reordering one list means changing the other the same way.
        fragments.add(OrderListFragment.newInstance("all"));
        fragments.add(OrderListFragment.newInstance("6"));
        fragments.add(OrderListFragment.newInstance("2"));
        fragments.add(OrderListFragment.newInstance("3"));
        fragments.add(OrderListFragment.newInstance("4"));
        titles.add(getString(R.string.order_sel_type_all));
        titles.add(getString(R.string.order_sel_type_grab));
        titles.add(getString(R.string.order_sel_type_serving));
        titles.add(getString(R.string.order_sel_type_refund));
        titles.add(getString(R.string.order_sel_type_complete));
        pagerAdapter = new OrdersFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        orderListVp.setAdapter(pagerAdapter);
        // Comes after setAdapter so the tab strip can read the pager's pages and their titles when
        // it builds its tabs.
        orderListTbl.setupWithViewPager(orderListVp);
    }

    @Override
    protected void initListener() {
        orderListToolbar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }
}
