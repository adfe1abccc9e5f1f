/*
 * Screen where the user adjusts an order's price up or down by a whole amount and submits the
 * change. initData reads the order from the launching intent and fills the status header, the
 * total and a money breakdown. A switch sets the direction, and each edit of the amount field
 * calls showReckonWay, which redraws the base-plus-or-minus-change formula and the resulting
 * price. The confirm button validates the amount and opens a confirmation dialog whose positive
 * button sends a signed string to OrderController.updatePrice. On success SureListener returns the
 * new prices and the signed change as the activity result.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.selbedex.ddwmerchant.model.ChangePriceResultEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.ServiceMoneyEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.SwitchButton;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.ExpandContentItemLayout;
import com.selbedex.ddwmerchant.view.order.ExpandLayout;
import com.selbedex.ddwmerchant.view.order.OrderStatusLayout;
import com.selbedex.ddwmerchant.widget.dialogs.HandleTipDialog;

import de.devland.esperandro.Esperandro;

import java.util.List;

/**
 * @ Description 确认改价
 */
public class SureMoneyActivity extends BaseActivity {
    /**
     * getIntent stores the order under this key and initData reads it back, so both must use the
     * same key.
     */
    private static final String EXTRA_ORDER = "extra_order";

    @Bind(R.id.sure_money_toolbar)
    ToolBar sureMoneyToolbar;
    @Bind(R.id.sure_money_swb)
    SwitchButton sureMoneySwb;
    @Bind(R.id.sure_money_osl_status)
    OrderStatusLayout sureMoneyOslStatus;
    @Bind(R.id.sure_money_el_detail)
    ExpandLayout sureMoneyElDetail;
    @Bind(R.id.sure_money_et_change_money)
    EditText sureMoneyEtChangeMoney;
    @Bind(R.id.sure_money_tv_reckon)
    TextView sureMoneyTvReckon;
    @Bind(R.id.sure_money_tv_reality)
    TextView sureMoneyTvReality;
    @Bind(R.id.sure_money_tv_total)
    TextView sureMoneyTvTotal;

    private OrderEntity orderInfo;
    /**
     * Together with changePrice this describes the pending adjustment: changePrice holds the
     * unsigned typed amount and isRise its sign. It starts true to match the switch that initView
     * checks.
     */
    private boolean isRise = true;//调价方向
    private int changePrice;//调价

    /**
     * Recomputed from the order's pay price on every showReckonWay call, so successive edits never
     * stack.
     */
    private int realityPrice;

    /**
     * Kept as a field so that DialogSureListener dismisses the same instance that onClick created.
     */
    private HandleTipDialog handleTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_sure_money;
    }

    @Override
    protected void initView() {
        //默认为向上调价
        sureMoneySwb.setChecked(true);
        // The theme colour marks the upward direction; the switch listener swaps to price_drop for
        // downward.
        sureMoneySwb.setBackColorRes(R.color.theme_color);
    }

    @Override
    protected void initListener() {
        sureMoneyToolbar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        sureMoneySwb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//向上调价
                    sureMoneySwb.setBackColorRes(R.color.theme_color);
                    isRise = true;
                } else {//向下调价
                    sureMoneySwb.setBackColorRes(R.color.price_drop);
                    isRise = false;
                }
                // Clearing the field fires onTextChanged with empty text, which resets changePrice
                // to 0 and redraws the formula. An amount typed for one direction is therefore
                // never carried into the other.
                sureMoneyEtChangeMoney.setText("");
            }
        });

        sureMoneyEtChangeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text means no change, so changePrice becomes 0. Otherwise the whole text
                // is parsed as an int: "50" gives 50. The sign comes from isRise, never from the
                // text.
                if (s.length() > 0) {
                    changePrice = Integer.parseInt(s.toString());
                    showReckonWay();
                } else {
                    changePrice = 0;
                    showReckonWay();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // The order is read from EXTRA_ORDER with no fallback, so the screen must be launched with
        // an intent built by getIntent.
        orderInfo = (OrderEntity) getIntent().getExtras().getSerializable(EXTRA_ORDER);
        showData();
    }

    /**
     * 展示详情
     */
    private void showData() {
        sureMoneyOslStatus.fillContent(orderInfo.getOrder().getOrderId(),
                Common.getCompleteTimeStr(orderInfo.getOrder().getCreateTime()), orderInfo.getOrder()
                        .getTypeName());
        // The header shows getOrderAllPrice, while showReckonWay builds its formula from
        // getOrderPayPrice instead.
        sureMoneyTvTotal.setText(String.format(getString(R.string.money_format_mark), orderInfo.getOrder()
                .getOrderAllPrice()));
        fillDetail();
        showReckonWay();
    }

    /**
     * 填充详情
     */
    private void fillDetail() {
        // The local changePrice shadows the field and holds the service fee, not the typed
        // adjustment. getPayPrice is passed as the already-paid amount and getNoPayPrice as the
        // amount still owed.
        int totalPrice = orderInfo.getMoneyDetail().getTotalPrice();
        int casePrice = orderInfo.getMoneyDetail().getCasePrice();
        int payPrice = orderInfo.getMoneyDetail().getNoPayPrice();
        int changePrice = orderInfo.getMoneyDetail().getServicePrice();
        int payedPrice = orderInfo.getMoneyDetail().getPayPrice();
        int couponPrice = orderInfo.getMoneyDetail().getCouponPrice();
        fillMoneyDetail(totalPrice, casePrice, changePrice, payedPrice, payPrice, couponPrice, orderInfo
                .getMoneyDetail().getServiceMoneys());
    }

    /**
     * 填充金额明细
     *
     * @param totalPrice 总价
     * @param casePrice  案例费用
     * @param payPrice   已支付金额
     * @param changeList 改价记录
     */
    private void fillMoneyDetail(int totalPrice, int casePrice, int servicePrice, int payPrice, int needPayPrice, int couponPrice, List<ServiceMoneyEntity> changeList) {
        // Rows are built by index: 0 case price, 1 coupon, 2 service fee, 3 paid, 4 still owed.
        LinearLayout linLayout = new LinearLayout(mContext);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 5; i++) {
            // Each change record becomes its own row, and only the first row carries the
            // service-fee label; continue then skips the single service-fee row. With an empty
            // list isFirst stays true, so the plain servicePrice row is shown instead.
            if (i == 2) {//服务费
                boolean isFirst = true;
                for (ServiceMoneyEntity serviceMoneyModel : changeList) {//改价记录
                    ExpandContentItemLayout serviceMoney = new ExpandContentItemLayout(mContext);
                    int money = serviceMoneyModel.getMoney();
                    StringBuffer stringBuffer = new StringBuffer();
                    // Amounts above zero get "+ ¥" and any other amount gets "- ¥", followed by
                    // the absolute value: 80 shows "+ ¥80" and -30 shows "- ¥30".
                    if (money > 0) {
                        stringBuffer.append("+ ¥");
                    } else {
                        stringBuffer.append("- ¥");
                    }
                    stringBuffer.append(Math.abs(money));
                    serviceMoney.setValue(stringBuffer.toString());
                    if (isFirst) {
                        isFirst = false;
                        serviceMoney.setKey(R.string.order_seller_service_money);
                    }

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT);
                    serviceMoney.setLayoutParams(lp);
                    linLayout.addView(serviceMoney);
                }
                if (!isFirst) continue;
            }
            ExpandContentItemLayout casePriceItem = new ExpandContentItemLayout(mContext);
            StringBuffer strBuffer = new StringBuffer("¥");
            if (i == 0) {
                casePriceItem.setKey(R.string.order_case_price);
                strBuffer.append(casePrice);
            } else if (i == 1) {
                casePriceItem.setKey(R.string.order_coupon);
                // A positive coupon is shown as a deduction, so 20 gives "- ¥20"; zero stays "¥0".
                if (couponPrice > 0) {
                    strBuffer = new StringBuffer("- ¥");
                }
                strBuffer.append(couponPrice);
            } else if (i == 2) {
                casePriceItem.setKey(R.string.order_seller_service_money);
                strBuffer.append(servicePrice);
            } else if (i == 3) {
                casePriceItem.setKey(R.string.order_pay_complete);
                strBuffer.append(payPrice);
            } else if (i == 4) {
                casePriceItem.setKey(R.string.order_no_pay);
                strBuffer.append(needPayPrice);
            }

            casePriceItem.setValue(strBuffer.toString());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            casePriceItem.setLayoutParams(lp);
            linLayout.addView(casePriceItem);
        }

        StringBuffer totalBuffer = new StringBuffer("¥");
        totalBuffer.append(totalPrice);
        sureMoneyElDetail.setContentView(linLayout);
    }

    /**
     * 显示计算方式
     */
    private void showReckonWay() {
        // The formula is rebuilt from the pay price on each call. With pay price 500 and 50 typed,
        // rising gives realityPrice 550 and falling gives 450, shown as the formatted base, " + "
        // or " - ", then the formatted 50. With changePrice 0 only the base is shown.
        String rootStr = String.format(getString(R.string.money_format_mark), orderInfo.getOrder().getOrderPayPrice());
        StringBuffer reckonWayBuffer = new StringBuffer(rootStr);
        realityPrice = orderInfo.getOrder().getOrderPayPrice();
        if (changePrice > 0) {
            String changePriceStr = String.format(getString(R.string.money_format_mark), changePrice);
            if (isRise) {
                realityPrice += changePrice;
                reckonWayBuffer.append(" + ");
            } else {
                realityPrice -= changePrice;
                reckonWayBuffer.append(" - ");
            }
            reckonWayBuffer.append(changePriceStr);
        }
        sureMoneyTvReckon.setText(reckonWayBuffer.toString());
        sureMoneyTvReality.setText(String.format(getString(R.string.order_price_reality), realityPrice));
    }

    /**
     * 获取跳转
     */
    public static Intent getIntent(Context context, OrderEntity order) {
        // The order goes under EXTRA_ORDER, where initData reads it back with getSerializable.
        Intent intent = new Intent(context, SureMoneyActivity.class);
        intent.putExtra(EXTRA_ORDER, order);
        return intent;
    }

    @OnClick(R.id.sure_money_btn_sure)
    public void onClick() {
        // The checks run in order and the first one that fails stops the flow. A downward change
        // must not exceed the pay price. It must also leave the all-in price at or above 90% of
        // the case price, truncated to int. With case price 1000 the floor is 900, so an all-in
        // price of 1200 allows a cut of 300 but rejects 350, which leaves 850. Upward changes skip
        // both price checks.
        if (changePrice == 0) {
            ToastUtils.showToast(mContext, R.string.order_toast_input_price);
        } else if (!isRise && orderInfo.getOrder().getOrderPayPrice() - changePrice < 0) {
            showTipDialog(R.string.order_toast_exceed);
        } else if (!isRise && orderInfo.getOrder().getOrderAllPrice() - changePrice < (int) (orderInfo.getCaseInfo().getCasePrice() * 0.9)) {
            showTipDialog(R.string.order_toast_change_price);
        } else {
            // Only a change that passes every check reaches this dialog. Outside taps cannot
            // cancel it, so only its two buttons can close it.
            handleTipDialog = new HandleTipDialog(mContext, 0, R.string
                    .order_dialog_sure_change, R.string.order_btn_cancel, R.string
                    .order_btn_sure);
            handleTipDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleTipDialog.dismiss();
                }
            });
            handleTipDialog.setPositiveListener(new DialogSureListener());
            handleTipDialog.setCanceledOnTouchOutside(false);
            handleTipDialog.show();
        }
    }

    /**
     * Dismisses the confirmation dialog and turns the direction and amount into a signed string
     * such as "+50" or "-50". It submits that string with the stored access token and the order
     * id, and a ProgressSubscriber passes the response to SureListener.
     */
    class DialogSureListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            handleTipDialog.dismiss();
            String commitPriceStr;
            if (isRise) {//向上调价，+X
                commitPriceStr = "+" + changePrice;
            } else {//向下调价，-X
                commitPriceStr = "-" + changePrice;
            }
            AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext
            );
            new OrderController().updatePrice(new ProgressSubscriber<>(mContext, new SureListener
                    ()), accountSharedPreferences.access_token(), orderInfo.getOrder
                    ().getOrderId(), commitPriceStr);
        }
    }

    /**
     * 显示提示
     */
    private void showTipDialog(int msg) {
        // The local dialog shadows the field, so a warning never replaces the confirmation dialog
        // reference. Its only button just dismisses it.
        final HandleTipDialog handleTipDialog = new HandleTipDialog(mContext, R.string.order_dialog_title_tip, msg, 0, R.string.order_btn_sure);
        handleTipDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTipDialog.dismiss();
            }
        });
        handleTipDialog.setCanceledOnTouchOutside(false);
        handleTipDialog.show();
    }

    class SureListener implements SubscriberOnNextListener<BaseDataEntity<ChangePriceResultEntity>> {
        @Override
        public void onError(int errorCode) {
            // Only error code 123 gets a toast here; this listener shows nothing for any other
            // code.
            if (errorCode == 123)
                ToastUtils.showToast(mContext, R.string.order_toast_user_pay_complete);
        }

        @Override
        public void onNext(BaseDataEntity<ChangePriceResultEntity> baseDataEntity) {
            ToastUtils.showToast(mContext, R.string.order_toast_change_success);
            Intent intent = new Intent();
            intent.putExtra(OrderDetailActivity.EXTRA_ORDER_PRICE, baseDataEntity.getData().getAllPrice());
            intent.putExtra(OrderDetailActivity.EXTRA_ORDER_PAY_PRICE, baseDataEntity.getData().getPayPrice());
            // changePrice is stored unsigned, so it is negated for a downward change, and a cut of
            // 50 is returned as -50. The result also carries the server's new all-in and pay
            // prices, and then the screen closes.
            if (!isRise) {
                changePrice = -changePrice;
            }
            intent.putExtra(OrderDetailActivity.EXTRA_ORDER_CHANGE_PRICE, changePrice);
            setResult(NavigatManager.RESULT_CODE_SUCCESS, intent);
            finish();
        }
    }
}
