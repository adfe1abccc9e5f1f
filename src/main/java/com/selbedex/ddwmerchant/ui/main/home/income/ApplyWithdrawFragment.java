/*
 * Lets a merchant withdraw part of an amount given at creation, and shows the balance that is
 * left. newInstance stores the amount and an authentication state as arguments. initView reads
 * them and sets up preferences and the income controller, and initData needs both to fetch the
 * bound bank card asynchronously and to render the amount. A tap withdraws only when the state
 * equals the success constant, a bank id has arrived and a sum was entered. After a successful
 * request the new balance is worked out locally, as the displayed balance minus the entered sum,
 * and is not fetched again.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.common.Constants;
import com.selbedex.ddwmerchant.control.IncomeController;
import com.selbedex.ddwmerchant.model.AccBankEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.ConvertUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.utils.TextStyleUtils.StyleBuilder;
import com.selbedex.ddwmerchant.utils.TextStyleUtils.TextStyleItem;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.widget.dialogs.SubmitDialogFragment;

import de.devland.esperandro.Esperandro;

import java.text.NumberFormat;

/**
 * 申请提现页面
 */
public class ApplyWithdrawFragment extends BaseFragment {
    /**
     * Key under which getIntent and newInstance store the withdrawable amount.
     */
    public static final String EXTRA_WITHDRAW_MONEY = "withdraw_money";
    private static final String EXTRA_AUTHENTIC_STATES = "authentic_states";
    /**
     * Read in initView from the arguments newInstance sets, which the system keeps when it
     * recreates the fragment.
     */
    private String moneyStr;
    /**
     * Compared in onClick with Constants.AUTHENTIC_LOADING and Constants.AUTHENTIC_SUCCESS; any
     * other value counts as not authenticated.
     */
    private String authentic;

    @Bind(R.id.et_withdraw_sum)
    EditText etWithdrawSum;
    @Bind(R.id.tv_enable_withdraw)
    TextView tvEnableWithdraw;
    @Bind(R.id.btn_withdraw)
    Button btnWithdraw;
    @Bind(R.id.tv_balance)
    TextView balanceTv;


    /**
     * Formats with at most two fraction digits and the default locale's grouping, e.g. 1234.567
     * becomes "1,234.57" where the locale groups with commas. It is shared by initData and
     * withdraw's success handler.
     */
    private NumberFormat nf;
    private SubmitDialogFragment submitDialogFragment;
    private AccountSharedPreferences accountSharedPreferences;
    private IncomeController incomeController;
    /**
     * Stays null until getBankInfo's response carries data; withdraw sends no request while it is
     * null or has no bank id.
     */
    private AccBankEntity bankEntity;


    public static ApplyWithdrawFragment newInstance(String money, String authenticStates) {
        Bundle args = new Bundle();
        args.putString(EXTRA_WITHDRAW_MONEY, money);
        args.putString(EXTRA_AUTHENTIC_STATES, authenticStates);
        ApplyWithdrawFragment fragment = new ApplyWithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int appointLayout() {
        return R.layout.activity_apply_withdraw;
    }


    @Override
    protected void initView() {
        // Relies on the arguments newInstance sets; without them getArguments returns null and
        // this line throws.
        moneyStr = getArguments().getString(EXTRA_WITHDRAW_MONEY);
        authentic = getArguments().getString(EXTRA_AUTHENTIC_STATES);
        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        incomeController = new IncomeController();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        getBankInfo();
        nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // moneyStr must be a plain number that Double.parseDouble accepts; grouped text such as
        // "1,200" would throw NumberFormatException here.
        tvEnableWithdraw.setText(String.format(getString(R.string.enable_withdraw), nf.format(Double.parseDouble(moneyStr)))); //提现金额
        submitDialogFragment = SubmitDialogFragment.newInstance(getString(R.string.deposit_success), "", new SubmitDialogFragment.setOnDismissLisenter() {
            @Override
            public void onDismissLisenter() {
            }
        });
        setMoneyStr(nf.format(Double.parseDouble(moneyStr)));
    }

    /**
     * Draws the amount into balanceTv, with the integer part and the dot at 30dp and the fraction
     * at 18dp. "0" becomes "0.00", and e.g. "1,200" becomes "1,200.00", split into "1,200." and
     * "00". withdraw later reads this text back as the current balance.
     */
    private void setMoneyStr(String moneyStr) {
        StyleBuilder builder = new StyleBuilder();
        String balance = null;
        if ("0".equals(moneyStr)) {
            balance = "0.00";
        } else if (moneyStr.contains("\\.")) {
            balance = moneyStr;
        } else {
            balance = moneyStr + ".00";
        }
        String[] bStrs = balance.split("\\.");
        TextStyleItem styleItem = new TextStyleItem(bStrs[0] + ".");
        styleItem.setTextSize(ConvertUtils.dp2px(mContext, 30.0F));
        builder.addStyleItem(styleItem);
        styleItem = new TextStyleItem(bStrs[1]);
        styleItem.setTextSize(ConvertUtils.dp2px(mContext, 18.0F));
        builder.addStyleItem(styleItem);
        builder.show(balanceTv);
    }

    private void getBankInfo() {
        // On an error this listener does nothing, so bankEntity stays null and withdraw shows the
        // no-bank-card toast.
        incomeController.getBankInfo(new ProgressSubscriber<BaseDataEntity<AccBankEntity>>(mContext, new SubscriberOnNextListener<BaseDataEntity<AccBankEntity>>() {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onNext(BaseDataEntity<AccBankEntity> baseDataEntity) {
                if (baseDataEntity.getData() != null) {
                    bankEntity = baseDataEntity.getData();
                }
            }
        }), accountSharedPreferences.access_token());
    }


    public static Intent getIntent(Context context, String money) {
        Intent intent = new Intent(context, ApplyWithdrawFragment.class);
        intent.putExtra(EXTRA_WITHDRAW_MONEY, money);
        return intent;
    }


    @OnClick(R.id.btn_withdraw)
    public void onClick() {
        if (authentic.equals(Constants.AUTHENTIC_LOADING)) {
            ToastUtils.showToast(mContext, "您的实名信息正在认证中，请耐心等待！");
        } else if (authentic.equals(Constants.AUTHENTIC_SUCCESS)) {
            withdraw();
        } else {
            ToastUtils.showToast(mContext, "您还未实名认证，不能提现！");
        }
    }


    private void withdraw() {
        // Takes the balance from the label text set by setMoneyStr, e.g. "1,200.00". Both values
        // are captured before the request, so onNext uses the amounts as they were at tap time.
        final String balance = balanceTv.getText().toString().trim();
        final String withdrawSum = etWithdrawSum.getText().toString().trim();
        if (StringUtils.isEmpty(withdrawSum)) {
            ToastUtils.showToast(mContext, getString(R.string.withdraw_tip));
        } else if (bankEntity == null || StringUtils.isEmpty(bankEntity.getBankId())) {
            ToastUtils.showToast(mContext, R.string.income_toast_no_bank_card);
        } else {
            incomeController.withdraw(new ProgressSubscriber<BaseDataEntity>(mContext, new SubscriberOnNextListener<BaseDataEntity>() {
                @Override
                public void onError(int errorCode) {
                    // Only the handle-fail code gets a toast here, worded as insufficient balance;
                    // this listener reports no other code.
                    if (ApiConstants.RESULT_CODE_HANDLE_FAIL == errorCode) {
                        ToastUtils.showToast(mContext, mContext.getString(R.string.Lack_of_balance));
                    }
                }

                @Override
                public void onNext(BaseDataEntity baseDataEntity) {
                    double douBal;
                    if (balance.contains(",")) {
                        String balStr = balance.replace(",", "");
                        douBal = Double.parseDouble(balStr);
                    } else {
                        douBal = Double.parseDouble(balance);
                    }
                    double douWith = Double.parseDouble(withdrawSum);
                    // E.g. the label "1,200.00" gives 1200.0, minus "200" leaves 1000.0, which nf
                    // formats as "1,000". That string updates the label, and setMoneyStr turns it
                    // into "1,000.00".
                    final String finalMoney = nf.format(douBal - douWith);
                    tvEnableWithdraw.setText(String.format(getString(R.string.enable_withdraw), finalMoney));
                    setMoneyStr(finalMoney);
                    // Clearing the input means another tap hits the empty-sum toast until a new
                    // sum is typed; then the success dialog built in initData is shown.
                    etWithdrawSum.setText("");
                    submitDialogFragment.show(getFragmentManager(), SubmitDialogFragment.class.getName());
                }
            }), accountSharedPreferences.access_token(), bankEntity.getBankId(), withdrawSum, "1", "1");
        }
    }


}
