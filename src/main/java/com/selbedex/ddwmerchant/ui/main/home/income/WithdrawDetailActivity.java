/*
 * Shows a single withdrawal record. initData reads the withdrawal id from the launching Intent,
 * makes the toolbar's left button close the screen, and requests the detail through
 * IncomeController using the stored access token. The response callback writes the amount, order
 * and trade numbers, creation time, type and status into the bound views. It then colors a
 * three-step track (apply, dealing, success) by how many timeline entries came back. Callers
 * should build the launch Intent with the static getIntent, so the id travels under the key that
 * initData reads.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.IncomeController;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.WithdrawDetailEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

import java.text.SimpleDateFormat;

public class WithdrawDetailActivity extends BaseActivity {

    /**
     * Extra key written by the static getIntent and read back in initData; the two must stay in
     * step or the id arrives as null.
     */
    private static final String EXTRA_WITHDRAW_ID = "withdraw_id";

    /**
     * Null when the activity was started without the extra. In that case it is still passed
     * unchanged to the detail request.
     */
    private String withdrawId;

    @Bind(R.id.tb_withdraw_detail)
    ToolBar tbWithdrawDetail;
    @Bind(R.id.tv_withdraw_sum)
    TextView tvWithdrawSum;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_trade_no)
    TextView tvTradeNo;
    @Bind(R.id.tv_trade_date)
    TextView tvTradeDate;
    @Bind(R.id.tv_handle)
    TextView tvHandle;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.tv_apply_time)
    TextView tvApplyTime;
    @Bind(R.id.rlyt_apply)
    RelativeLayout rlytApply;
    @Bind(R.id.tv_dealing)
    TextView tvDealing;
    @Bind(R.id.tv_dealing_time)
    TextView tvDealingTime;
    @Bind(R.id.rlyt_dealing)
    RelativeLayout rlytDealing;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.tv_success_time)
    TextView tvSuccessTime;
    @Bind(R.id.rlyt_success)
    RelativeLayout rlytSuccess;
    @Bind(R.id.tv_trade_type)
    TextView tvTradeType;
    @Bind(R.id.tv_trade_status)
    TextView tvTradeStatus;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initData() {
        // This is the no-argument Activity.getIntent, not the static two-argument helper declared
        // below.
        withdrawId = getIntent().getStringExtra(EXTRA_WITHDRAW_ID);

        tbWithdrawDetail.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // The close listener is attached before the request starts, so the user can leave the
        // screen while it is still loading.
        getDetail();
    }

    /**
     * Static factory that overloads Activity.getIntent by its parameter list. It packs withdrawId
     * under EXTRA_WITHDRAW_ID for initData to read.
     */
    public static Intent getIntent(Context context, String withdrawId){
        Intent intent = new Intent(context, WithdrawDetailActivity.class);
        intent.putExtra(EXTRA_WITHDRAW_ID, withdrawId);
        return intent;
    }

    /**
     * Hands the controller a progress subscriber, the access token from preferences and
     * withdrawId. All screen updates happen in the listener's onNext.
     */
    private void getDetail() {
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, this);
        IncomeController controller = new IncomeController();
        controller.getWithdrawDetail(new ProgressSubscriber<>(this, new SubscriberOnNextListener<BaseDataEntity<WithdrawDetailEntity>>() {
            @Override
            public void onError(int code) {

            }

            @Override
            public void onNext(BaseDataEntity<WithdrawDetailEntity> entity) {
                // When the response carries null data, nothing on screen is changed.
                if(null != entity.getData()){
                    WithdrawDetailEntity detailEntity = entity.getData();
                    // The amount is appended to the yuan sign as-is, with no number formatting;
                    // for example, a money value of "12.5" shows as "¥12.5".
                    tvWithdrawSum.setText("¥"+detailEntity.getMoney());
                    tvOrderNo.setText(detailEntity.getOrderId());
                    tvTradeNo.setText(detailEntity.getTradeNo());
                    // One formatter is reused for every timestamp. It uses the device's default
                    // time zone and produces text such as "2016.03.05 14:07".
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                    // An empty or "0" createTime shows the all-zero placeholder instead of being
                    // parsed.
                    if( StringUtils.isEmpty(detailEntity.getCreateTime())|| "0".equals(detailEntity.getCreateTime())){
                        tvTradeDate.setText("0000.00.00 00:00");
                    } else {
                        // createTime holds seconds, and format needs milliseconds, hence the
                        // multiplication; "60" becomes 60000 ms, one minute after the epoch. A
                        // non-numeric string makes parseLong throw NumberFormatException.
                        long time = Long.parseLong(detailEntity.getCreateTime()) * 1000;
                        tvTradeDate.setText(sdf.format(time));
                    }
                    tvTradeType.setText(detailEntity.getTypeName());
                    tvTradeStatus.setText(detailEntity.getStatusName());
                    // The number of timeline entries decides how many steps are lit: 1 lights
                    // apply, 2 lights apply and dealing, 3 lights all three. A list longer than
                    // three matches no branch, so the track keeps its layout defaults.
                    if(null != detailEntity.getTimeline() && detailEntity.getTimeline().size() > 0){
                        // With one entry only the apply time is written. Dealing, success and both
                        // connector lines are greyed, and their time texts are left untouched.
                        if(detailEntity.getTimeline().size() == 1){
                            tvApply.setTextColor(getResources().getColor(R.color.font_theme));
                            tvApply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply,0,0,0);
                            if( StringUtils.isEmpty(detailEntity.getTimeline().get(0).getTime())|| "0".equals(detailEntity.getTimeline().get(0).getTime())){
                                tvApplyTime.setText("0000.00.00 00:00");
                            } else {
                                long time = Long.parseLong(detailEntity.getTimeline().get(0).getTime()) * 1000;
                                tvApplyTime.setText(sdf.format(time));
                            }
                            line1.setBackgroundColor(getResources().getColor(R.color.font_gray));
                            tvDealing.setTextColor(getResources().getColor(R.color.font_gray));
                            tvDealing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_with_no,0,0,0);
                            line2.setBackgroundColor(getResources().getColor(R.color.font_gray));
                            tvSuccess.setTextColor(getResources().getColor(R.color.font_gray));
                            tvSuccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_success_no,0,0,0);
                        } else if(detailEntity.getTimeline().size() == 2){
                            tvApply.setTextColor(getResources().getColor(R.color.font_theme));
                            tvApply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply,0,0,0);
                            if( StringUtils.isEmpty(detailEntity.getTimeline().get(0).getTime())|| "0".equals(detailEntity.getTimeline().get(0).getTime())){
                                tvApplyTime.setText("0000.00.00 00:00");
                            } else {
                                long time = Long.parseLong(detailEntity.getTimeline().get(0).getTime()) * 1000;
                                tvApplyTime.setText(sdf.format(time));
                            }
                            line1.setBackgroundColor(getResources().getColor(R.color.font_theme));
                            tvDealing.setTextColor(getResources().getColor(R.color.font_theme));
                            tvDealing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_with,0,0,0);
                            if( StringUtils.isEmpty(detailEntity.getTimeline().get(1).getTime())|| "0".equals(detailEntity.getTimeline().get(1).getTime())){
                                tvDealingTime.setText("0000.00.00 00:00");
                            } else {
                                long time = Long.parseLong(detailEntity.getTimeline().get(1).getTime()) * 1000;
                                tvDealingTime.setText(sdf.format(time));
                            }
                            line2.setBackgroundColor(getResources().getColor(R.color.font_gray));
                            tvSuccess.setTextColor(getResources().getColor(R.color.font_gray));
                            tvSuccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_success_no,0,0,0);
                        } else if(detailEntity.getTimeline().size() == 3){
                            tvApply.setTextColor(getResources().getColor(R.color.font_theme));
                            tvApply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply,0,0,0);
                            if( StringUtils.isEmpty(detailEntity.getTimeline().get(0).getTime())|| "0".equals(detailEntity.getTimeline().get(0).getTime())){
                                tvApplyTime.setText("0000.00.00 00:00");
                            } else {
                                long time = Long.parseLong(detailEntity.getTimeline().get(0).getTime()) * 1000;
                                tvApplyTime.setText(sdf.format(time));
                            }
                            line1.setBackgroundColor(getResources().getColor(R.color.font_theme));
                            tvDealing.setTextColor(getResources().getColor(R.color.font_theme));
                            tvDealing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_with,0,0,0);
                            if( StringUtils.isEmpty(detailEntity.getTimeline().get(1).getTime())|| "0".equals(detailEntity.getTimeline().get(1).getTime())){
                                tvDealingTime.setText("0000.00.00 00:00");
                            } else {
                                long time = Long.parseLong(detailEntity.getTimeline().get(1).getTime()) * 1000;
                                tvDealingTime.setText(sdf.format(time));
                            }
                            line2.setBackgroundColor(getResources().getColor(R.color.font_theme));
                            tvSuccess.setTextColor(getResources().getColor(R.color.font_theme));
                            tvSuccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_withdraw_success,0,0,0);
                            if( StringUtils.isEmpty(detailEntity.getTimeline().get(2).getTime())|| "0".equals(detailEntity.getTimeline().get(2).getTime())){
                                tvSuccessTime.setText("0000.00.00 00:00");
                            } else {
                                long time = Long.parseLong(detailEntity.getTimeline().get(2).getTime()) * 1000;
                                tvSuccessTime.setText(sdf.format(time));
                            }
                        }
                    } else {
                        // A null or empty timeline greys all three steps, including apply, and
                        // writes none of the time texts.
                        tvApply.setTextColor(getResources().getColor(R.color.font_gray));
                        tvApply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_no,0,0,0);
                        line1.setBackgroundColor(getResources().getColor(R.color.font_gray));
                        line2.setBackgroundColor(getResources().getColor(R.color.font_gray));
                        tvDealing.setTextColor(getResources().getColor(R.color.font_gray));
                        tvDealing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_with_no,0,0,0);
                        tvSuccess.setTextColor(getResources().getColor(R.color.font_gray));
                        tvSuccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_success_no,0,0,0);
                    }
                }
            }
        }), accountSharedPreferences.access_token(), withdrawId);
    }

}
