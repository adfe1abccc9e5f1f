/*
 * Fetches the merchant's authentication details and bank account and shows them in two expandable
 * sections. initData starts the request through MerchantController with a ProgressSubscriber,
 * which gets this activity as its listener. onNext turns the reply into an AuthenticInfoLayout and
 * an AuthenticAccountLayout and puts each into its own ExpandLayout. onError closes the screen
 * only when the error code is the cancel code.
 */
package com.selbedex.ddwmerchant.ui.main.merchant;

import android.os.Bundle;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.control.MerchantController;
import com.selbedex.ddwmerchant.model.AccBankEntity;
import com.selbedex.ddwmerchant.model.AuthenticDataEntity;
import com.selbedex.ddwmerchant.model.AuthenticOutEntity;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.view.AuthenticAccountLayout;
import com.selbedex.ddwmerchant.view.AuthenticInfoLayout;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.view.order.ExpandLayout;

import de.devland.esperandro.Esperandro;

/**
 * 描述：认证信息
 */
public class AuthenticInfoActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataEntity<AuthenticOutEntity<AuthenticDataEntity, AccBankEntity>>> {

    @Bind(R.id.aai_toolbar)
    ToolBar aaiToolbar;
    @Bind(R.id.aai_el_auth_info)
    ExpandLayout aaiElAuthInfo;
    @Bind(R.id.aai_el_account)
    ExpandLayout aaiElAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_authentic_info;
    }

    @Override
    protected void initListener() {
        aaiToolbar.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                AuthenticInfoActivity.this.finish();
            }
        });

    }

    @Override
    protected void initData() {
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        MerchantController merchantController = new MerchantController();
        // Hands this activity to ProgressSubscriber as the listener whose onNext and onError
        // receive the outcome. The access token comes from the stored account preferences at the
        // moment of the call.
        merchantController.getAuthenticData(
                new ProgressSubscriber<BaseDataEntity<AuthenticOutEntity<AuthenticDataEntity, AccBankEntity>>>(mContext, this), accountSharedPreferences.access_token(), "1");
    }

    @Override
    public void onError(int errorCode) {
        // Any other error code is ignored here, which leaves the screen open with no section
        // content set by this class.
        if (errorCode == ApiConstants.CANCEL_REQUEST) {
            finish();
        }
    }

    @Override
    public void onNext(BaseDataEntity<AuthenticOutEntity<AuthenticDataEntity, AccBankEntity>> authenticOutEntityBaseDataEntity) {
        // The reply's data has two parts: getCertification feeds the authentication info section
        // and getBank feeds the account section.
        AuthenticInfoLayout infoLayout = new AuthenticInfoLayout(mContext);
        AuthenticDataEntity info = authenticOutEntityBaseDataEntity.getData().getCertification();
        AuthenticAccountLayout accountLayout = new AuthenticAccountLayout(mContext);
        AccBankEntity account = authenticOutEntityBaseDataEntity.getData().getBank();

        // Name, code, the two personal images and the company image are passed by position, so
        // their order must match fillContent's parameters.
        infoLayout.fillContent(info.getMan_name(),
                info.getMan_code(),
                info.getMan_img1(),
                info.getMan_img2(),
                info.getCompany_img()
        );
        aaiElAuthInfo.setContentView(infoLayout);

        accountLayout.fillContent(account.getBankName(),
                account.getBranchName(),
                account.getMerchantName(),
                account.getCardNumber()
        );
        aaiElAccount.setContentView(accountLayout);
    }
}
