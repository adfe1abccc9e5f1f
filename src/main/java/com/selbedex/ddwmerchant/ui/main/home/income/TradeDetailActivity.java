/*
 * Shows one income trade: its amount, order and trade numbers, creation time, type and status,
 * plus a three-step progress track for trades of type 5. Callers build the launching Intent with
 * the static getIntent(context, tradeId). initData reads that id back, makes the toolbar's left
 * button finish the screen and calls getDetail, which requests the record through IncomeController
 * with the stored access token. The reply reaches onNext, which fills the text views and, for type
 * 5, passes the entity to setProgressData. Times arrive as strings of seconds and are multiplied
 * by 1000 before formatting, and an empty value or "0" shows a zeroed placeholder instead.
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
import com.selbedex.ddwmerchant.model.TradeDetailEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

import java.text.SimpleDateFormat;

/**
 * Description: 交易明细
 */

public class TradeDetailActivity extends BaseActivity {
    /**
     * Extra key written by getIntent and read in initData, so both must use this same constant.
     */
    private static final String EXTRA_TRADE_ID = "trade_id";
    /**
     * These fields are assigned by TradeDetailActivity$$ViewBinder from the layout ids. They are
     * not private so that the binder, in the same package, can write them.
     */
    @Bind(R.id.tb_trade_detail)
    ToolBar tbTradeDetail;
    @Bind(R.id.tv_trade_sum)
    TextView tvTradeSum;
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_trade_no)
    TextView tvTradeNo;
    @Bind(R.id.tv_trade_date)
    TextView tvTradeDate;
    @Bind(R.id.tv_trade_type)
    TextView tvTradeType;
    @Bind(R.id.tv_trade_status)
    TextView tvTradeStatus;
    @Bind(R.id.tv_handle)
    TextView tvHandle;
    @Bind(R.id.tv_apply)
    TextView tvApply;
    @Bind(R.id.tv_apply_time)
    TextView tvApplyTime;
    @Bind(R.id.rlyt_apply)
    RelativeLayout rlytApply;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.tv_dealing)
    TextView tvDealing;
    @Bind(R.id.tv_dealing_time)
    TextView tvDealingTime;
    @Bind(R.id.rlyt_dealing)
    RelativeLayout rlytDealing;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.tv_success_time)
    TextView tvSuccessTime;
    @Bind(R.id.rlyt_success)
    RelativeLayout rlytSuccess;
    @Bind(R.id.rlyt_progress)
    RelativeLayout rlytProgress;

    /**
     * Taken from the launching Intent and sent unchanged with the request. It is null when the
     * Intent carried no such extra.
     */
    private String tradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every id the binder requires has to exist in this layout, or binding fails.
     */
    @Override
    protected int appointLayout() {
        return R.layout.activity_trade_detail;
    }

    /**
     * The id is read first because getDetail sends tradeId with its request.
     */
    @Override
    protected void initData() {
        // The no-argument getIntent() here is Activity's own method. It is not the static
        // two-argument factory below, which shares the name.
        tradeId = getIntent().getStringExtra(EXTRA_TRADE_ID);

        tbTradeDetail.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        getDetail();
    }

    /**
     * Factory for the Intent that opens this screen for one trade.
     */
    public static Intent getIntent(Context context, String tradeId) {
        Intent intent = new Intent(context, TradeDetailActivity.class);
        intent.putExtra(EXTRA_TRADE_ID, tradeId);
        return intent;
    }


    /**
     * Builds a new IncomeController on each call and reads the access token from preferences at
     * that moment. ProgressSubscriber receives this activity as its context, along with the
     * listener that handles the reply.
     */
    private void getDetail() {
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, this);
        IncomeController incomeController = new IncomeController();
        incomeController.getTradeDetail(new ProgressSubscriber<>(this, new SubscriberOnNextListener<BaseDataEntity<TradeDetailEntity>>() {


            // Errors change nothing on screen, so every view keeps what the layout set.
            @Override
            public void onError(int errid) {

            }

            @Override
            public void onNext(BaseDataEntity<TradeDetailEntity> tradeDetailEntityBaseDataEntity) {
                // A reply with null data leaves the screen as the layout set it.
                if (tradeDetailEntityBaseDataEntity.getData() != null) {
                    TradeDetailEntity tradeDetailEntity = tradeDetailEntityBaseDataEntity.getData();
                    // The amount is joined as-is after a yuan sign. For example, a money value of
                    // 12.5 shows as ¥12.5.
                    tvTradeSum.setText("¥" + tradeDetailEntity.getMoney());
                    tvOrderNo.setText(tradeDetailEntity.getOrderId());
                    tvTradeNo.setText(tradeDetailEntity.getTradeNo());

                    SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                    // Only an empty value or "0" is screened out. Any other non-numeric text makes
                    // Long.parseLong throw a NumberFormatException.
                    if (StringUtils.isEmpty(tradeDetailEntity.getCreateTime()) || "0".equals(tradeDetailEntity.getCreateTime())) {
                        tvTradeDate.setText("0000.00.00 00:00");
                    } else {
                        //秒转换为毫秒
                        long time = Long.parseLong(tradeDetailEntity.getCreateTime()) * 1000;
                        // SimpleDateFormat uses the device's default time zone. For example, a
                        // createTime of "60" becomes 60000 ms, one minute after the epoch, shown
                        // in local time.
                        tvTradeDate.setText(format.format(time));
                    }
                    tvTradeType.setText(tradeDetailEntity.getTypeName());
                    tvTradeStatus.setText(tradeDetailEntity.getStatusName());

                    // Only type 5 shows the progress track and fills it. Every other type hides
                    // the whole track, so setProgressData is not called.
                    if (tradeDetailEntity.getType() == 5) {//提现的时候显示圆点
                        rlytProgress.setVisibility(View.VISIBLE);
                        setProgressData(tradeDetailEntity);
                    } else {
                        rlytProgress.setVisibility(View.GONE);
                    }
                }
            }
        }), accountSharedPreferences.access_token(), tradeId);
    }

    /**
     * Lights as many steps as the timeline has entries, up to three. Entry 0 is the apply step,
     * entry 1 dealing and entry 2 success. A lit step gets font_theme colour, its active icon and
     * the formatted time of its entry, while later steps and their connecting lines turn
     * font_gray. line1 is lit only when at least two entries exist, and line2 only when there are
     * three. The time text of an unlit step is never set, so it keeps its layout text. A timeline
     * with more than three entries matches no branch, and every view stays as it was.
     */
    private void setProgressData(TradeDetailEntity tradeDetailEntity) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");

        if (tradeDetailEntity.getTimeline() != null && tradeDetailEntity.getTimeline().size() > 0) {
            // One entry: only apply is lit, and both lines plus dealing and success are gray.
            if (tradeDetailEntity.getTimeline().size() == 1) {
                tvApply.setTextColor(getResources().getColor(R.color.font_theme));
                tvApply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply, 0, 0, 0);
                // Each step time uses the same rule as the creation time: an empty value or "0"
                // gives the zeroed placeholder, and anything else is seconds times 1000.
                if (StringUtils.isEmpty(tradeDetailEntity.getTimeline().get(0).getTime()) || "0".equals(tradeDetailEntity.getTimeline().get(0).getTime())) {
                    tvApplyTime.setText("0000.00.00 00:00");
                } else {
                    tvApplyTime.setText(format.format(Long.parseLong(tradeDetailEntity.getTimeline().get(0).getTime()) * 1000));
                }
                line1.setBackgroundColor(getResources().getColor(R.color.font_gray));
                tvDealing.setTextColor(getResources().getColor(R.color.font_gray));
                tvDealing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_with_no, 0, 0, 0);
                line2.setBackgroundColor(getResources().getColor(R.color.font_gray));
                tvSuccess.setTextColor(getResources().getColor(R.color.font_gray));
                tvSuccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_success_no, 0, 0, 0);

            } else if (tradeDetailEntity.getTimeline().size() == 2) {
                tvApply.setTextColor(getResources().getColor(R.color.font_theme));
                tvApply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply, 0, 0, 0);
                if (StringUtils.isEmpty(tradeDetailEntity.getTimeline().get(0).getTime()) || "0".equals(tradeDetailEntity.getTimeline().get(0).getTime())) {
                    tvApplyTime.setText("0000.00.00 00:00");
                } else {
                    tvApplyTime.setText(format.format(Long.parseLong(tradeDetailEntity.getTimeline().get(0).getTime()) * 1000));
                }

                line1.setBackgroundColor(getResources().getColor(R.color.font_theme));

                tvDealing.setTextColor(getResources().getColor(R.color.font_theme));
                tvDealing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_with, 0, 0, 0);
                if (StringUtils.isEmpty(tradeDetailEntity.getTimeline().get(1).getTime()) || "0".equals(tradeDetailEntity.getTimeline().get(1).getTime())) {
                    tvDealingTime.setText("0000.00.00 00:00");
                } else {
                    tvDealingTime.setText(format.format(Long.parseLong(tradeDetailEntity.getTimeline().get(1).getTime()) * 1000));
                }
                line2.setBackgroundColor(getResources().getColor(R.color.font_gray));

                tvSuccess.setTextColor(getResources().getColor(R.color.font_gray));
                tvSuccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_success_no, 0, 0, 0);

            } else if (tradeDetailEntity.getTimeline().size() == 3) {
                tvApply.setTextColor(getResources().getColor(R.color.font_theme));
                tvApply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply, 0, 0, 0);
                if (StringUtils.isEmpty(tradeDetailEntity.getTimeline().get(0).getTime()) || "0".equals(tradeDetailEntity.getTimeline().get(0).getTime())) {
                    tvApplyTime.setText("0000.00.00 00:00");
                } else {
                    tvApplyTime.setText(format.format(Long.parseLong(tradeDetailEntity.getTimeline().get(0).getTime()) * 1000));
                }

                line1.setBackgroundColor(getResources().getColor(R.color.font_theme));

                tvDealing.setTextColor(getResources().getColor(R.color.font_theme));
                tvDealing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_with, 0, 0, 0);
                if (StringUtils.isEmpty(tradeDetailEntity.getTimeline().get(1).getTime()) || "0".equals(tradeDetailEntity.getTimeline().get(1).getTime())) {
                    tvDealingTime.setText("0000.00.00 00:00");
                } else {
                    tvDealingTime.setText(format.format(Long.parseLong(tradeDetailEntity.getTimeline().get(1).getTime()) * 1000));
                }
                line2.setBackgroundColor(getResources().getColor(R.color.font_theme));

                tvSuccess.setTextColor(getResources().getColor(R.color.font_theme));
                tvSuccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_withdraw_success, 0, 0, 0);
                if (StringUtils.isEmpty(tradeDetailEntity.getTimeline().get(2).getTime()) || "0".equals(tradeDetailEntity.getTimeline().get(2).getTime())) {
                    tvSuccessTime.setText("0000.00.00 00:00");
                } else {
                    tvSuccessTime.setText(format.format(Long.parseLong(tradeDetailEntity.getTimeline().get(2).getTime()) * 1000));
                }
            }
        } else {//提现处于申请的的状态
            // A null or empty timeline grays every step, apply included, and sets no time text.
            tvApply.setTextColor(getResources().getColor(R.color.font_gray));
            tvApply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_apply_no, 0, 0, 0);
            line1.setBackgroundColor(getResources().getColor(R.color.font_gray));
            line2.setBackgroundColor(getResources().getColor(R.color.font_gray));
            tvDealing.setTextColor(getResources().getColor(R.color.font_gray));
            tvDealing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deal_with_no, 0, 0, 0);
            tvSuccess.setTextColor(getResources().getColor(R.color.font_gray));
            tvSuccess.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_success_no, 0, 0, 0);
        }
    }
}
