/*
 * Fetches the merchant's settlement bank account with the stored access token and displays the
 * card number, holder name, bank name, icon and a two-colour gradient behind the logo. The
 * activity is its own response listener: initData sends the request once, and onNext fills the
 * views and keeps the entity for the toolbar's edit action.
 */
package com.selbedex.ddwmerchant.ui.main.home.income;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.IncomeController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.AccBankEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

/**
 * @ClassName SettleAccActivity
 * @Description  银行结算账户
 */
public class SettleAccActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataEntity<AccBankEntity>> {

    @Bind(R.id.tb_bank)
    ToolBar tbBank;
    @Bind(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @Bind(R.id.tv_bank_no)
    TextView tvBankNo;
    @Bind(R.id.tv_bank_account)
    TextView tvBankAccount;
    @Bind(R.id.tv_bank_card)
    TextView tvBankCard;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;


    @Bind(R.id.tv_bank_logo)
    TextView tvBankLogo;
    @Bind(R.id.llyt_logo)
    LinearLayout llytLogo;
    /**
     * Stays null until onNext stores a reply. The edit action passes it on as it is, so a tap
     * before the reply arrives hands over null.
     */
    private AccBankEntity bankEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_settle_acc;
    }

    @Override
    protected void initData() {
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, this);
        IncomeController incomeController = new IncomeController();
        // Because the activity itself is the listener, the reply comes back through onNext and
        // onError below. The request is sent only from initData, not on resume.
        incomeController.getBankInfo(new ProgressSubscriber<>(this,this), accountSharedPreferences.access_token());

        tbBank.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        tbBank.setRightTextClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                NavigatManager.gotoEditSettleAcc(SettleAccActivity.this, bankEntity);
            }
        });
    }

    /**
     * Failures are ignored, so the views keep their layout defaults and bankEntity stays null.
     */
    @Override
    public void onError(int code) {

    }

    @Override
    public void onNext(BaseDataEntity<AccBankEntity> accBankEntityBaseDataEntity) {
        if (accBankEntityBaseDataEntity.getData() != null)
        {
            bankEntity = accBankEntityBaseDataEntity.getData();
            // The card number fills both tvBankNo and tvBankCard, and the bank name fills both
            // tvBankName and tvBankLogo, so each pair shows the same text.
            tvBankNo.setText(bankEntity.getCardNumber());
            tvBankAccount.setText(bankEntity.getMerchantName());
            tvBankCard.setText(bankEntity.getCardNumber());
            tvBankName.setText(bankEntity.getOpenAccount());
            tvBankLogo.setText(bankEntity.getOpenAccount());
            // An empty image URL hides the icon; otherwise imageManager loads the URL into
            // ivBankIcon.
            if (StringUtils.isEmpty(bankEntity.getBankImg()))
            {
                ivBankIcon.setVisibility(View.GONE);
            }
            else
            {
                imageManager.loadUrlImageSmall(bankEntity.getBankImg(), ivBankIcon, 28, 28);
            }
            // The colour fields are stored without a leading hash, so one is prepended: "1A73E8"
            // becomes "#1A73E8". Color.parseColor throws IllegalArgumentException for text it
            // cannot parse, which would stop onNext here, after the text views are already filled.
            int[] colors =new int[] {Color.parseColor("#" + accBankEntityBaseDataEntity.getData().getLeftColor()), Color.parseColor("#" + accBankEntityBaseDataEntity.getData().getRightColor())};
            // LEFT_RIGHT puts the first colour, getLeftColor, at the left edge and getRightColor
            // at the right edge.
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            // setBackground exists only from API 16 (Jelly Bean), so older devices use
            // setBackgroundDrawable to set the same drawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            {
                llytLogo.setBackgroundDrawable(bg);
            }
            else
            {
                llytLogo.setBackground(bg);
            }
        }
    }

    /**
     * Builds the explicit intent that opens this screen. It carries no extras, because initData
     * fetches everything the screen shows.
     */
    public static Intent getIntent(Context context)
    {
        return new Intent(context, SettleAccActivity.class);
    }

}
