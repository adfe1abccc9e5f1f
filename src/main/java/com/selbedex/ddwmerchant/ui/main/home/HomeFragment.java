/*
 * Merchant home screen. initData fills the header from values stored in AccountSharedPreferences,
 * decides whether the authentication tip shows, and requests home data; onNext feeds that data's
 * banners to the carousel. Clicks on the header image and the menu entries all go through one
 * onClick switch to NavigatManager. The toolbar's right button opens a share dialog, and
 * ShareListener turns the user's choice into a Umeng share of the merchant page. Event-bus events
 * either refresh the header through handler or hide the tip. initData dereferences the bound
 * views, so binding must have run first, and the handler and share code read the
 * accountSharedPreferences set there.
 */
package com.selbedex.ddwmerchant.ui.main.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseEvent;
import com.selbedex.ddwmerchant.base.BaseFragment;
import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.common.Constants;
import com.selbedex.ddwmerchant.control.MainController;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.HomeEntity;
import com.selbedex.ddwmerchant.model.SimpleBannerEntity;
import com.selbedex.ddwmerchant.model.eventbus.AuthenticEvent;
import com.selbedex.ddwmerchant.model.eventbus.MerchantInfoChangeEvent;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.utils.SizeUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.ToolBar;
import com.selbedex.ddwmerchant.widget.dialogs.ShareDialogFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements SubscriberOnNextListener<BaseDataEntity<HomeEntity>> {

    /***
     * 首页轮播
     */
    @Bind(R.id.home_banner)
    Banner homeBanner;
    @Bind(R.id.home_toolbar)
    ToolBar homeToolbar;
    /***
     * 案例数
     */
    @Bind(R.id.home_tv_case_num)
    TextView homeTvCaseNum;
    @Bind(R.id.home_tv_go_grab)
    TextView homeGrab;
    @Bind(R.id.home_tv_merchant_number)
    TextView homeMerchantNum;
    /***
     * 未认证提示
     */
    @Bind(R.id.home_rl_tip)
    RelativeLayout homeRlTip;
    /***
     * 当前商家头像
     */
    @Bind(R.id.home_iv_head)
    ImageView homeIvHead;
    /***
     * 当前商家封面
     */
    @Bind(R.id.home_iv_cover)
    ImageView homeIvCover;
    /***
     * 当前商家名称
     */
    @Bind(R.id.home_tv_merchant_name)
    TextView homeTvMerchantName;
    /**
     * The only message code handler acts on: onEventMainThread sends it, and handleMessage
     * compares msg.what against it.
     */
    private static int MESSAGE_CODE = 200;
    /**
     * Created in initData before the home-data request starts, which lets onNext append to it.
     * initBanner then hands this same list object to the carousel.
     */
    private ArrayList<SimpleBannerEntity> banners;
    private AccountSharedPreferences accountSharedPreferences;

    /***
     * 创建实例
     */
    public static HomeFragment newInstance() {
        // The bundle carries no keys, and nothing in this class reads arguments back.
        Bundle bundle = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int appointLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        banners = new ArrayList<>();
        accountSharedPreferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
        // The tip is hidden only while authenticated or under review. Any other status shows it.
        if (Constants.AUTHENTIC_SUCCESS.equals(accountSharedPreferences.authenticStates())
                || accountSharedPreferences.authenticStates().equals(Constants.AUTHENTIC_LOADING)) {
            homeRlTip.setVisibility(View.GONE);
        } else {
            homeRlTip.setVisibility(View.VISIBLE);
        }
        // The cover, logo and name loads here are the same three steps handleMessage repeats after
        // a MerchantInfoChangeEvent, so a change to one set should be mirrored in the other.
        imageManager.loadUrlImage(accountSharedPreferences.store_cover_img(), homeIvCover, 0, 180);
        imageManager.loadCircleImage(accountSharedPreferences.store_logo(), homeIvHead, 80);
        homeTvMerchantName.setText(accountSharedPreferences.store_name());
        homeMerchantNum.setText(String.format(getString(R.string.main_home_service_merchant), accountSharedPreferences.merchantId()));
        homeTvCaseNum.setText(String.format(getString(R.string.main_home_product), accountSharedPreferences.productNum()));
        // This fragment is the SubscriberOnNextListener handed to BaseSubscriber, so the home data
        // comes back through its onNext.
        MainController mainController = new MainController();
        mainController.getHomeData(new BaseSubscriber<BaseDataEntity<HomeEntity>>(mContext, this));
    }


    @Override
    protected void initListener() {
        homeToolbar.setRightButtonClickListener(new ToolBar.OnClickListener() {
            @Override
            public void onClick() {
                //分享
                if (Build.VERSION.SDK_INT >= 23) {
                    String mPermissionList[] =
                            {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.CALL_PHONE,
                                    Manifest.permission.READ_LOGS,
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.SET_DEBUG_APP,
                                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                                    Manifest.permission.GET_ACCOUNTS,
                                    Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(mActivity, mPermissionList, 123);
                }
                ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
                shareDialogFragment.show(getChildFragmentManager(), ShareDialogFragment.class.getName());
                // show() only schedules the dialog transaction, so setting the listener right
                // after it still comes before any choice the user can make.
                shareDialogFragment.setShareListener(new ShareListener());
            }
        });
    }


    /***
     * 初始化轮播图
     */
    private void initBanner() {
        // The carousel passes each element of banners to the loader as path, so the loader casts
        // it back to SimpleBannerEntity. The banner_height dimension is read in pixels and
        // converted with SizeUtils.px2dp before it is passed to loadUrlImage.
        homeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                SimpleBannerEntity banner = (SimpleBannerEntity) path;
                int imageHeight = (int) getResources().getDimension(R.dimen.banner_height);
                imageManager.loadUrlImage(banner.getCoverImg(), imageView, 0, SizeUtils.px2dp(context, imageHeight));
            }
        });
        homeBanner.setBannerStyle(1);
        // setImages receives the list object that onNext appends to. start() comes after all the
        // settings, and with auto-play on, the pages advance every 3000 ms.
        homeBanner.setImages(banners);
        homeBanner.isAutoPlay(true);
        homeBanner.setDelayTime(3000);
        homeBanner.setIndicatorGravity(6);
        homeBanner.start();
    }

    @OnClick({R.id.home_iv_head, R.id.mvl_order_manager, R.id.mvl_income, R.id.mvl_grab, R.id.mvl_more, R.id.mvl_event, R.id.mvl_merchant, R.id.home_tv_go_grab})
    public void onClick(View view) {
        // Each case is one of the eight ids the view binder attaches listeners to. Any other id
        // falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.home_iv_head://商家头像
                NavigatManager.gotoMerchantManager(mContext);
                break;
            case R.id.home_tv_go_grab:   //去认证
                NavigatManager.gotoAuthentic(mContext);
                break;
            case R.id.mvl_order_manager: //订单管理
                NavigatManager.gotoOrderManager(mContext);
                break;
            case R.id.mvl_income:        //收入管理
                NavigatManager.gotoIncomeManager(mContext);
                break;
            case R.id.mvl_grab:  //抢单
                NavigatManager.gotoGrab(mContext);
                break;
            case R.id.mvl_merchant: //商家编辑
                NavigatManager.gotoMerchantEdit(mContext);
                break;
            case R.id.mvl_event:    //活动
                NavigatManager.gotoActiveMain(mContext);
                break;
            case R.id.mvl_more:     //更多
                NavigatManager.gotoMore(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Request failures are ignored here. The header keeps the stored values it already shows, and
     * the carousel is never started.
     */
    @Override
    public void onError(int code) {
    }

    @Override
    public void onNext(BaseDataEntity<HomeEntity> baseData) {
        // banners is appended to rather than replaced, and each call to initBanner sets a new
        // loader and restarts the carousel. When getData() is null, nothing changes.
        if (baseData.getData() != null) {
            banners.addAll(baseData.getData().getBanner().getBanners());
            initBanner();
        }
    }


    /**
     * A merchant change is posted to handler instead of being redrawn here, so the refresh runs on
     * a later turn of the handler's looper. An AuthenticEvent hides the tip whatever status is
     * stored.
     */
    @Override
    public void onEventMainThread(BaseEvent eventCenter) {
        if (eventCenter instanceof MerchantInfoChangeEvent) {
            handler.sendEmptyMessage(MESSAGE_CODE);
        } else if (eventCenter instanceof AuthenticEvent) {
            homeRlTip.setVisibility(View.GONE);
        }
    }

    /**
     * Built with the Handler(Callback) constructor, so it uses the looper of the thread that
     * constructs the fragment. Returning false lets Handler's own handleMessage run after the
     * callback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (MESSAGE_CODE == msg.what) {
                imageManager.loadUrlImage(accountSharedPreferences.store_cover_img(), homeIvCover, 0, 180);
                imageManager.loadCircleImage(accountSharedPreferences.store_logo(), homeIvHead, 80);
                homeTvMerchantName.setText(accountSharedPreferences.store_name());
            }
            return false;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share API so that it can report the outcome
        // of a share started through Common.shareUrl to UMListener.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    class ShareListener implements ShareDialogFragment.OnShareListener {
        @Override
        public void onShare(int type) {
            SHARE_MEDIA platform = getPlatform(type);
            // The merchant id is Base64-encoded with NO_WRAP so the path segment has no line
            // break. For example, an id of "12" becomes "MTI=", and the URL ends in
            // merchant_number/MTI=.
            String id = Base64.encodeToString(accountSharedPreferences.merchantId().getBytes(), Base64.NO_WRAP);
            String url = ApiConstants.URL_SHARE_MERCHANT + "merchant_number/" + id;
            Common.shareUrl(mActivity, platform, accountSharedPreferences.store_name(), accountSharedPreferences.store_describe(), url, accountSharedPreferences.store_logo(), new UMListener());
        }

        private SHARE_MEDIA getPlatform(int type) {
            // QQ is both case 1 and the fallback, so any type outside 1 to 5, such as 0 or 6,
            // shares to QQ.
            SHARE_MEDIA platform = SHARE_MEDIA.QQ;
            switch (type) {
                case 1:
                    platform = SHARE_MEDIA.QQ;
                    break;
                case 2:
                    platform = SHARE_MEDIA.WEIXIN;
                    break;
                case 3:
                    platform = SHARE_MEDIA.SINA;
                    break;
                case 4:
                    platform = SHARE_MEDIA.QZONE;
                    break;
                case 5:
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
            }
            return platform;
        }
    }

    /**
     * Each callback shows one toast and does nothing else. mContext is read when the callback
     * runs, not when the listener is created.
     */
    class UMListener implements UMShareListener {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast(mContext, R.string.share_success);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast(mContext, R.string.share_fail);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast(mContext, R.string.share_cancel);
        }
    }
}
