/*
 * Shows one merchant order and lets the merchant act on it. The order id comes from the launching
 * intent. initData fetches the order, and OrderInfoListener stores it in orderInfo and calls
 * fillContent to build the status, wedding, goods, money and service-flow sections.
 * Pull-to-refresh refetches through the same listener. Results from the price-confirm and refund
 * screens patch orderInfo in place and redraw only the affected sections. The menu, flow buttons
 * and click handlers start requests or screens that read orderInfo, so several of them first check
 * that it is loaded.
 */
package com.selbedex.ddwmerchant.ui.main.home.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.common.Constants;
import com.selbedex.ddwmerchant.control.OrderController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.control.manager.SystemNavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.ServiceMoneyEntity;
import com.selbedex.ddwmerchant.model.eventbus.CancelGrabEvent;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.ScreenUtils;
import com.selbedex.ddwmerchant.utils.SizeUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.ExpandContentItemLayout;
import com.selbedex.ddwmerchant.view.order.ExpandLayout;
import com.selbedex.ddwmerchant.view.order.GoodsInfoLayout;
import com.selbedex.ddwmerchant.view.order.OrderStatusLayout;
import com.selbedex.ddwmerchant.view.order.ServiceFlowLayout;
import com.selbedex.ddwmerchant.view.order.WeddingInfoLayout;
import com.selbedex.ddwmerchant.widget.popupwindow.OrderMenuWindow;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.devland.esperandro.Esperandro;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.order_detail_toolbar)
    ToolBar orderDetailToolbar;

    @Bind(R.id.order_detail_osl_status)
    OrderStatusLayout orderDetailOslStatus;
    @Bind(R.id.order_detail_el_server_info)
    ExpandLayout orderDetailElServerInfo;

    @Bind(R.id.order_detail_gil)
    GoodsInfoLayout orderDetailGil;
    @Bind(R.id.order_detail_tv_total_price)
    TextView orderDetailTvTotalPrice;
    @Bind(R.id.order_detail_ll_price)
    LinearLayout orderDetailLlPrice;
    @Bind(R.id.order_detail_srl)
    SwipeRefreshLayout orderDetailSrl;
    @Bind(R.id.order_detail_el_flow)
    ExpandLayout orderDetailElFlow;
    @Bind(R.id.order_detail_el_detail)
    ExpandLayout elDetail;
    @Bind(R.id.order_detail_ll_container)
    LinearLayout llContainer;

    /**
     * Rebuilt on every tap of the toolbar's right button, so the cancel entry always reflects the
     * order as it is at that moment.
     */
    private OrderMenuWindow menuWindow;
    /**
     * Supplies the access token sent with every order request. It is created in initData, which
     * must run before refresh, cancel or apply can use it.
     */
    private AccountSharedPreferences accountSharedPreferences;

    private OrderController orderController;
    /**
     * Latest order from the server. It is null until a fetch returns data, replaced by each fetch,
     * and changed in place by onActivityResult and ApplyListener.
     */
    private OrderEntity orderInfo;
    private String orderId;

    public static final String EXTRA_ORDER_ID = "extra_order_id";
    /**
     * Result extras from the price-confirm screen: the new total, the amount still to pay, and the
     * change, which becomes one more service money row.
     */
    public static final String EXTRA_ORDER_PRICE = "extra_order_price";
    public static final String EXTRA_ORDER_PAY_PRICE = "extra_order_pay_price";
    public static final String EXTRA_ORDER_CHANGE_PRICE = "extra_change_price";
    /**
     * The permission proxy switches on this same code to route grants and denials back here.
     */
    public static final int PER_REQUEST_CODE_CALL = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before calling super.onCreate, so orderId is already set for anything the base
        // class triggers during creation. The launching intent must carry extras, as
        // getIntent(Context, String) provides.
        orderId = this.getIntent().getExtras().getString(EXTRA_ORDER_ID);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        orderDetailSrl.setColorSchemeResources(R.color.theme_color);
    }

    @Override
    protected void initListener() {
        orderDetailToolbar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        orderDetailToolbar.setRightButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                menuWindow = new OrderMenuWindow(mContext);
                menuWindow.setServerClickListener(new ServiceClickListener());
                menuWindow.setCancelClickListener(new CancelGrabListener());
                // Positions the popup under the toolbar's right side. x is the screen width minus
                // 121dp, and y is negated to lift the popup 15dp. Example: a 1080px screen where
                // 121dp is 363px gives xoff 717.
                int yoff=SizeUtils.dp2px(mContext,15);
                int xoff= ScreenUtils.getScreenWidth(mContext)- SizeUtils.dp2px(mContext,121);
                // Orders with status 4 or higher cannot cancel the grab, so that menu entry is
                // removed, as it is while the order has not been loaded.
                if(orderInfo == null || orderInfo.getOrder().getOrderStatus()>=4){
                    menuWindow.hideCancelButton();
                }
                menuWindow.showAsDropDown(orderDetailToolbar,xoff,-yoff);
            }
        });

        orderDetailSrl.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        orderController = new OrderController();
        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        // The first load uses a ProgressSubscriber, while onRefresh uses a BaseSubscriber. Both
        // report to a new OrderInfoListener.
        orderController.getOrderDetail(new ProgressSubscriber<BaseDataEntity<OrderEntity>>(mContext,
                        new OrderInfoListener()), accountSharedPreferences.access_token(),
                orderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_CODE_SUCCESS is handled. Any other result code leaves the order and the
        // views unchanged.
        if (resultCode == NavigatManager.RESULT_CODE_SUCCESS) {
            if (requestCode == NavigatManager.REQUEST_CODE_SURE_MONEY) {
                // The new total and to-pay values are written to both the order and its money
                // detail so the two stay consistent. The change is appended as a service money
                // row, then the total text and the breakdown are redrawn. Example: extras 5000,
                // 3000 and 500 set both totals to 5000, both to-pay values to 3000, and add a row
                // shown as "+ ¥500".
                orderInfo.getOrder().setOrderAllPrice(data.getExtras().getInt(EXTRA_ORDER_PRICE));
                orderInfo.getMoneyDetail().setTotalPrice(data.getExtras().getInt(EXTRA_ORDER_PRICE));
                orderInfo.getOrder().setOrderPayPrice(data.getExtras().getInt(EXTRA_ORDER_PAY_PRICE));
                orderInfo.getMoneyDetail().setNoPayPrice(data.getExtras().getInt(EXTRA_ORDER_PAY_PRICE));
                ServiceMoneyEntity moneyEntity=new ServiceMoneyEntity();
                moneyEntity.setMoney(data.getExtras().getInt(EXTRA_ORDER_CHANGE_PRICE));
                orderInfo.getMoneyDetail().getServiceMoneys().add(moneyEntity);
                orderDetailTvTotalPrice.setText(String.format(getString(R.string.money_format_mark), orderInfo
                        .getOrder().getOrderAllPrice()));
                fillDetail();
            } else if (requestCode == NavigatManager.REQUEST_CODE_REFUND) {
                // A confirmed refund moves the order to ORDER_STATUS_SURE_REFUND. Only the service
                // flow depends on that status, so only it is rebuilt.
                orderInfo.getOrder().setOrderStatus(Constants.ORDER_STATUS_SURE_REFUND);
                fillServiceFlow();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // MPermissions dispatches through OrderDetailActivity$$PermissionProxy, which calls
        // requestCallPhoneSuccess or requestCallPhoneFail for code 100.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 打电话
     */
    @PermissionGrant(PER_REQUEST_CODE_CALL)
    public void requestCallPhoneSuccess() {
        // Runs after CALL_PHONE is granted and dials the wedding contact phone, once the order is loaded.
        if (orderInfo != null)
            SystemNavigatManager.gotoCall(mContext, orderInfo.getWedding().getWeddingPhone());
    }

    /**
     * A denial is ignored: no call is placed and nothing is shown.
     */
    @PermissionDenied(PER_REQUEST_CODE_CALL)
    public void requestCallPhoneFail() {
    }

    /**
     * Requires a non-null orderInfo. The container is shown on the first fill. A closed order
     * hides the flow section instead of building it, so its status never reaches fillServiceFlow.
     */
    private void fillContent() {
        if (llContainer.getVisibility() != View.VISIBLE) {
            llContainer.setVisibility(View.VISIBLE);
        }
        orderDetailOslStatus.fillContent(orderInfo.getOrder().getOrderId(), Common
                        .getCompleteTimeStr(orderInfo.getOrder().getCreateTime()),
                orderInfo.getOrder().getTypeName());
        fillWeddingInfo();

        // The goods card shows the case price and, as a second price, Common.getBenefitPrice of
        // that same case price.
        orderDetailGil.fillContent(orderInfo.getCaseInfo().getCaseCoverImg(), orderInfo.getCaseInfo().getCaseTitle(),
                orderInfo.getCaseInfo().getCasePrice(), Common.getBenefitPrice(orderInfo.getCaseInfo().getCasePrice()));
        orderDetailTvTotalPrice.setText(String.format(getString(R.string.money_format_mark), orderInfo
                .getOrder().getOrderAllPrice()));

        fillDetail();
        if (orderInfo.getOrder().getOrderStatus() == Constants.ORDER_STATUS_CLOSED) {
            orderDetailElFlow.setVisibility(View.GONE);
        } else {
            fillServiceFlow();
        }
    }

    /**
     * Collects the six money-detail amounts in fillMoneyDetail's parameter order. getNoPayPrice
     * feeds the to-pay row, getPayPrice the paid row, and getServicePrice the summary service row.
     */
    private void fillDetail(){
        int totalPrice = orderInfo.getMoneyDetail().getTotalPrice();
        int casePrice = orderInfo.getMoneyDetail().getCasePrice();
        int payPrice=orderInfo.getMoneyDetail().getNoPayPrice();
        int changePrice = orderInfo.getMoneyDetail().getServicePrice();
        int payedPrice=orderInfo.getMoneyDetail().getPayPrice();
        int couponPrice=orderInfo.getMoneyDetail().getCouponPrice();
        fillMoneyDetail(totalPrice,casePrice,changePrice,payedPrice,payPrice,couponPrice,orderInfo.getMoneyDetail().getServiceMoneys());
    }

    private void fillWeddingInfo() {
        WeddingInfoLayout weddingInfoLayout = new WeddingInfoLayout(mContext);
        // The shown address is the address and its detail joined with no separator.
        StringBuffer addressBuffer = new StringBuffer(orderInfo.getWedding().getWeddingAddress());
        addressBuffer.append(orderInfo.getWedding().getWeddingAddressDetail());
        weddingInfoLayout.fillContent(Common.getTimeStr(orderInfo.getWedding().getWeddingTime()),
                addressBuffer.toString(), orderInfo.getWedding().getWeddingUsername(),
                orderInfo.getWedding().getWeddingPhone());
        // A new wedding view is built on every fill and handed to the section.
        orderDetailElServerInfo.setContentView(weddingInfoLayout);
    }

    /**
     * Rebuilds the flow view from scratch on each call, so fillContent, onActivityResult and
     * ApplyListener can all redraw it after the order changes.
     */
    private void fillServiceFlow() {
        ServiceFlowLayout serviceFlowLayout = new ServiceFlowLayout(mContext);
        int orderStatus = orderInfo.getOrder().getOrderStatus();
        boolean refund = false;
        // While the order status lies between ORDER_STATUS_REFUND and ORDER_STATUS_REFUND_SUCCESS,
        // the main track follows getRefoundStatus instead. refund also stops statuses 4 and 5 from
        // showing the detail button.
        if (orderStatus >= Constants.ORDER_STATUS_REFUND && orderStatus <= Constants.ORDER_STATUS_REFUND_SUCCESS) {
            orderStatus = orderInfo.getOrder().getRefoundStatus();
            refund = true;
        }

        // Maps a status to how many steps to light; any status not listed keeps 1. Example: 0
        // gives 2, both 2 and 3 give 4, both 4 and 5 give 5, and 7 gives 8 with the follow button.
        int index = 1;
        switch (orderStatus) {
            case 0:
                index = 2;
                break;
            case 1:
                index = 3;
                break;
            case 2:
                index = 4;
                break;
            case 3:
                index = 4;
                break;
            case 4:
                index = 5;
                if (!refund) {
                    serviceFlowLayout.setDetailVisibility(View.VISIBLE);
                }
                break;
            case 5:
                index = 5;
                if (!refund) {
                    serviceFlowLayout.setDetailVisibility(View.VISIBLE);
                }
                break;
            case 6:
                index = 7;
                break;
            case 7:
                index = 8;
                serviceFlowLayout.setFollowVisibility(View.VISIBLE);
                break;
            // Status 14 lights 7 steps with the follow button. The apply-confirm button appears
            // only while getCanApply still equals ORDER_CAN_APPLY.
            case 14:
                serviceFlowLayout.setFollowVisibility(View.VISIBLE);
                index = 7;
                if (orderInfo.getOrder().getCanApply() == Constants.ORDER_CAN_APPLY) {
                    serviceFlowLayout.setApplySureVisibility(View.VISIBLE);
                }
                break;
        }

        // One formatted time per recorded step, in list order. Slots beyond the list's size stay
        // null.
        String[] times = new String[9];
        for (int i = 0; i < orderInfo.getTime().size(); i++) {
            times[i] = Common.getCompleteTimeStr(orderInfo.getTime().get(i).getTime());
        }
        serviceFlowLayout.lighten(index, times, refund);

        if (refund) {
            // The refund track gets three time slots, filled the same way from getRefundTime.
            String[] refundTimes = new String[3];
            for (int i = 0; i < orderInfo.getRefundTime().size(); i++) {
                refundTimes[i] = Common.getCompleteTimeStr(orderInfo.getRefundTime().get(i).getTime());
            }
            // The refund index uses the real order status, not the refund status. A status not
            // listed here keeps 8.
            index = 8;
            switch (orderInfo.getOrder().getOrderStatus()) {
                case Constants.ORDER_STATUS_REFUND:
                    index = 1;
                    break;
                case Constants.ORDER_STATUS_REVIEW:
                    index = 2;
                    break;
                case Constants.ORDER_STATUS_NOT_PASS:
                    index = 3;
                    break;
                case Constants.ORDER_STATUS_PASS:
                    index = 4;
                    // Only the pass state shows the refund button, which reaches type 4 in
                    // FlowButtonClickListener.
                    serviceFlowLayout.setRefundVisibility(View.VISIBLE);
                    break;
                case Constants.ORDER_STATUS_SURE_REFUND:
                    index = 5;
                    break;
            }
            serviceFlowLayout.lightenRefund(index, refundTimes);
        } else {
            serviceFlowLayout.hideRefund();
        }

        // The listener is set on each new layout, because every rebuild discards the previous
        // view.
        serviceFlowLayout.setButtonClickListener(new FlowButtonClickListener());
        // Orders not paid in full rename the paid step to the earnest step.
        if(orderInfo.getOrder().getIsFullPayment()!=Constants.FULL_PAYMENT){
            serviceFlowLayout.setPayedFlowNameText(R.string.order_flow_pay_earnest);
        }
        orderDetailElFlow.setContentView(serviceFlowLayout);
    }

    /**
     * Builds the breakdown rows in fixed order: case price, coupon, service money, paid and
     * to-pay, with the total in the footer. Slot 2 becomes one row per service money entry, and
     * only the first of those is labelled. With no entries, a single summary row shows changePrice
     * instead.
     */
    private void fillMoneyDetail(int totalPrice,int casePrice,int changePrice,int payedPrice,int needPayPrice,int couponPrice,List<ServiceMoneyEntity> serviceMoneys){
        LinearLayout linLayout = new LinearLayout(mContext);
        linLayout.setOrientation(LinearLayout.VERTICAL);
        for(int i=0;i<5;i++){
            if(i==2){
                boolean isFirst=true;;
                for(ServiceMoneyEntity serviceMoneyModel:serviceMoneys){
                    ExpandContentItemLayout serviceMoney = new ExpandContentItemLayout(mContext);
                    int money=serviceMoneyModel.getMoney();
                    StringBuffer stringBuffer = new StringBuffer();
                    // Positive amounts get "+ ¥" and zero or negative amounts get "- ¥", followed
                    // by the absolute value. So 500 shows "+ ¥500", -200 shows "- ¥200", and 0
                    // shows "- ¥0".
                    if (money > 0) {
                        stringBuffer.append("+ ¥");
                    } else {
                        stringBuffer.append("- ¥");
                    }
                    stringBuffer.append(Math.abs(money));
                    serviceMoney.setValue(stringBuffer.toString());
                    if(isFirst){
                        isFirst=false;
                        serviceMoney.setKey(R.string.order_seller_service_money);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.WRAP_CONTENT);
                    serviceMoney.setLayoutParams(lp);
                    linLayout.addView(serviceMoney);
                }
                // the individual service money rows replace the summary row
                if(!isFirst){
                    continue;
                }
            }
            ExpandContentItemLayout casePriceItem = new ExpandContentItemLayout(mContext);
            StringBuffer strBuffer = new StringBuffer("¥");
            if (i == 0) {
                casePriceItem.setKey(R.string.order_case_price);
                strBuffer.append(casePrice);
            } else if(i==1){
                casePriceItem.setKey(R.string.order_coupon);
                // A positive coupon is shown as a deduction, so 100 becomes "- ¥100". A zero
                // coupon stays "¥0".
                if(couponPrice>0){
                    strBuffer = new StringBuffer("- ¥");
                }
                strBuffer.append(couponPrice);
            }else if(i==2){
                casePriceItem.setKey(R.string.order_seller_service_money);
                strBuffer.append(changePrice);
            }else if(i==3){
                casePriceItem.setKey(R.string.order_pay_complete);
                strBuffer.append(payedPrice);
            }else if(i==4){
                casePriceItem.setKey(R.string.order_no_pay);
                strBuffer.append(needPayPrice);
            }
            casePriceItem.setValue(strBuffer.toString());

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            casePriceItem.setLayoutParams(lp);
            linLayout.addView(casePriceItem);
        }

        // The footer shows the total with a yuan sign, so 5000 appears as "¥5000".
        StringBuffer totalBuffer = new StringBuffer("¥");
        totalBuffer.append(totalPrice);
        elDetail.setFootValueText(totalBuffer.toString());
        elDetail.setContentView(linLayout);
    }


    /**
     * Builds the launch intent. onCreate requires the order id extra it carries.
     */
    public static Intent getIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    @OnClick({R.id.order_detail_gil, R.id.order_detail_tvb_contact_user, R.id.order_detail_tvb_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_detail_gil:
                // Ignored until the order has loaded.
                if (orderInfo != null)
                    NavigatManager.gotoCaseDetail(mContext,orderInfo.getOrder().getOrderId());
                break;
            case R.id.order_detail_tvb_contact_user:
                // Only a grant dials, through requestCallPhoneSuccess.
                MPermissions.requestPermissions(mActivity, PER_REQUEST_CODE_CALL, Manifest.permission.CALL_PHONE);
                break;

            case R.id.order_detail_tvb_chat:
                // Ignored until the order has loaded, because the customer's IM details come from
                // orderInfo.
                if (orderInfo == null)
                    break;
                //缓存聊天需要的用户信息
                Common.cacheIMUserInfo(orderInfo.getCustomer().getImUserId(), orderInfo.getCustomer().getImUserName(),
                        orderInfo.getCustomer().getImUserHead());
                NavigatManager.gotoConversation(mContext, orderInfo.getCustomer().getImUserId(),
                        orderInfo.getCustomer().getImUserName());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refreshes without the progress dialog of the first load. OrderInfoListener ends the
        // swipe spinner when the request finishes either way.
        orderController.getOrderDetail(new BaseSubscriber<BaseDataEntity<OrderEntity>>(mContext,
                        new OrderInfoListener()), accountSharedPreferences.access_token(),
                orderId);
    }

    /**
     * Handles both the first load and each refresh, so either can replace orderInfo and redraw
     * every section.
     */
    class OrderInfoListener implements SubscriberOnNextListener<BaseDataEntity<OrderEntity>> {
        @Override
        public void onNext(BaseDataEntity<OrderEntity> baseDataEntity) {
            // The view field is checked because it can be null when the result arrives.
            if (orderDetailSrl != null) {
                orderDetailSrl.setRefreshing(false);
            }
            // A null payload clears orderInfo but leaves the sections already shown on screen.
            orderInfo = baseDataEntity.getData();
            if (orderInfo != null) {
                fillContent();
            }
        }

        @Override
        public void onError(int errorCode) {
            if (orderDetailSrl != null) {
                orderDetailSrl.setRefreshing(false);
            }
            // A cancelled request closes the screen. Any other error only stops the spinner.
            if (errorCode == ApiConstants.CANCEL_REQUEST) {
                finish();
            }
        }
    }

    class ServiceClickListener implements OrderMenuWindow.OnClickListener {
        @Override
        public void onClick() {
            NavigatManager.gotoCustomService(mContext);
        }
    }

    class CancelGrabListener implements OrderMenuWindow.OnClickListener {

        @Override
        public void onClick() {
            // Asks the server to cancel the grab of orderId. CancelListener closes the screen only
            // on success.
            orderController.cancelGrab(new ProgressSubscriber<BaseDataEntity>(mContext,
                            new CancelListener()), accountSharedPreferences.access_token(),
                    orderId);
        }
    }

    class CancelListener implements SubscriberOnNextListener<BaseDataEntity> {
        @Override
        public void onError(int errorCode) {

        }

        @Override
        public void onNext(BaseDataEntity baseDataEntity) {
            // Posts a CancelGrabEvent carrying orderId on the default EventBus, then closes the
            // screen.
            CancelGrabEvent cancelGrabEvent = new CancelGrabEvent();
            cancelGrabEvent.setOrderId(orderId);
            EventBus.getDefault().post(cancelGrabEvent);
            finish();
        }
    }

    /**
     * Maps ServiceFlowLayout button types: 1 is price confirm, 2 is follow, 3 is apply confirm,
     * and 4 is refund confirm. Types 1 and 4 pass mActivity and the loaded orderInfo, and their
     * results arrive in onActivityResult under REQUEST_CODE_SURE_MONEY and REQUEST_CODE_REFUND.
     */
    class FlowButtonClickListener implements ServiceFlowLayout.OnButtonClickListener {

        @Override
        public void onClick(int type) {
            switch (type) {
                case 1:
                    NavigatManager.gotoSureMoney(mActivity, orderInfo);
                    break;
                case 2:
                    NavigatManager.gotoFollow(mContext, orderId);
                    break;
                case 3:
                    // A local controller is created for this one request and shadows the field.
                    OrderController orderController = new OrderController();
                    orderController.applySureService(new ProgressSubscriber<BaseDataEntity>(mContext, new
                                    ApplyListener()),
                            accountSharedPreferences.access_token(), orderId);
                    break;
                case 4:
                    NavigatManager.gotoSureRefund(mActivity, orderInfo);
                    break;
            }
        }
    }

    class ApplyListener implements SubscriberOnNextListener<BaseDataEntity> {

        @Override
        public void onError(int errorCode) {

        }

        @Override
        public void onNext(BaseDataEntity baseDataEntity) {
            // After a successful apply, the order is marked as no longer allowed to apply. The
            // rebuilt flow then omits the apply-confirm button that status 14 would otherwise
            // show.
            orderInfo.getOrder().setCanApply(Constants.ORDER_CANT_APPLY);
            fillServiceFlow();
            ToastUtils.showToast(mContext, R.string.order_toast_apply_complete);
        }
    }
}
