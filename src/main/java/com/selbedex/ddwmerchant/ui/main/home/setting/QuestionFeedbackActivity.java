/*
 * Collects a question and a contact detail and submits them as feedback. initView caps both
 * inputs' lengths, and initListener routes the send button to onClick and the toolbar's left
 * button to finish. sendFeedback checks both texts, then sends them with the stored access token
 * through MerchantController. A success toast closes the screen, while a failure toast leaves it
 * open with the typed text kept.
 */
package com.selbedex.ddwmerchant.ui.main.home.setting;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.InputLengthFilter;
import com.selbedex.ddwmerchant.control.MerchantController;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

/**
 * 问题反馈
 */
public class QuestionFeedbackActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.feedback_tb)
    ToolBar feedbackTb;
    @Bind(R.id.feedback_tv_send)
    TextView tvSend;
    @Bind(R.id.feedback_et_question)
    EditText etQuestion;
    @Bind(R.id.feedback_et_contact)
    EditText etContact;

    /**
     * Length limit handed to the question input's InputLengthFilter; MAX_CONTACT_LENGTH does the
     * same for the contact input.
     */
    private final int MAX_LENGTH = 1000;
    private final int MAX_CONTACT_LENGTH=30;

    @Override
    protected int appointLayout() {
        return R.layout.activity_question_feedback;
    }

    @Override
    protected void initView() {

        // setFilters replaces any filters the EditText already had with this single one.
        etQuestion.setFilters(new InputFilter[]{new InputLengthFilter(MAX_LENGTH)});
        etContact.setFilters(new InputFilter[]{new InputLengthFilter(MAX_CONTACT_LENGTH)});
    }

    @Override
    protected void initListener() {
        tvSend.setOnClickListener(this);
        feedbackTb.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the send button is matched; any other id falls through doing nothing.
        switch (v.getId()){
            case R.id.feedback_tv_send:
                sendFeedback();
                break;
        }
    }

    private void sendFeedback(){
        AccountSharedPreferences accountSharedPreferences= Esperandro.getPreferences(AccountSharedPreferences.class,mContext);
        // The token is read before validation but is only used once both fields are non-empty.
        String token=accountSharedPreferences.access_token();

        String question=etQuestion.getText().toString();
        String contact=etContact.getText().toString();
        // Question is checked before contact, so with both empty only the question prompt shows;
        // isEmpty does not trim, so text made only of spaces passes.
        if(question.isEmpty()){
            ToastUtils.showToast(mContext,getString(R.string.setting_question_feedback_write));
            return;
        }

        if(contact.isEmpty()){
            ToastUtils.showToast(mContext,getString(R.string.setting_contacts_feedback_write));
            return;
        }

        MerchantController merchantController=new MerchantController();
        // Arguments go as the fixed "1", then contact, question and token, in that order.
        merchantController.feedback(new ProgressSubscriber<>(mContext, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                ToastUtils.showToast(mContext,getString(R.string.setting_question_feedback_success));
                finish();
            }

            @Override
            public void onError(int errorCode) {
                ToastUtils.showToast(mContext,getString(R.string.setting_question_feedback_fail));
            }
        }),"1",contact,question,token);
    }

}
