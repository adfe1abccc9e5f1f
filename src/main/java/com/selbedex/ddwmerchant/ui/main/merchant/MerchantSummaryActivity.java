/*
 * Edits the merchant's summary text and returns it to the caller. The static getIntent stores the
 * current summary under SUMMARY, initData copies it into the length-limited EditText, and the
 * toolbar's right action sends the edited text back as the result.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.InputLengthFilter;
import com.selbedex.ddwmerchant.view.ToolBar;

/**
 * 修改简介
 */
public class MerchantSummaryActivity extends BaseActivity {


    @Bind(R.id.summary_tb)
    ToolBar toolBar;
    @Bind(R.id.business_et_summary)
    EditText etSummary;
    private final int MAX_LENGTH = 300;

    private static String SUMMARY = "summary";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_merchant_summery;
    }


    @Override
    protected void initView() {

        //限制最大输入长度
        etSummary.setFilters(new InputFilter[]{new InputLengthFilter(MAX_LENGTH)});
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // This is the inherited no-argument Activity.getIntent, not the static overload below. A
        // missing extra gives null, and setText shows that as empty text.
        String summary = intent.getStringExtra(SUMMARY);
        etSummary.setText(summary);


    }

    @Override
    protected void initListener() {

        // Returns the trimmed text under "name" with result code 101; callers must read that key,
        // not SUMMARY. The keyboard is hidden from the window before finishing.
        toolBar.setRightTextClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(mContext, MerchantSummaryActivity.class);
                intent.putExtra("name", etSummary.getText().toString().trim());
                setResult(101, intent);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSummary.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
            }
        });
        // Leaving this way sets no result, so the caller receives RESULT_CANCELED and no text.
        toolBar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }


    /**
     * Builds the launch intent that carries the current summary. A caller that wants the edited
     * text back must start it for a result and check for result code 101.
     */
    public static Intent getIntent(Activity context, String summary) {
        Intent intent = new Intent(context, MerchantSummaryActivity.class);
        intent.putExtra(SUMMARY, summary);

        return intent;
    }

}
