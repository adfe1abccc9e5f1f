/*
 * Shows one case order. The screen reads an order id from its launch intent, asks OrderController
 * for that order's detail using the saved access token, and fills in the status block, email,
 * total price and case summary when the reply reaches onNext. The content container is made
 * visible only when data arrives. Other screens open it through the static getIntent helper, which
 * stores the id under the same key that initData reads back.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.control.OrderController;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.GoodsInfoLayout;
import com.selbedex.ddwmerchant.view.order.OrderStatusLayout;

import de.devland.esperandro.Esperandro;

/**
 * 方案订单
 */
public class CaseOrderDetailActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataEntity<OrderEntity>> {

    @Bind(R.id.cod_container)
    LinearLayout codLlContainer;
    @Bind(R.id.cod_toolbar)
    ToolBar codToolbar;
    @Bind(R.id.cod_osl)
    OrderStatusLayout codOsl;
    @Bind(R.id.cod_tv_email)
    TextView codTvEmail;
    @Bind(R.id.cod_gil)
    GoodsInfoLayout codGil;
    @Bind(R.id.cod_tv_price)
    TextView codTvPrice;

    /**
     * Intent extra key written by getIntent(Context, String) and read in initData; both sides must
     * use this constant.
     */
    private static final String EXTRA_ORDER_ID = "extra_id";
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState
        );
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_case_order_detail;
    }

    @Override
    protected void initListener() {
        codToolbar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Expects the extras bundle that getIntent(Context, String) sets; the id read here is sent
        // with the detail request below.
        orderId = getIntent().getExtras().getString(EXTRA_ORDER_ID);
        OrderController orderController = new OrderController();
        AccountSharedPreferences sharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        // The ProgressSubscriber gets this activity as its listener, so the reply comes back to
        // onNext or onError below.
        orderController.getOrderDetail(new ProgressSubscriber<BaseDataEntity<OrderEntity>>(mContext, this), sharedPreferences.access_token(),orderId);
    }

    /**
     * 获取当前Activity的Intent
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, CaseOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, id);
        return intent;
    }

    @Override
    public void onError(int errorCode) {
        // Only a cancelled request closes the screen; any other code leaves it open with whatever it
        // showed before.
        if (errorCode == ApiConstants.CANCEL_REQUEST) {
            finish();
        }
    }

    @Override
    public void onNext(BaseDataEntity<OrderEntity> model) {
        // The container stays hidden until the first successful reply; the check leaves visibility
        // alone on later replies.
        if (codLlContainer.getVisibility() != View.VISIBLE) {
            codLlContainer.setVisibility(View.VISIBLE);
        }
        OrderEntity data = model.getData();

        // The status layout receives the order id, the create time formatted by Common.getTimeStr,
        // and the type name.
        codOsl.fillContent(data.getOrder().getOrderId(), Common.getTimeStr(data.getOrder().getCreateTime()), data.getOrder().getTypeName());
        codTvEmail.setText(data.getOrder().getEmail());
        // The total price is inserted into the money_format_mark string resource through
        // String.format.
        codTvPrice.setText(String.format(getString(R.string.money_format_mark), data.getOrder().getOrderAllPrice()));
        // The same case price is passed in both price positions of fillContent.
        int casePrice = data.getCaseInfo().getCasePrice();
        codGil.fillContent(data.getCaseInfo().getCaseCoverImg(), data.getCaseInfo().getCaseTitle(), casePrice, casePrice);
    }

}
