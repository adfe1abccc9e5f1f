/*
 * Wires FollowFlowActivity's ten view fields to their layout ids in bind: the toolbar, the six
 * step items, the scroll view, the pull-to-refresh frame and the content container. unbind nulls
 * all ten.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.view.View;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class FollowFlowActivity$$ViewBinder<T extends com.selbedex.ddwmerchant.ui.main.home.order.FollowFlowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent. castView
    // then casts to the field's declared type, so removing or retyping any of these ids in the
    // layout breaks binding.
    view = finder.findRequiredView(source, R.id.of_toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.of_toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.of_fil_objectives, "field 'ofFilObjectives'");
    target.ofFilObjectives = finder.castView(view, R.id.of_fil_objectives, "field 'ofFilObjectives'");
    view = finder.findRequiredView(source, R.id.of_fil_tools, "field 'ofFilTools'");
    target.ofFilTools = finder.castView(view, R.id.of_fil_tools, "field 'ofFilTools'");
    view = finder.findRequiredView(source, R.id.of_fil_purchasing, "field 'ofFilPurchasing'");
    target.ofFilPurchasing = finder.castView(view, R.id.of_fil_purchasing, "field 'ofFilPurchasing'");
    view = finder.findRequiredView(source, R.id.of_fil_flower, "field 'ofFilFlower'");
    target.ofFilFlower = finder.castView(view, R.id.of_fil_flower, "field 'ofFilFlower'");
    view = finder.findRequiredView(source, R.id.of_fil_overall, "field 'ofFilOverall'");
    target.ofFilOverall = finder.castView(view, R.id.of_fil_overall, "field 'ofFilOverall'");
    view = finder.findRequiredView(source, R.id.of_fil_spot, "field 'ofFilSpot'");
    target.ofFilSpot = finder.castView(view, R.id.of_fil_spot, "field 'ofFilSpot'");
    view = finder.findRequiredView(source, R.id.of_sv, "field 'ofSv'");
    target.ofSv = finder.castView(view, R.id.of_sv, "field 'ofSv'");
    view = finder.findRequiredView(source, R.id.of_pfl, "field 'ofPfl'");
    target.ofPfl = finder.castView(view, R.id.of_pfl, "field 'ofPfl'");
    view = finder.findRequiredView(source, R.id.of_ll_container, "field 'ofLlContainer'");
    target.ofLlContainer = finder.castView(view, R.id.of_ll_container, "field 'ofLlContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field stops the activity from holding views after release; a field added to
    // bind needs its own line here.
    target.toolBar = null;
    target.ofFilObjectives = null;
    target.ofFilTools = null;
    target.ofFilPurchasing = null;
    target.ofFilFlower = null;
    target.ofFilOverall = null;
    target.ofFilSpot = null;
    target.ofSv = null;
    target.ofPfl = null;
    target.ofLlContainer = null;
  }
}
