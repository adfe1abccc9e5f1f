/*
 * Shows the bank-account part of the verification details as a FrameLayout that wraps an inflated
 * layout. Every constructor chains to the three-argument one, which inflates the child views once
 * and caches five TextViews. fillContent then only sets their text, so it can be called repeatedly
 * without inflating again.
 */
package com.selbedex.ddwmerchant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selbedex.ddwmerchant.R;

/**
 * 认证资料银行部分
 */
public class AuthenticAccountLayout extends FrameLayout {

    TextView laaTvBank;
    TextView laaTvCardNumber;
    TextView laaTvBankName;
    TextView laaTvAccountName;
    TextView laaTvAccountNumber;

    public AuthenticAccountLayout(Context context) {
        this(context, null);
    }

    public AuthenticAccountLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthenticAccountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the root element's own layout size attributes are not
        // applied; addView below gives it default FrameLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_auth_account, null);
        laaTvBank = (TextView) view.findViewById(R.id.laa_tv_bank);
        laaTvCardNumber = (TextView) view.findViewById(R.id.laa_tv_card_number);
        laaTvBankName = (TextView) view.findViewById(R.id.laa_tv_bank_name);
        laaTvAccountName = (TextView) view.findViewById(R.id.laa_tv_account_name);
        laaTvAccountNumber = (TextView) view.findViewById(R.id.laa_tv_account_number);

        addView(view);
    }

    /**
     * branchName goes to laaTvBank, and bankNumber is written to both the card-number view and the
     * account-number view; a null string leaves that view empty.
     */
    public void fillContent(String bankName, String branchName, String accountName, String bankNumber) {
        laaTvBank.setText(branchName);
        laaTvCardNumber.setText(bankNumber);
        laaTvBankName.setText(bankName);
        laaTvAccountName.setText(accountName);
        laaTvAccountNumber.setText(bankNumber);
    }
}
