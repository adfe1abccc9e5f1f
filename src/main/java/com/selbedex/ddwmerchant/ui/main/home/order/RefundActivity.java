/*
 * Shows the refund details of one order passed in through its Intent and lets the user confirm the
 * refund. The static getIntent puts the order into the launch Intent. initData reads it back into
 * the order field, which showData and showWeddingInfo use to fill the summary, the wedding section
 * and the money figures. The confirm click sends the order id and the saved access token through
 * OrderController. onNext shows a toast, sets NavigatManager's success result code and closes the
 * screen; onError does nothing, so a failed request leaves the screen open.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.control.OrderController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.ExpandLayout;
import com.selbedex.ddwmerchant.view.order.OrderStatusLayout;
import com.selbedex.ddwmerchant.view.order.WeddingInfoLayout;

import de.devland.esperandro.Esperandro;

public class RefundActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataEntity> {
    private static final String EXTRA_ORDER = "extra_order";
    @Bind(R.id.refund_toolbar)
    ToolBar refundToolbar;
    @Bind(R.id.refund_osl_order_intro)
    OrderStatusLayout refundOslOrderIntro;
    @Bind(R.id.refund_el_wedding)
    ExpandLayout refundElWedding;
    @Bind(R.id.refund_tv_goods_name)
    TextView refundTvGoodsName;
    @Bind(R.id.refund_tv_total_price)
    TextView refundTvTotalPrice;
    @Bind(R.id.refund_tv_penalty)
    TextView refundTvPenalty;
    @Bind(R.id.refund_tv_service_money)
    TextView refundTvServiceMoney;
    @Bind(R.id.refund_tv_reality_money)
    TextView refundTvRealityMoney;
    @Bind(R.id.refund_tv_refund_money)
    TextView refundTvRefundMoney;
    /**
     * Set in initData and read by showData, showWeddingInfo and onClick; it is null before
     * initData runs.
     */
    OrderEntity order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initData() {
        // Precondition: the launch Intent must come from the static getIntent below, so the extras
        // exist and hold an OrderEntity under EXTRA_ORDER.
        order = (OrderEntity) getIntent().getExtras().getSerializable(EXTRA_ORDER);
        showData();
    }

    private void showData() {
        // The order must carry order, case, refund and wedding data, since each is dereferenced
        // here without checks.
        refundOslOrderIntro.fillContent(order.getOrder().getOrderId(), Common.getCompleteTimeStr(order.getOrder().getCreateTime()), order.getOrder().getTypeName());
        showWeddingInfo();
        refundTvGoodsName.setText(String.format(getString(R.string.order_goods_name_format), order.getCaseInfo().getCaseTitle()));
        refundTvTotalPrice.setText(String.format(getString(R.string.money_format_mark), order.getCaseInfo().getCasePrice()));
        // Penalty, service money and the actual amount all come from the refund info. The last
        // line shows the back money again inside the longer refund-amount text.
        refundTvPenalty.setText(String.format(getString(R.string.money_format_mark), order.getRefundInfo().getDamagesMoney()));
        refundTvServiceMoney.setText(String.format(getString(R.string.money_format_mark), order.getRefundInfo().getServiceMoney()));
        refundTvRealityMoney.setText(String.format(getString(R.string.money_format_mark), order.getRefundInfo().getBackMoney()));
        refundTvRefundMoney.setText(String.format(getString(R.string.order_refund_money), order.getRefundInfo().getBackMoney()));
    }

    private void showWeddingInfo() {
        WeddingInfoLayout weddingInfoLayout = new WeddingInfoLayout(mContext);
        // The address and its detail are joined with no separator. The filled layout becomes the
        // content of the expandable wedding section.
        weddingInfoLayout.fillContent(Common.getTimeStr(order.getWedding().getWeddingTime()), order.getWedding().getWeddingAddress() + order.getWedding().getWeddingAddressDetail(), order.getWedding().getWeddingUsername(), order.getWedding().getWeddingPhone());
        refundElWedding.setContentView(weddingInfoLayout);
    }

    /**
     * Shares its name with Activity's no-argument getIntent(), which initData calls; this static
     * two-argument version only builds the launch Intent. initData reads the order back with
     * getSerializable.
     */
    public static Intent getIntent(Context context, OrderEntity orderInfo) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra(EXTRA_ORDER, orderInfo);
        return intent;
    }

    @OnClick(R.id.refund_tv_sure)
    public void onClick() {
        OrderController orderController = new OrderController();
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        // ProgressSubscriber is given this activity as its listener, so the server's answer
        // reaches onNext or onError below.
        orderController.sureRefund(new ProgressSubscriber<BaseDataEntity>(mContext, this), accountSharedPreferences.access_token(), order.getOrder().getOrderId());
    }

    /**
     * Gives no message and sets no result; the screen stays open, so confirm can be tapped again.
     */
    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onNext(BaseDataEntity baseDataEntity) {
        ToastUtils.showToast(mContext, R.string.order_toast_handle_success);
        // Sets NavigatManager's success code as this activity's result before finishing, so a
        // caller that started it for a result receives that code.
        setResult(NavigatManager.RESULT_CODE_SUCCESS);
        finish();
    }
}
