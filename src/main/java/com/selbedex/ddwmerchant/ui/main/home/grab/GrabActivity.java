package com.selbedex.ddwmerchant.ui.main.home.grab;

import android.widget.TextView;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.control.OrderController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;

import de.devland.esperandro.Esperandro;

/**
 * 抢单: asks the server for an order to grab and opens it in GrabDetailActivity, closing itself.
 * When the server has none (no data, or result 110) it says so and stays until the user goes back.
 */
public class GrabActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataEntity<OrderEntity>> {

    private TextView tvTip;

    @Override
    protected int appointLayout() {
        return R.layout.activity_grab;
    }

    @Override
    protected void initData() {
        tvTip = (TextView) findViewById(R.id.grab_tv_tip);
        String token = Esperandro.getPreferences(AccountSharedPreferences.class, mContext).access_token();
        new OrderController().randomGrab(new ProgressSubscriber<>(mContext, this), token);
    }

    @Override
    public void onNext(BaseDataEntity<OrderEntity> entity) {
        if (entity.getData() == null) {
            tvTip.setText(R.string.grab_none);
            return;
        }
        NavigatManager.gotoGrabDetail(mContext, entity.getData());
        finish();
    }

    @Override
    public void onError(int code) {
        tvTip.setText(code == ApiConstants.RESULT_CODE_HANDLE_FAIL ? R.string.grab_none : R.string.grab_fail);
    }
}
