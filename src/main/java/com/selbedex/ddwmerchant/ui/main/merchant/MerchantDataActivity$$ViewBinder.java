/*
 * Connects the twelve views of the merchant detail layout to MerchantDataActivity's fields, with
 * one lookup and one cast per field, and unbind sets every one of them back to null. The click
 * targets llBack and tvEdit are bound the same way as the display views.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selbedex.ddwmerchant.R;

public class MerchantDataActivity$$ViewBinder<T extends MerchantDataActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted field name if its id is absent from source,
     * so every one of these ids must exist in the layout being bound.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is cast to the field's declared type, LinearLayout in the activity. If the
        // layout uses another view type for this id, this cast fails.
        view = finder.findRequiredView(source, R.id.ll_merchant_detail_back, "field 'llBack'");
        target.llBack = finder.castView(view, R.id.ll_merchant_detail_back, "field 'llBack'");
        view = finder.findRequiredView(source, R.id.iv_merchant_detail_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_merchant_detail_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.iv_merchant_detail_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_merchant_detail_logo, "field 'ivLogo'");
        view = finder.findRequiredView(source, R.id.tv_merchant_detail_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_merchant_detail_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_merchant_detail_product, "field 'tvProduct'");
        target.tvProduct = finder.castView(view, R.id.tv_merchant_detail_product, "field 'tvProduct'");
        view = finder.findRequiredView(source, R.id.tv_merchant_detail_number, "field 'tvMerchantNum'");
        target.tvMerchantNum = finder.castView(view, R.id.tv_merchant_detail_number, "field 'tvMerchantNum'");
        // The field is named tvSummery while the id is tv_merchant_detail_summary. The quoted name
        // must match the field, not the id.
        view = finder.findRequiredView(source, R.id.tv_merchant_detail_summary, "field 'tvSummery'");
        target.tvSummery = finder.castView(view, R.id.tv_merchant_detail_summary, "field 'tvSummery'");
        view = finder.findRequiredView(source, R.id.tv_merchant_detail_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_merchant_detail_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_merchant_detail_email, "field 'tvEmail'");
        target.tvEmail = finder.castView(view, R.id.tv_merchant_detail_email, "field 'tvEmail'");
        view = finder.findRequiredView(source, R.id.tv_merchant_detail_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_merchant_detail_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_merchant_detail_range, "field 'tvServiceRange'");
        target.tvServiceRange = finder.castView(view, R.id.tv_merchant_detail_range, "field 'tvServiceRange'");
        view = finder.findRequiredView(source, R.id.tv_merchant_detail_edit, "field 'tvEdit'");
        target.tvEdit = finder.castView(view, R.id.tv_merchant_detail_edit, "field 'tvEdit'");
    }

    /**
     * Nulls all twelve fields so the activity stops referencing the view tree. Any field added to
     * bind must also be cleared here.
     */
    @Override public void unbind(T target) {
        target.llBack = null;
        target.ivCover = null;
        target.ivLogo = null;
        target.tvName = null;
        target.tvProduct = null;
        target.tvMerchantNum = null;
        target.tvSummery = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvAddress = null;
        target.tvServiceRange = null;
        target.tvEdit = null;
    }
}
