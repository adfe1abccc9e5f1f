/*
 * Detail screen for one entry: an image, text content and a pass or not-pass badge, with a button
 * that opens customer service. initView reads the "id" and "isNotify" extras. initData then
 * fetches the detail for that id through MessageController, using the stored access token, and the
 * callback fills the views. The toolbar back button and the system back key share the same
 * isNotify branch.
 */
package com.selbedex.ddwmerchant.ui.main.message;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.MessageController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.PassDetailEntity;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.view.ToolBar;

import de.devland.esperandro.Esperandro;

public class PassDetailActivity extends BaseActivity {
    @Bind(R.id.tb_notify_detail)
    ToolBar tbNotifyDetail;
    @Bind(R.id.iv_detail_img)
    ImageView ivDetailImg;
    @Bind(R.id.tv_detail_content)
    TextView tvDetailContent;
    @Bind(R.id.btn_contact)
    Button btnContact;
    @Bind(R.id.iv_ispass)
    ImageView ivIspass;
    /**
     * Defaults to empty and is replaced in initView; getStringExtra returns null when the extra is
     * absent.
     */
    private String id = "";
    /**
     * Holds the same "id" key that initView reads as a string literal.
     */
    public static final String EXTRA_ID = "id";
    private boolean isNotify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // When the "isNotify" extra is true, both back paths call gotoMain with TAG_MESSAGE before
        // finishing. Otherwise they only finish.
        isNotify = getIntent().getBooleanExtra("isNotify", false);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_pass_detail;
    }

    @Override
    protected void initListener() {
        // Uses the same branch as onBackPressed, so the toolbar button and the hardware back key
        // behave alike.
        tbNotifyDetail.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                if (isNotify) {
                    NavigatManager.gotoMain(PassDetailActivity.this, MainActivity.TAG_MESSAGE);
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        getPassDetail();
    }

    private void getPassDetail() {
        // The token is read from the Esperandro-backed account preferences on each call and sent
        // with the id.
        AccountSharedPreferences accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, this);
        MessageController messageController = new MessageController();
        messageController.getPassDetail(new ProgressSubscriber<BaseDataEntity<PassDetailEntity>>(this, new SubscriberOnNextListener<BaseDataEntity<PassDetailEntity>>() {
            @Override
            public void onNext(BaseDataEntity<PassDetailEntity> baseDataEntity) {
                if (baseDataEntity.getData() != null) {
                    imageManager.loadUrlImageSmall(baseDataEntity.getData().getImg(), ivDetailImg, 198, 136);
                    tvDetailContent.setText(baseDataEntity.getData().getContent());
                    // A status of 0 shows the pass badge; any other value, such as 1, shows the
                    // not-pass badge. getProperty is dereferenced without a check, so it must not
                    // be null.
                    if (baseDataEntity.getData().getProperty().getStatus() == 0) {
                        ivIspass.setImageResource(R.drawable.ic_pass);
                    } else {
                        ivIspass.setImageResource(R.drawable.ic_not_pass);
                    }
                }
            }

            @Override
            public void onError(int code) {

            }
        }), accountSharedPreferences.access_token(), id);
    }

    @OnClick(R.id.btn_contact)
    public void onClick() {
        NavigatManager.gotoCustomService(PassDetailActivity.this);
    }

    @Override
    public void onBackPressed() {
        if (isNotify) {
            NavigatManager.gotoMain(PassDetailActivity.this, MainActivity.TAG_MESSAGE);
            finish();
        } else {
            finish();
        }
    }
}
