/*
 * Binds the views of the case detail screen. bind resolves each of the seventeen bound ids against
 * the source, requires every one to be present, and assigns the result to the matching field of
 * the activity. unbind sets the same seventeen fields to null so the activity no longer holds its
 * views. Both methods must list the same fields, and each field's type must match its view in the
 * layout or the cast fails.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class CaseDetailActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.order.CaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description such as "field 'caseDetailBanner'" that ButterKnife puts into
   * the error message when the id is missing or the view has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.case_detail_banner, "field 'caseDetailBanner'");
    target.caseDetailBanner = finder.castView(view, R.id.case_detail_banner, "field 'caseDetailBanner'");
    view = finder.findRequiredView(source, R.id.case_detail_tv_case_name, "field 'caseDetailTvCaseName'");
    target.caseDetailTvCaseName = finder.castView(view, R.id.case_detail_tv_case_name, "field 'caseDetailTvCaseName'");
    view = finder.findRequiredView(source, R.id.llyt_empty, "field 'llytEmpty'");
    target.llytEmpty = finder.castView(view, R.id.llyt_empty, "field 'llytEmpty'");
    view = finder.findRequiredView(source, R.id.case_detail_rlv_tags, "field 'caseDetailRlvTags'");
    target.caseDetailRlvTags = finder.castView(view, R.id.case_detail_rlv_tags, "field 'caseDetailRlvTags'");
    view = finder.findRequiredView(source, R.id.case_detail_tv_price, "field 'caseDetailTvPrice'");
    target.caseDetailTvPrice = finder.castView(view, R.id.case_detail_tv_price, "field 'caseDetailTvPrice'");
    // vLine is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.case_detail_tv_preferential_key, "field 'caseDetailTvPreferentialKey'");
    target.caseDetailTvPreferentialKey = finder.castView(view, R.id.case_detail_tv_preferential_key, "field 'caseDetailTvPreferentialKey'");
    view = finder.findRequiredView(source, R.id.case_detail_tv_preferential_value, "field 'caseDetailTvPreferentialValue'");
    target.caseDetailTvPreferentialValue = finder.castView(view, R.id.case_detail_tv_preferential_value, "field 'caseDetailTvPreferentialValue'");
    view = finder.findRequiredView(source, R.id.case_detail_rl_preferential, "field 'caseDetailRlPreferential'");
    target.caseDetailRlPreferential = finder.castView(view, R.id.case_detail_rl_preferential, "field 'caseDetailRlPreferential'");
    // The two expandable ids are bound separately from case_detail_etv below; all three must be
    // findable from the same source.
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandableText'");
    target.expandableText = finder.castView(view, R.id.expandable_text, "field 'expandableText'");
    view = finder.findRequiredView(source, R.id.expandable_tvb_exp_coll, "field 'expandableTvbExpColl'");
    target.expandableTvbExpColl = finder.castView(view, R.id.expandable_tvb_exp_coll, "field 'expandableTvbExpColl'");
    view = finder.findRequiredView(source, R.id.case_detail_etv, "field 'caseDetailEtv'");
    target.caseDetailEtv = finder.castView(view, R.id.case_detail_etv, "field 'caseDetailEtv'");
    view = finder.findRequiredView(source, R.id.order_by_case_tbl, "field 'orderByCaseTbl'");
    target.orderByCaseTbl = finder.castView(view, R.id.order_by_case_tbl, "field 'orderByCaseTbl'");
    // appbar is the AppBarLayout whose scroll offset drives the toolbar fading in the activity.
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.case_viewpager, "field 'vpCase'");
    target.vpCase = finder.castView(view, R.id.case_viewpager, "field 'vpCase'");
    view = finder.findRequiredView(source, R.id.case_detail_toolbar, "field 'caseDetailToolbar'");
    target.caseDetailToolbar = finder.castView(view, R.id.case_detail_toolbar, "field 'caseDetailToolbar'");
    // Last required lookup; if any earlier one throws, none of the later fields are set.
    view = finder.findRequiredView(source, R.id.activity_case_detail_more, "field 'activityCaseDetailMore'");
    target.activityCaseDetailMore = finder.castView(view, R.id.activity_case_detail_more, "field 'activityCaseDetailMore'");
  }

  /**
   * Sets exactly the fields bind assigned to null; a field added to bind must also be cleared
   * here, or the activity keeps a reference to that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.caseDetailBanner = null;
    target.caseDetailTvCaseName = null;
    target.llytEmpty = null;
    target.caseDetailRlvTags = null;
    target.caseDetailTvPrice = null;
    target.vLine = null;
    target.caseDetailTvPreferentialKey = null;
    target.caseDetailTvPreferentialValue = null;
    target.caseDetailRlPreferential = null;
    target.expandableText = null;
    target.expandableTvbExpColl = null;
    target.caseDetailEtv = null;
    target.orderByCaseTbl = null;
    target.appbar = null;
    target.vpCase = null;
    target.caseDetailToolbar = null;
    target.activityCaseDetailMore = null;
  }
}
