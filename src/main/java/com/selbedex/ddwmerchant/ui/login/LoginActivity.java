/*
 * Validates the phone and password, sends them through `LoginController` with a
 * `ProgressSubscriber`, and on success saves the returned merchant profile in
 * `AccountSharedPreferences`. It then routes either to merchant editing or to home. Opening it
 * finishes every other tracked activity and wipes all saved account values. The activity is its
 * own subscriber listener: `onNext` receives the reply and `onError` does nothing.
 * `getResultIntent` and `onActivityResult` let another screen hand back a phone and password to
 * prefill the fields.
 */
package com.selbedex.ddwmerchant.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.LoginController;
import com.selbedex.ddwmerchant.control.manager.ActivityPageManager;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.MerchantDataEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.utils.MatcherUtils;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;

import de.devland.esperandro.Esperandro;

/**
 * Implements the listener so that the `ProgressSubscriber` built in `onClick` reports back to this
 * activity.
 */
public class LoginActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataEntity<MerchantDataEntity>>{

    /**
     * Extra keys shared by `getResultIntent` and `onActivityResult`; both must use these same
     * constants for the values to be found.
     */
    private final static String PHONE_NUMBER = "phone";
    private final static String PASSWORD = "password";

    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.tv_register_account)
    TextView tvRegister;
    @Bind(R.id.et_login_phone)
    EditText etLoginPhone;
    @Bind(R.id.et_login_pwd)
    EditText etLoginPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_protocol)
   TextView tvProtocol;

    private String phone;
    private String pwd;
    private AccountSharedPreferences accountSharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before `super.onCreate`, so the other tracked screens close before this one sets
        // up its views.
        ActivityPageManager.getInstance().finishAllActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class,mContext);
        // Clearing every saved account value means a later splash finds neither a token nor a
        // store name and sends the user to login, until `onNext` stores new data.
        accountSharedPreferences.clear();
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_register_account,R.id.tv_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            //登录
            case R.id.btn_login:
                // Both values are trimmed, so input made only of spaces counts as empty.
                phone = etLoginPhone.getText().toString().trim();
                pwd = etLoginPwd.getText().toString().trim();
                // The checks run in order: empty phone, phone format, empty password, then
                // `MatcherUtils.checkNoChinese` on the password. Only the first failure shows a
                // toast, and no request is sent.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, getString(R.string.login_hint_phone));
                    return;
                } else if (!MatcherUtils.checkPhoneNum(phone)) {
                    ToastUtils.showToast(this, getString(R.string.input_legal_phone));
                    return;
                } else if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showToast(this, getString(R.string.login_hint_pwd));
                    return;
                }else if(!MatcherUtils.checkNoChinese(pwd)){
                    ToastUtils.showToast(this,getString(R.string.input_legal_pwd));
                    return;
                }

                LoginController loginController = new LoginController();
                // The activity serves as both the Context and the listener for the subscriber, so
                // the reply arrives in `onNext`.
                loginController.login(new ProgressSubscriber<BaseDataEntity<MerchantDataEntity>>(this, this),phone, pwd);
                break;

            //忘记密码
            case R.id.tv_forget_pwd:
                // The same screen serves both uses; the flag is false for the forgotten-password
                // entry and true for registration below.
                NavigatManager.gotoRegisterOrForgetPwd(this,false);
                break;

            //注册
            case R.id.tv_register_account:
                NavigatManager.gotoRegisterOrForgetPwd(this,true);
                break;

            //注册用户协议
            case R.id.tv_protocol:
                NavigatManager.gotoWeb(mContext,getString(R.string.user_protocol),"http://merchant-portal.example/index.php/Business/ActivityView/ruzhu.html");
                break;
        }
    }


    /**
     * Left empty, so a failed login changes nothing here and the fields keep what the user typed.
     */
    @Override
    public void onError(int errorCode) {
    }


    @Override
    public void onNext(BaseDataEntity<MerchantDataEntity> merchantDataEntity) {

        // The phone from the last login click becomes the push alias, with null tags; push is
        // resumed if it was stopped earlier.
        JPushInterface.setAliasAndTags(LoginActivity.this,phone,null);
        if (JPushInterface.isPushStopped(mContext)){
            JPushInterface.resumePush(mContext);
        }

        // Each value is copied from the reply into preferences one by one; `access_token` is the
        // value `SplashActivity` checks to skip login next time.
        accountSharedPreferences.access_token(merchantDataEntity.getData().getUser_token());
        accountSharedPreferences.store_name(merchantDataEntity.getData().getStore_name());
        accountSharedPreferences.store_phone(merchantDataEntity.getData().getStore_phone());
        accountSharedPreferences.store_telephone(merchantDataEntity.getData().getStore_telephone());
        accountSharedPreferences.store_email(merchantDataEntity.getData().getStore_email());
        accountSharedPreferences.summary(merchantDataEntity.getData().getStore_describe());
        accountSharedPreferences.store_province(merchantDataEntity.getData().getStore_province());
        accountSharedPreferences.store_city(merchantDataEntity.getData().getStore_city());
        accountSharedPreferences.store_district(merchantDataEntity.getData().getStore_district());
        accountSharedPreferences.store_address(merchantDataEntity.getData().getStore_address());
        // The four address parts are joined without separators; for example, province "A", city
        // "B", district "C" and address "D" give "ABCD".
        accountSharedPreferences.detailAddress(merchantDataEntity.getData().getStore_province()+merchantDataEntity.getData().getStore_city()+merchantDataEntity.getData().getStore_district()+merchantDataEntity.getData().getStore_address());
        accountSharedPreferences.store_describe(merchantDataEntity.getData().getStore_describe());
        accountSharedPreferences.store_logo(merchantDataEntity.getData().getStore_logo());
        accountSharedPreferences.store_cover_img(merchantDataEntity.getData().getStore_cover_img());
        accountSharedPreferences.case_num(merchantDataEntity.getData().getCaseNum());
        accountSharedPreferences.im_user_id(merchantDataEntity.getData().getImUserId());
        accountSharedPreferences.im_user_name(merchantDataEntity.getData().getImUserName());
        accountSharedPreferences.im_user_head(merchantDataEntity.getData().getImUserHead());
        accountSharedPreferences.im_user_token(merchantDataEntity.getData().getImUserToken());
        accountSharedPreferences.im_custom(merchantDataEntity.getData().getImCustom());
        accountSharedPreferences.serviceRange(merchantDataEntity.getData().getStore_service_range());
        accountSharedPreferences.authenticStates(merchantDataEntity.getData().getCertification_status());
        accountSharedPreferences.authenticType(merchantDataEntity.getData().getCertification_type());
        accountSharedPreferences.merchantId(merchantDataEntity.getData().getMerchantNumber()); //商务号
        // The case count is stored again as text; for example, 7 becomes "7".
        accountSharedPreferences.productNum(merchantDataEntity.getData().getCaseNum() + "");   //产品数量
        // An empty store name means the profile is unfinished, so the user goes to merchant
        // editing instead of home.
        if (StringUtils.isEmpty(merchantDataEntity.getData().getStore_name())){
            NavigatManager.gotoMerchantEdit(mContext);
        }else {
            NavigatManager.gotoMain(this, MainActivity.TAG_HOME);
        }
        // Runs in both branches, so back from the next screen does not return to login.
        finish();
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Builds the result Intent that another screen returns; `onActivityResult` reads the same two
     * keys.
     */
    public static Intent getResultIntent(String phone, String password) {
        Intent intent = new Intent();
        intent.putExtra(PHONE_NUMBER, phone);
        intent.putExtra(PASSWORD, password);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 101 with a success result fills the fields. This does not log in; the
        // user still has to press the login button.
        if (NavigatManager.RESULT_CODE_SUCCESS == resultCode && 101 == requestCode) {
            Bundle bundle = data.getExtras();
            String phone = bundle.getString(LoginActivity.PHONE_NUMBER);
            String password = bundle.getString(LoginActivity.PASSWORD);
            etLoginPhone.setText(phone);
            etLoginPwd.setText(password);
        }
    }

}
