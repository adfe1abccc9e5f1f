/*
 * Runs one screen for both account registration and password reset, chosen by a boolean extra that
 * getIntent writes and onCreate reads. All four clickable views route to onClick, which checks the
 * phone, code and password fields in a fixed order and shows a toast for the first failure. Valid
 * input goes to the server through LoginController with a ProgressSubscriber. A successful code
 * request starts a 60-second CountDownTimer that disables the send button. A successful register
 * or reset sets a result built from the phone and password, then finishes; onDestroy cancels the
 * timer.
 */
package com.selbedex.ddwmerchant.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.control.LoginController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.utils.MatcherUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;

public class RegisterOrForgetPwdActivity extends BaseActivity {

    /**
     * Created in onCreate and used by getVerCode, register and forgetPwd, so no request can be
     * made before onCreate.
     */
    private LoginController loginController;

    @Bind(R.id.tv_send_code)
    TextView tvSendCode;

    @Bind(R.id.et_phone)
    EditText etPhone;

    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @Bind(R.id.et_input_pwd)
    EditText etInputPwd;
    @Bind(R.id.btn_register_find)
    Button btnRegisterFind;

    @Bind(R.id.tv_return_back)
    TextView tvReturnBack;

    private boolean isRegister;//注册或者忘记密码的标志位

    private static final String ISREGISTER = "isregister";

    /**
     * Starts false, so the first show-password click switches etInputPwd to visible text.
     */
    private boolean isShow = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra defaults to true, so an intent built without getIntent opens the
        // register mode.
        isRegister = getIntent().getBooleanExtra(ISREGISTER, true);
        loginController = new LoginController();
        // Only the hint and button text differ by mode. The views are used here right after
        // super.onCreate, so they must already be bound by then.
        if (isRegister) {
            etInputPwd.setHint(getString(R.string.input_pwd));
            btnRegisterFind.setText(getString(R.string.register));
        } else {
            etInputPwd.setHint(getString(R.string.input_new_pwd));
            btnRegisterFind.setText(getString(R.string.find_pwd));
        }
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_register_forgetpwd;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_send_code, R.id.tv_return_back, R.id.btn_register_find, R.id.iv_show_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code://发送验证码
                // Each branch re-reads and trims the phone text. An empty entry is reported before
                // the format check, so the two cases get different toasts.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showToast(this, getString(R.string.login_hint_phone));
                } else if (!MatcherUtils.checkPhoneNum(etPhone.getText().toString().trim())) {
                    ToastUtils.showToast(this, getString(R.string.input_legal_phone));
                } else {
                    // Sends status 1 in register mode and 0 in reset mode; nothing is sent when
                    // either phone check fails.
                    getVerCode(etPhone.getText().toString().trim(), isRegister ? 1 : 0);
                }
                break;
            case R.id.iv_show_pwd:
                // isShow tells whether the password is shown now; a click turns it to the other
                // state and isShow is flipped below.
                if (!isShow) {
                    etInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Keep the cursor at the end after the input type change
                if (!StringUtils.isEmpty(etInputPwd.getText().toString())) {
                    etInputPwd.setSelection(etInputPwd.getText().toString().length());
                }
                isShow = !isShow;
                break;
            // Checks stop at the first failure in this order: phone empty, phone format, code
            // empty, password empty, password content. Only input passing all five reaches the
            // server. For example, a valid phone with an empty code shows code_hint and never
            // looks at the password.
            case R.id.btn_register_find:
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etInputPwd.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, getString(R.string.login_hint_phone));
                } else if (!MatcherUtils.checkPhoneNum(phone)) {
                    ToastUtils.showToast(this, getString(R.string.input_legal_phone));
                } else if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, getString(R.string.code_hint));
                } else if (StringUtils.isEmpty(password)) {
                    // The empty-password message uses the same string as the hint set in onCreate
                    // for the current mode.
                    if (isRegister) {
                        ToastUtils.showToast(this, getString(R.string.input_pwd));
                    } else {
                        ToastUtils.showToast(this, getString(R.string.input_new_pwd));
                    }
                } else if (!MatcherUtils.checkNoChinese(password)) {
                    ToastUtils.showToast(this, getString(R.string.input_legal_pwd));
                } else {
                    // Both calls take the trimmed values, so spaces around the password are
                    // dropped before sending.
                    if (isRegister) {//注册
                        register(phone, password, code);
                    } else {//忘记密码
                        forgetPwd(phone, password, code);
                    }
                }
                break;
            case R.id.tv_return_back://返回
                finish();
                break;
        }
    }

    /**
     * In onNext the countdown starts only when the response code equals RESULT_CODE_SUCCESS; other
     * codes do nothing. onError shows a toast only for the two codes it checks.
     */
    private void getVerCode(String phone, int status) {
        loginController.getVerCode(new ProgressSubscriber<BaseDataEntity>(this, new SubscriberOnNextListener<BaseDataEntity>() {
            @Override
            public void onError(int code) {
                if (code == ApiConstants.RESULT_CODE_VERCODE_NOMORE) {
                    ToastUtils.showToast(RegisterOrForgetPwdActivity.this, getString(R.string.toast_code_is_over));
                } else if (code == ApiConstants.REQUET_CODE_REGISTED) {
                    ToastUtils.showToast(mContext, getString(R.string.toast_register_error));
                }
            }

            @Override
            public void onNext(BaseDataEntity dataEntity) {
                if (dataEntity.getCode() == ApiConstants.RESULT_CODE_SUCCESS) {
                    // The timer's ticks disable tvSendCode, which blocks a second request until
                    // the countdown ends.
                    timer.start();
                    ToastUtils.showToast(RegisterOrForgetPwdActivity.this, getString(R.string.send_code));
                }
            }
        }), phone, status);
    }


    /**
     * On success the caller gets NavigatManager.RESULT_CODE_SUCCESS with the intent from
     * LoginActivity.getResultIntent(phone, password), then this screen closes. Only
     * RESULT_CODE_HANDLE_FAIL gets an error toast.
     */
    private void register(String phone, String password, String code) {
        loginController.register(new ProgressSubscriber(this, new SubscriberOnNextListener() {
            @Override
            public void onError(int code) {
                if (code == ApiConstants.RESULT_CODE_HANDLE_FAIL) {
                    ToastUtils.showToast(RegisterOrForgetPwdActivity.this, getString(R.string.register_tip));
                }
            }

            @Override
            public void onNext(Object o) {
                ToastUtils.showToast(RegisterOrForgetPwdActivity.this, getString(R.string.register_success));
                setResult(NavigatManager.RESULT_CODE_SUCCESS, LoginActivity.getResultIntent(phone, password));
                finish();
            }
        }), phone, password, code);
    }

    /**
     * Same flow as register, but the success toast is findpwd_success.
     */
    private void forgetPwd(String phone, String password, String code) {
        loginController.forgetPwd(new ProgressSubscriber(this, new SubscriberOnNextListener() {
            @Override
            public void onError(int code) {

            }

            @Override
            public void onNext(Object o) {
                ToastUtils.showToast(RegisterOrForgetPwdActivity.this, getString(R.string.findpwd_success));
                setResult(NavigatManager.RESULT_CODE_SUCCESS, LoginActivity.getResultIntent(phone, password));
                finish();
            }
        }), phone, password, code);
    }

    /**
     * Runs 60000 ms with a tick every 1000 ms. It is built when the activity instance is created,
     * so one timer serves every code request of this screen.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            if (tvSendCode != null && tvSendCode != null) {
                // Shows whole seconds left by integer division: 59500 ms shows 59 followed by the
                // code_time string.
                tvSendCode.setText((millisUntilFinished / 1000) + getString(R.string.code_time));
                tvSendCode.setEnabled(false);
            }
        }

        // Re-enables the button and restores its get_code text so another code can be requested.
        public void onFinish() {
            if (tvSendCode != null && tvSendCode != null) {
                tvSendCode.setEnabled(true);
                tvSendCode.setText(getString(R.string.get_code));
            }
        }
    };

    /**
     * Callers use this to choose the mode: true opens registration, false opens password reset.
     */
    public static Intent getIntent(Context context, boolean isRegister) {
        Intent intent = new Intent(context, RegisterOrForgetPwdActivity.class);
        intent.putExtra(ISREGISTER, isRegister);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer does not keep changing tvSendCode after the screen is
        // destroyed.
        timer.cancel();
    }
}
