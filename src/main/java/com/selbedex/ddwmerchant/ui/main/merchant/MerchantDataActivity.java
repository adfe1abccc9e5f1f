/*
 * Shows the merchant's store profile, read entirely from the stored account preferences rather
 * than requested from the server. initView loads the cover image and the round logo, fills the
 * text fields, and lays out the comma-separated service range as a grid with three entries per
 * line. initListener sends clicks on the back area and on the edit text to onClick, which either
 * finishes the screen or opens the edit screen.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.manager.ImageManager;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;

import de.devland.esperandro.Esperandro;

public class MerchantDataActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_merchant_detail_back)
    LinearLayout llBack;            //返回
    @Bind(R.id.iv_merchant_detail_cover)
    ImageView ivCover;              //店铺封面
    @Bind(R.id.iv_merchant_detail_logo)
    ImageView ivLogo;               //店铺LOGO
    @Bind(R.id.tv_merchant_detail_name)
    TextView tvName;                //店铺名称
    @Bind(R.id.tv_merchant_detail_product)
    TextView tvProduct;             //服务/商品
    @Bind(R.id.tv_merchant_detail_number)
    TextView tvMerchantNum;         //编号：xxxxxx
    @Bind(R.id.tv_merchant_detail_summary)
    TextView tvSummery;             //商家简介
    @Bind(R.id.tv_merchant_detail_phone)
    TextView tvPhone;               //商家电话
    @Bind(R.id.tv_merchant_detail_email)
    TextView tvEmail;               //邮箱
    @Bind(R.id.tv_merchant_detail_address)
    TextView tvAddress;             //地址
    @Bind(R.id.tv_merchant_detail_range)
    TextView tvServiceRange;        //服务范围
    @Bind(R.id.tv_merchant_detail_edit)
    TextView tvEdit;                //编辑

    @Override
    protected int appointLayout() {
        return R.layout.activity_merchant_data;
    }

    @Override
    protected void initView() {
        // The views are filled only here. Nothing in this class fills them again after the edit
        // screen returns.
        ImageManager imageManager = new ImageManager(mContext);
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        imageManager.loadUrlImage(accountSharedPreferences.store_cover_img(), ivCover);
        imageManager.loadCircleImage(accountSharedPreferences.store_logo(), ivLogo, 78);
        tvName.setText(accountSharedPreferences.store_name());
        tvMerchantNum.setText(String.format(getString(R.string.main_home_service_merchant), accountSharedPreferences.merchantId()));
        tvProduct.setText(String.format(getString(R.string.main_home_product), accountSharedPreferences.productNum()));
        tvPhone.setText(accountSharedPreferences.store_telephone());
        tvEmail.setText(accountSharedPreferences.store_email());
        tvAddress.setText(accountSharedPreferences.detailAddress());

        // 每项补齐为8个字符，每行3项
        String[] area = accountSharedPreferences.serviceRange().split(",");
        StringBuffer sb = new StringBuffer();
        String temp_area;
        // The loop counts from 1 so that i % 3 marks every third entry. With five entries, a
        // newline follows only the third, and the last line ends without a trailing newline.
        for (int i = 1; i <= area.length; i++) {
            // Fourteen tabs make the string at least fourteen characters long, so substring(0, 8)
            // cannot go out of range. An entry of eight or more characters is cut to its first
            // eight, and "Haidian" becomes "Haidian" plus one tab. An empty stored range still
            // splits into one empty entry, which prints as eight tabs.
            temp_area = area[i - 1] + "\t\t\t\t\t\t\t\t\t\t\t\t\t\t";
            temp_area = temp_area.substring(0, 8);
            sb.append(temp_area);
            if (i % 3 == 0) {
                sb.append("\n");
            }
        }
        tvServiceRange.setText(sb.toString());
        tvSummery.setText(accountSharedPreferences.summary());
    }

    @Override
    protected void initListener() {
        llBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other id is ignored. Only the two views registered in initListener reach this
        // method.
        switch (v.getId()) {
            case R.id.ll_merchant_detail_back:
                finish();
                break;
            case R.id.tv_merchant_detail_edit:
                NavigatManager.gotoMerchantEdit(mContext);
                break;
        }
    }
}
