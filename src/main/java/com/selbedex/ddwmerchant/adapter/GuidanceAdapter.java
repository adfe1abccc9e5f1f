/*
 * Pages a fixed list of prepared views. instantiateItem adds the view at the position to the
 * container and returns that same view as the page key, so isViewFromObject compares by identity
 * and destroyItem removes the page by that key.
 */
package com.selbedex.ddwmerchant.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Guide pages: each page is one of the given views, in order.
 */
public class GuidanceAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public GuidanceAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must have removed it before the same
        // page is instantiated again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
