/*
 * Shows an order that can be grabbed and lets the merchant take it or decline it. The order
 * arrives as a serialized OrderEntity in the intent built by the static getIntent, and initData
 * fills the wedding, goods and total-price views from it. The grab button sends a grab request
 * through OrderController with a ProgressSubscriber, and GrabListener handles the result. On
 * success a GrabCompleteEvent is posted and a success dialog leads on to the order detail. A
 * handle-fail error shows a fail dialog, and the no-grab button just closes the screen.
 */
package com.selbedex.ddwmerchant.ui.main.home.grab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.control.OrderController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.eventbus.GrabCompleteEvent;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.GoodsInfoLayout;
import com.selbedex.ddwmerchant.view.order.WeddingInfoLayout;
import com.selbedex.ddwmerchant.widget.dialogs.GrabDialogFragment;

import de.devland.esperandro.Esperandro;

import org.greenrobot.eventbus.EventBus;

public class GrabDetailActivity extends BaseActivity {

    /**
     * Extra key shared by the static getIntent and onCreate.
     */
    private static final String EXTRA_ORDER = "extra_order";
    @Bind(R.id.grab_detail_toolbar)
    ToolBar grabDetailToolbar;
    @Bind(R.id.grab_detail_wil)
    WeddingInfoLayout grabDetailWil;
    @Bind(R.id.grab_detail_gil)
    GoodsInfoLayout grabDetailGil;
    @Bind(R.id.grab_detail_tv_total_price)
    TextView grabDetailTvTotalPrice;

    private OrderEntity orderInfo;
    private OrderController orderController;
    private AccountSharedPreferences accountPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Needs the extras written by the static getIntent. Without them getExtras returns null
        // and this line throws, and a null order fails later in initData.
        orderInfo = (OrderEntity) getIntent().getExtras().getSerializable(EXTRA_ORDER);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_grab_detail;
    }

    @Override
    protected void initData() {
        orderController = new OrderController();
        accountPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        // Address and address detail are joined with no separator between them; the last two
        // arguments are passed as null.
        grabDetailWil.fillContent(Common.getTimeStr(orderInfo.getWedding().getWeddingTime()),
                orderInfo.getWedding().getWeddingAddress() + orderInfo.getWedding().getWeddingAddressDetail(),
                null, null);
        grabDetailGil.fillContent(orderInfo.getCaseInfo().getCaseCoverImg(), orderInfo.getCaseInfo().getCaseTitle(),
                orderInfo.getCaseInfo().getCasePrice(), Common.getBenefitPrice(orderInfo.getCaseInfo().getCasePrice()));
        // Total price comes from the order itself, not from the case price shown above, and is
        // formatted with the money_format_mark string.
        grabDetailTvTotalPrice.setText(String.format(getString(R.string.money_format_mark), orderInfo.getOrder().getOrderAllPrice()));
    }

    @Override
    protected void initListener() {
        grabDetailToolbar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @OnClick({R.id.grab_detail_btn_grab, R.id.grab_detail_btn_no_grab})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grab_detail_btn_no_grab:
                finish();
                break;
            case R.id.grab_detail_btn_grab:
                grab();
                break;
        }
    }

    private void grab() {
        // The order id comes from the order passed in at launch, and the access token is read from
        // the preferences loaded in initData.
        orderController.grab(new ProgressSubscriber<>(mContext, new GrabListener()), accountPreferences.access_token(), orderInfo.getOrder().getOrderId());
    }

    /**
     * Declared with a raw BaseDataEntity. onNext does not read the response body, and success is
     * taken from onNext being called at all.
     */
    class GrabListener implements SubscriberOnNextListener<BaseDataEntity> {
        @Override
        public void onError(int error) {
            // Only RESULT_CODE_HANDLE_FAIL shows a dialog, the grab-fail one. Every other error code
            // produces no UI here.
            if (error == ApiConstants.RESULT_CODE_HANDLE_FAIL) {
                GrabDialogFragment grabDialogFragment = GrabDialogFragment.newInstance(GrabDialogFragment.DIALOG_TYPE_GRAB_FAIL, orderInfo);
                grabDialogFragment.show(getSupportFragmentManager(), GrabDialogFragment.class.getName());
                grabDialogFragment.setHandleCallBack(new GrabDialogFragment.HandleCallback() {
                    @Override
                    public void onClick(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                    }
                });
            }
        }

        @Override
        public void onNext(BaseDataEntity baseDataEntity) {
            // Posted on the default EventBus before the dialog is shown, carrying the same order,
            // so any subscriber to GrabCompleteEvent learns of the grab.
            EventBus.getDefault().post(new GrabCompleteEvent(orderInfo));
            GrabDialogFragment grabDialogFragment = GrabDialogFragment.newInstance(GrabDialogFragment.DIALOG_TYPE_GRAB_SUCCESS, orderInfo);
            grabDialogFragment.show(getSupportFragmentManager(), GrabDialogFragment.class.getName());
            // The callback is set after show. Confirming dismisses the dialog, opens the order
            // detail, and finishes this screen so that back from the detail does not return here.
            grabDialogFragment.setHandleCallBack(new GrabDialogFragment.HandleCallback() {
                @Override
                public void onClick(DialogFragment dialogFragment) {
                    dialogFragment.dismiss();
                    NavigatManager.gotoOrderDetail(mContext, orderInfo.getOrder().getOrderId());
                    finish();
                }
            });
        }
    }

    /**
     * Static and with a different signature from Activity's own getIntent(), so it does not
     * override it, and the no-argument call in onCreate still returns the starting intent.
     */
    public static Intent getIntent(Context context, OrderEntity orderInfo) {
        Intent intent = new Intent(context, GrabDetailActivity.class);
        intent.putExtra(EXTRA_ORDER, orderInfo);
        return intent;
    }

}
