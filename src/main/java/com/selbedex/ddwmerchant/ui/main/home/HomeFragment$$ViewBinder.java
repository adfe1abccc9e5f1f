/*
 * Connects a HomeFragment to its inflated layout and later releases it. bind finds each view by
 * resource id through the Finder and stores nine of them in the fragment's fields. It also
 * attaches a debouncing click listener to eight views, and each listener forwards to the
 * fragment's single onClick(View), which switches on the view id. unbind is meant to follow bind
 * and only clears the nine fields. Field names and ids here have to match the @Bind and @OnClick
 * annotations in HomeFragment.
 */
package com.selbedex.ddwmerchant.ui.main.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selbedex.ddwmerchant.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, with a message naming the quoted field or method, when an id is
   * missing from the source. A layout without one of these ids therefore fails at bind time rather
   * than leaving a null field. The same view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_iv_head, "field 'homeIvHead' and method 'onClick'");
    target.homeIvHead = finder.castView(view, R.id.home_iv_head, "field 'homeIvHead'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap on the head image opens the merchant manager once. target is final so
    // the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_iv_cover, "field 'homeIvCover'");
    target.homeIvCover = finder.castView(view, R.id.home_iv_cover, "field 'homeIvCover'");
    view = finder.findRequiredView(source, R.id.home_tv_merchant_name, "field 'homeTvMerchantName'");
    target.homeTvMerchantName = finder.castView(view, R.id.home_tv_merchant_name, "field 'homeTvMerchantName'");
    view = finder.findRequiredView(source, R.id.home_rl_tip, "field 'homeRlTip'");
    target.homeRlTip = finder.castView(view, R.id.home_rl_tip, "field 'homeRlTip'");
    view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    target.homeBanner = finder.castView(view, R.id.home_banner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'");
    target.homeToolbar = finder.castView(view, R.id.home_toolbar, "field 'homeToolbar'");
    view = finder.findRequiredView(source, R.id.home_tv_case_num, "field 'homeTvCaseNum'");
    target.homeTvCaseNum = finder.castView(view, R.id.home_tv_case_num, "field 'homeTvCaseNum'");
    view = finder.findRequiredView(source, R.id.home_tv_go_grab, "field 'homeGrab' and method 'onClick'");
    target.homeGrab = finder.castView(view, R.id.home_tv_go_grab, "field 'homeGrab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_tv_merchant_number, "field 'homeMerchantNum'");
    target.homeMerchantNum = finder.castView(view, R.id.home_tv_merchant_number, "field 'homeMerchantNum'");
    // mvl_order_manager, mvl_grab, mvl_income, mvl_event, mvl_more and mvl_merchant are click
    // sources only: they get a listener but no field, so unbind never touches them.
    view = finder.findRequiredView(source, R.id.mvl_order_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mvl_grab, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mvl_income, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mvl_event, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mvl_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mvl_merchant, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same nine fields that bind set, so the fragment no longer refers to the old view
   * tree. The click listeners and the target they captured stay on those views.
   */
  @Override public void unbind(T target) {
    target.homeIvHead = null;
    target.homeIvCover = null;
    target.homeTvMerchantName = null;
    target.homeRlTip = null;
    target.homeBanner = null;
    target.homeToolbar = null;
    target.homeTvCaseNum = null;
    target.homeGrab = null;
    target.homeMerchantNum = null;
  }
}
