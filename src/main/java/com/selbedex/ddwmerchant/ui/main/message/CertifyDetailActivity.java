/*
 * Screen that shows one friend's profile: avatar, nickname, wedding date, contact and address. The
 * base activity's hooks supply the layout. initView reads the "uid" extra, and initData then sends
 * that id to MessageController, so the uid must be read before the request goes out. The reply
 * arrives in a ProgressSubscriber callback that fills the bound views. Errors leave the views as
 * the layout defines them.
 */
package com.selbedex.ddwmerchant.ui.main.message;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.ProgressSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.control.MessageController;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.FriendsInfoEntity;
import com.selbedex.ddwmerchant.utils.StringUtils;
import com.selbedex.ddwmerchant.view.ToolBar;

import java.text.SimpleDateFormat;

public class CertifyDetailActivity extends BaseActivity {
    @Bind(R.id.tb_notify_detail)
    ToolBar tbNotifyDetail;
    @Bind(R.id.iv_headpic)
    ImageView ivHeadpic;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_wedding_date)
    TextView tvWeddingDate;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    /**
     * Starts empty and is replaced in initView; getStringExtra returns null when the intent has no
     * "uid" extra.
     */
    private String uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_certify_detail;
    }

    @Override
    protected void initView() {
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void initData() {
        super.initData();
        getFriendsInfo();
    }

    @Override
    protected void initListener() {
        // The toolbar's left button just closes this screen, with no other navigation.
        tbNotifyDetail.setLeftButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * Sends uid to MessageController.getFriendsInfo with a ProgressSubscriber tied to this
     * activity. When the reply's data is null, every view keeps its layout content.
     */
    private void getFriendsInfo() {
        MessageController messageController = new MessageController();
        messageController.getFriendsInfo(new ProgressSubscriber<BaseDataEntity<FriendsInfoEntity>>(this, new SubscriberOnNextListener<BaseDataEntity<FriendsInfoEntity>>() {
            @Override
            public void onNext(BaseDataEntity<FriendsInfoEntity> baseDataEntity) {
                if (baseDataEntity.getData() != null) {
                    FriendsInfoEntity friendsInfoEntity = baseDataEntity.getData();
                    // imageManager is an inherited field; it loads the image URL from the entity
                    // into ivHeadpic.
                    imageManager.loadCircleImage(friendsInfoEntity.getImg(), ivHeadpic);
                    tvNickname.setText(friendsInfoEntity.getName());
                    // Without an explicit locale, SimpleDateFormat uses the device's default
                    // locale and time zone, so the same timestamp can show a different day in
                    // different zones.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                    // wedding day is in seconds; an empty one leaves the date blank
                    if (!StringUtils.isEmpty(friendsInfoEntity.getWeddingDay())) {
                        // Long.parseLong throws NumberFormatException if the value is not a plain
                        // decimal number.
                        long times = Long.parseLong(friendsInfoEntity.getWeddingDay()) * 1000;
                        // times is in milliseconds, e.g. a weddingDay of "1500000000" becomes
                        // 1500000000000.
                        tvWeddingDate.setText(format.format(times));
                    }
                    tvPhone.setText(friendsInfoEntity.getWeddContact());
                    // Shows the address on two lines: the wedding address, a line break, then the
                    // detail. String concatenation turns a null part into the text null.
                    tvAddress.setText(friendsInfoEntity.getWeddingAddress() + "\n" + friendsInfoEntity.getAddressDetail());
                }
            }

            @Override
            public void onError(int code) {

            }
        }), uid);
    }

}
