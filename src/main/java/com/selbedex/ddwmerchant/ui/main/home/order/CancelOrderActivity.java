/*
 * Cancel-order screen that gives its layout to the base activity and has a static factory for the
 * Intent that starts it with an order id. The toolbar and radio group are set by the view binder,
 * and onCreate and initListener add no behaviour yet.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.view.CustomRadioGroup;
import com.selbedex.ddwmerchant.view.ToolBar;

public class CancelOrderActivity extends BaseActivity {

    /**
     * Extra key under which getIntent stores the order id; any code that reads the id must use
     * this same key.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";

    @Bind(R.id.cancel_order_toolbar)
    ToolBar cancelOrderToolbar;
    @Bind(R.id.cancel_order_rg)
    CustomRadioGroup cancelOrderRg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void initListener() {

    }


    /**
     * 获取启动此类的Intent
     *
     * @param context context
     * @param orderId 订单id
     * @return intent
     */
    public static Intent getIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CancelOrderActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }


}
