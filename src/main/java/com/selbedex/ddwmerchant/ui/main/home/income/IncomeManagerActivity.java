/*
 * Shows the merchant's income summary (balance, today's gain, subsidy and unsettled amount) and
 * routes taps to the withdrawal and settlement-account screens. Each onResume calls getMoneyInfo,
 * which requests the account money with the stored access token. On a reply with data it saves the
 * authentication state, sets the notice text and builds amount strings whose pieces have different
 * text sizes. The reply is kept in moneyEntity and authenticStates, which onClick reads to decide
 * where withdrawal and settlement taps go. initData must run before getMoneyInfo, because it loads
 * the preferences that hold the token.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.Constants;
import com.selbedex.ddwmerchant.control.IncomeController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.AccountMoneyEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.main.merchant.AuthenticActivity;
import com.selbedex.ddwmerchant.utils.ConvertUtils;
import com.selbedex.ddwmerchant.utils.TextStyleUtils.StyleBuilder;
import com.selbedex.ddwmerchant.utils.TextStyleUtils.TextStyleItem;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

public class IncomeManagerActivity extends BaseActivity {

    @Bind(R.id.tb_income)
    ToolBar tbIncome;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_authentic_notice)
    TextView tvNotice;
    @Bind(R.id.rlyt_withdrawing_deposit)
    RelativeLayout rlytWithdrawingDeposit;
    @Bind(R.id.rlyt_settle_account)
    RelativeLayout rlytSettleAccount;
    @Bind(R.id.rlyt_price)
    RelativeLayout rlytPrice;


    @Bind(R.id.tv_loading)
    TextView tvLoading;
    @Bind(R.id.rlyt_loading)
    RelativeLayout rlytLoading;
    @Bind(R.id.tv_account_subsidy)
    TextView tvAccountSubsidy;
    @Bind(R.id.tv_loading_subsity)
    TextView tvLoadingSubsity;
    @Bind(R.id.tv_loading_rise)
    TextView tvLoadingRise;
    private AccountSharedPreferences accountSharedPreferences;
    private AccountMoneyEntity moneyEntity;
    /**
     * Starts as NOT_AUTHENTIC, so until the first reply arrives a tap on the settlement row opens
     * AuthenticActivity. The code only compares it with three Constants values, and any other
     * value leaves the notice text unchanged.
     */
    private String authenticStates = Constants.NOT_AUTHENTIC;//认证状态 0未认证 1：成功 2：认证中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_income_manager;
    }

    public static Intent getIntent(Context context)
    {
        return new Intent(context, IncomeManagerActivity.class);
    }

    /**
     * Loads accountSharedPreferences, which getMoneyInfo later reads for the access token. The
     * toolbar's left button closes the screen and its right button opens the trade record.
     */
    @Override
    protected void initData() {
        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, this);
        tbIncome.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        tbIncome.setRightButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick()
            {
                NavigatManager.gotoTradeRecord(IncomeManagerActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume refreshes the amounts and the state after the user
        // returns from the withdrawal or authentication screens.
        getMoneyInfo();
    }

    @OnClick({R.id.rlyt_withdrawing_deposit, R.id.rlyt_settle_account})
    public void onClick(View view) {
        switch (view.getId())
        {
            // Does nothing until moneyEntity has been loaded. The amount passed is balance plus
            // activity, rounded to two decimals: 10.126 + 2 = 12.126, times 100 is 1212.6,
            // Math.round gives 1213, and dividing by 100.0 gives 12.13, which is sent as "12.13"
            // along with authenticStates.
            case R.id.rlyt_withdrawing_deposit:
                //提现
                if (moneyEntity != null)
                    NavigatManager.gotoWithdraw(this, Math.round((moneyEntity.getBalance() + moneyEntity.getActivity()) * 100) / 100.0 + "", authenticStates);
                break;
            // Routes by authentication state. If authentication is in progress it shows a wait
            // toast, if it succeeded it opens the authentication info, and any other value,
            // including the initial NOT_AUTHENTIC, opens AuthenticActivity.
            case R.id.rlyt_settle_account:
                //结算设置
                if (authenticStates.equals(Constants.AUTHENTIC_LOADING))
                {
                    //认证中
                    ToastUtils.showToast(mContext, getString(R.string.merchant_wait_authentic));
                }
                else if (authenticStates.equals(Constants.AUTHENTIC_SUCCESS))
                {
                    //认证成功
                    NavigatManager.gotoAuthenticInfo(mContext);
                }
                else
                {
                    //未认证
                    startActivity(new Intent(this, AuthenticActivity.class));
                }
                break;
        }
    }

    /**
     * 获取金额明细
     */
    private void getMoneyInfo()
    {
        // The listener below is wrapped in a ProgressSubscriber built with this activity, and the
        // token comes from the preferences loaded in initData.
        IncomeController incomeController = new IncomeController();
        incomeController.getAccountMoney(new ProgressSubscriber<>(this, new SubscriberOnNextListener<BaseDataEntity<AccountMoneyEntity>>()
        {
            @Override
            public void onNext(BaseDataEntity<AccountMoneyEntity> o) {
                // A reply with null data changes nothing, so the screen keeps its previous values
                // and moneyEntity stays as it was.
                if (o.getData() != null)
                {
                    // The state is also written to preferences, so any code reading
                    // accountSharedPreferences sees the latest value.
                    authenticStates = o.getData().getAuthenticStates();
                    accountSharedPreferences.authenticStates(authenticStates);
                    if (authenticStates.equals(Constants.AUTHENTIC_LOADING))
                    {
                        //认证中
                        tvNotice.setText(getString(R.string.merchant_loading_authentic));
                    }
                    else if (authenticStates.equals(Constants.NOT_AUTHENTIC))
                    {
                        tvNotice.setText(getString(R.string.merchant_not_authentic));
                    }
                    else if (authenticStates.equals(Constants.AUTHENTIC_SUCCESS))
                    {
                        //认证成功
                        tvNotice.setText(getString(R.string.merchant_finish_authentic));

                    }
                    moneyEntity = o.getData();
                    StyleBuilder balanceBuilder = new StyleBuilder();
                    // Splits the balance at the decimal point so the whole part and the fraction
                    // get different text sizes. Index 1 is read, so the string form must contain a
                    // dot. A balance of 12.5 gives "12." at 44dp and "5+" at 25dp; zero gives "0."
                    // and "00+".
                    String b = moneyEntity.getBalance() == 0 ? "0.00" : moneyEntity.getBalance() + "";
                    String bStrs[] = b.split("\\.");
                    TextStyleItem item_balance_1 = new TextStyleItem(bStrs[0] + ".");
                    item_balance_1.setTextSize(ConvertUtils.dp2px(IncomeManagerActivity.this, 44));
                    TextStyleItem item_balance_2 = new TextStyleItem(bStrs[1] + "+");
                    item_balance_2.setTextSize(ConvertUtils.dp2px(IncomeManagerActivity.this, 25));
                    balanceBuilder.addStyleItem(item_balance_1);
                    balanceBuilder.addStyleItem(item_balance_2);
                    // Today's balance income is added to the same builder, so tvPrice shows both
                    // amounts in one styled string: 3.75 becomes "3." at 30dp and "75" at 20dp.
                    String r = moneyEntity.getBalanceDayIncome() == 0 ? "0.00" : moneyEntity.getBalanceDayIncome() + "";
                    String rStrs[] = r.split("\\.");
                    TextStyleItem item_rise_1 = new TextStyleItem(rStrs[0] + ".");
                    item_rise_1.setTextSize(ConvertUtils.dp2px(IncomeManagerActivity.this, 30));
                    TextStyleItem item_rise_2 = new TextStyleItem(rStrs[1]);
                    item_rise_2.setTextSize(ConvertUtils.dp2px(IncomeManagerActivity.this, 20));
                    balanceBuilder.addStyleItem(item_rise_1);
                    balanceBuilder.addStyleItem(item_rise_2);
                    balanceBuilder.show(tvPrice);
                    // These plain fields show the raw values with a yuan sign, without the
                    // zero-to-0.00 substitution used for the styled amounts.
                    tvAccountSubsidy.setText("¥" + moneyEntity.getActivity());
                    tvLoadingSubsity.setText("¥" + moneyEntity.getUnsettledIncome());
                    StyleBuilder unBuilder = new StyleBuilder();
                    // Here the yuan sign is part of the string before splitting, so it lands in
                    // the first piece. 8.2 becomes "¥8." at 24dp and "2" at 15dp, and zero becomes
                    // "¥0." and "00".
                    String u = moneyEntity.getUnsettled() == 0 ? "¥0.00" : "¥" + moneyEntity.getUnsettled() + "";
                    String uStrs[] = u.split("\\.");
                    TextStyleItem item_loading_1 = new TextStyleItem(uStrs[0] + ".");
                    item_loading_1.setTextSize(ConvertUtils.dp2px(IncomeManagerActivity.this, 24));
                    TextStyleItem item_loading_2 = new TextStyleItem(uStrs[1]);
                    item_loading_2.setTextSize(ConvertUtils.dp2px(IncomeManagerActivity.this, 15));
                    unBuilder.addStyleItem(item_loading_1);
                    unBuilder.addStyleItem(item_loading_2);
                    unBuilder.show(tvLoading);
                    tvLoadingRise.setText("+" + moneyEntity.getUnsettledDayIncome());
                }
            }

            // Errors are not handled here, so a failed request leaves the views, moneyEntity and
            // authenticStates as they were.
            @Override
            public void onError(int code)
            {

            }
        }), accountSharedPreferences.access_token());
    }
}
