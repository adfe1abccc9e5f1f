/*
 * Hosts the merchant app's three main screens (home, messages and settings) as fragments stacked
 * in one container. It switches between them by showing one and hiding the others, either from the
 * bottom bar or from a tag carried by a new intent. During data setup it asks the server for a
 * version check, which may open an update dialog. It also asks for an IM token, which is saved to
 * preferences and used to connect to RongIM; an incorrect token triggers a fresh fetch and
 * reconnect, and a login on another device stops JPush and opens a login dialog. The fragment
 * fields, the preferences instance and the tab views are shared across these steps, so the
 * callbacks rely on the hooks that set them having already run.
 */
package com.selbedex.ddwmerchant.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.selbedex.ddwmerchant.R;
import com.selbedex.ddwmerchant.api.rxjava.BaseSubscriber;
import com.selbedex.ddwmerchant.api.rxjava.SubscriberOnNextListener;
import com.selbedex.ddwmerchant.base.BaseActivity;
import com.selbedex.ddwmerchant.base.BaseEvent;
import com.selbedex.ddwmerchant.common.Common;
import com.selbedex.ddwmerchant.common.Constants;
import com.selbedex.ddwmerchant.control.MainController;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.model.IMInfoEntity;
import com.selbedex.ddwmerchant.model.VersionEntity;
import com.selbedex.ddwmerchant.model.eventbus.MessageRefreshEvent;
import com.selbedex.ddwmerchant.model.eventbus.PushEvent;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.main.home.HomeFragment;
import com.selbedex.ddwmerchant.ui.main.home.setting.SettingFragment;
import com.selbedex.ddwmerchant.ui.main.message.MessageFragment;
import com.selbedex.ddwmerchant.utils.ApkUpdateUtils;
import com.selbedex.ddwmerchant.utils.AppUtils;
import com.selbedex.ddwmerchant.utils.ToastUtils;
import com.selbedex.ddwmerchant.view.BottomBar;
import com.selbedex.ddwmerchant.view.BottomBarTab;
import com.selbedex.ddwmerchant.widget.DialogManager;
import com.selbedex.ddwmerchant.widget.dialogs.UpdateDialog;

import de.devland.esperandro.Esperandro;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商家版应用主页面
 */
public class MainActivity extends BaseActivity implements SubscriberOnNextListener<BaseDataEntity<VersionEntity>> {
    /**
     * Extra key under which getIntent stores the tab tag that onNewIntent reads back.
     */
    private static final String TAG = "tag";

    /**
     * Tags for getIntent and onNewIntent start at 1, while bottom-bar positions in onTabSelected
     * start at 0 (home 0, message 1, settings 2).
     */
    public static final int TAG_HOME = 1;
    public static final int TAG_MESSAGE = 2;
    public static final int TAG_MERCHANT = 3;

    /**
     * Assigned in initData; the IM listeners and imConnect read the access token and IM token
     * through it.
     */
    AccountSharedPreferences preferences;

    @Bind(R.id.main_btb)
    BottomBar mainBtb;
    /**
     * Bottom-bar tabs built in initView; tabMessage also carries the round dot that push events
     * toggle.
     */
    private BottomBarTab tabHome;
    private BottomBarTab tabMessage;
    private BottomBarTab tabMerchant;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    private long backPressTime = 0;

    /**
     * Created fresh or restored by tag in onCreate; every show/hide transaction below assumes all
     * three are set.
     */
    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private SettingFragment settingFragment;

    /**
     * Reused holder for the transaction of each tab switch or new intent; each use begins a new
     * transaction and commits it.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // 为了避免重叠，这里对Fragment的使用做了取舍
        if (savedInstanceState == null) {
            homeFragment = HomeFragment.newInstance();
            messageFragment = MessageFragment.newInstance();
            settingFragment = SettingFragment.newInstance();

            // All three are added under their class names as tags so onCreate can find them again
            // after the activity is recreated; hiding message and settings leaves home as the
            // visible one.
            transaction.add(R.id.main_fl_container, homeFragment, HomeFragment.class.getName())
                    .add(R.id.main_fl_container, messageFragment, MessageFragment.class.getName()).add(R.id.main_fl_container, settingFragment, SettingFragment.class.getName()).hide(messageFragment).hide(settingFragment).commit();
        } else {
            // 这里说明获取前由于内存吃紧destroy了Activity，fragment会到达savedInstanceState，这里重用ingFragment,避免重新创建
            homeFragment = (HomeFragment) fm.findFragmentByTag(HomeFragment.class.getName());
            messageFragment = (MessageFragment) fm.findFragmentByTag(MessageFragment.class.getName());
            settingFragment = (SettingFragment) fm.findFragmentByTag(SettingFragment.class.getName());
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // Only push events are handled: isShow true shows the round dot on the message tab, false
        // removes it with GONE; tabMessage must already exist from initView.
        if (event instanceof PushEvent) {
            if (((PushEvent) event).isShow()) {
                tabMessage.setRoundVisibility(View.VISIBLE);
            } else {
                tabMessage.setRoundVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int appointLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The order in which the tabs are added below gives their positions: home 0, message 1,
        // settings 2.
        tabHome = new BottomBarTab(mContext, R.drawable.ic_bottombar_home, getResources().getString(R.string.main_bottombar_title_home));
        tabMessage = new BottomBarTab(mContext, R.drawable.ic_bottombar_message, getResources().getString(R.string.main_bottombar_title_message));
        tabMerchant = new BottomBarTab(mContext, R.drawable.ic_setting_gray, getResources().getString(R.string.main_bottombar_title_merchant));

        // 底部栏添加数据
        mainBtb.addItem(tabHome).addItem(tabMessage).addItem(tabMerchant);

    }

    @Override
    protected void initListener() {
        // 监听底部导航栏点击事件
        mainBtb.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Each click gets a new transaction that shows the fragment at position and hides
                // only the one at prePosition, so one fragment stays visible as long as only one
                // was visible before. Example: going from settings (2) to home (0) shows
                // homeFragment and hides settingFragment.
                transaction = getSupportFragmentManager().beginTransaction();
                // 显示选中的fragment，并隐藏之前显示的fragment
                switch (position) {
                    case 0:
                        transaction.show(homeFragment);
                        switch (prePosition) {
                            case 1:
                                transaction.hide(messageFragment);
                                break;
                            case 2:
                                transaction.hide(settingFragment);
                                break;
                        }
                        break;
                    case 1:
                        transaction.show(messageFragment);
                        // Every switch to the message tab posts a MessageRefreshEvent on the
                        // default EventBus, before the transaction is committed.
                        MessageRefreshEvent event = new MessageRefreshEvent();
                        EventBus.getDefault().post(event);
                        switch (prePosition) {
                            case 0:
                                transaction.hide(homeFragment);
                                break;
                            case 2:
                                transaction.hide(settingFragment);
                                break;
                        }
                        break;
                    case 2:
                        transaction.show(settingFragment);
                        // 判断当前从哪个切换到了我的页面,从而隐藏该Fragment
                        switch (prePosition) {
                            case 0:
                                transaction.hide(homeFragment);
                                break;
                            case 1:
                                transaction.hide(messageFragment);
                                break;
                        }
                        break;
                }
                // The show and the hide are committed together as one transaction.
                transaction.commit();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // The version check does not use preferences, so it can start before preferences is
        // assigned; getIMInfo below does need it for the access token.
        checkVersion();
        // 实例化偏好设置
        preferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);

        MainController controller = new MainController();
        // 调取服务器接口获取imToken
        IMInfoListener listener = new IMInfoListener();
        // The result reaches IMInfoListener.onNext, which saves the IM token and then connects.
        controller.getIMInfo(new BaseSubscriber<BaseDataEntity<IMInfoEntity>>(mContext, listener), preferences.access_token());
    }

    @Override
    public void onBackPressed() {
        final long pressTime = System.currentTimeMillis();
        // Exiting needs two presses within 2000 ms. Example: a press at 10000 ms stores 10000 and
        // shows the toast; a second press at 11500 ms (difference 1500) exits via super, while one
        // at 12500 ms (difference 2500) shows the toast again and becomes the new reference.
        // Because backPressTime starts at 0, the first press only ever shows the toast.
        if (pressTime - backPressTime > 2000) {
            backPressTime = pressTime;
            ToastUtils.showToast(mContext, R.string.toast_press_finish);
        } else {
            super.onBackPressed();
        }
    }


    private void imConnect() {
        // Reads the token that IMInfoListener has just stored; the connect result goes to
        // IMConnectListener.
        String token = preferences.im_user_token();
        RongIM.connect(token, new IMConnectListener());

        // 在此检测Rongim连接状态回调
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(final ConnectionStatus connectionStatus) {
                // Statuses are compared by numeric value; any other status change is ignored.
                if (connectionStatus.getValue() == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.getValue()) {
                    // 当前用户在其他设备上登陆，停止极光推送，在主线程弹出登录对话框
                    if (!isFinished) {
                        // Runs only while the activity is not finished: push is stopped and the
                        // login dialog is posted through runOnUiThread, because it is opened from
                        // inside the status listener's callback.
                        JPushInterface.stopPush(mContext);
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogManager.showLoginSingleDialog(mContext);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Receives the IM info from getIMInfo, whether started in initData or after an incorrect
     * token. A response with null data leaves the stored token unchanged and does not connect;
     * errors are ignored.
     */
    class IMInfoListener implements SubscriberOnNextListener<BaseDataEntity<IMInfoEntity>> {
        @Override
        public void onNext(BaseDataEntity<IMInfoEntity> data) {
            if (data.getData() != null) {
                preferences.im_user_token(data.getData().getImUserToken());
                imConnect();
            }
        }

        @Override public void onError(int errorCode) {
        }

    }

    //检查版本更新
    private void checkVersion() {
        MainController mainController = new MainController();
        // The channel id is read through Common.getMetaData under the key TD_CHANNEL_ID and sent
        // with the app's version code; the reply comes back to this activity's onNext.
        String channelId = Common.getMetaData(mContext, "TD_CHANNEL_ID");
        mainController.checkVersion(new BaseSubscriber<>(mContext, this), channelId,
                "1", AppUtils.getAppVersionCode(mContext));
    }

    /**
     * Version-check failures are ignored, so the main screen stays usable with no update prompt.
     */
    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onNext(BaseDataEntity<VersionEntity> data) {
        // The dialog is shown only when the server flag equals Constants.NEED_UPDATE, using the
        // package address, version name and description from the reply; the update listener is
        // attached after show.
        if (data.getData().getIsNeedUpdate() == Constants.NEED_UPDATE) {//需要更新
            UpdateDialog updateDialog = UpdateDialog.newInstance(data.getData().getPackageUrl(),
                    data.getData().getVersionName(), data.getData().getVersionDesc());
            updateDialog.show(getSupportFragmentManager(), UpdateDialog.class.getName());
            updateDialog.addOnUpdateListener(new UpdateListener());
        }
    }

    /**
     * Handles the dialog's update action. When the system download provider package is disabled,
     * it shows a toast and opens that package's settings page instead of downloading; otherwise it
     * hands the address and app name to ApkUpdateUtils.download.
     */
    class UpdateListener implements UpdateDialog.OnUpdateListener {

        @Override
        public void onUpdate(String url) {
            if(!canDownloadState()){
                ToastUtils.showToast(mContext,R.string.toast_download_server);
                showDownloadSetting();
            }else{
                ApkUpdateUtils.download(mContext, url,
                        getResources().getString(R.string.app_name));
            }
        }
    }

    /**
     * 跳转到应用详情界面
     */
    private void showDownloadSetting(){
        // Targets the application details page of the system download provider package, where the
        // user can enable it again.
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // Starting only when some activity resolves the intent avoids the
        // ActivityNotFoundException that startActivity would throw; otherwise nothing follows the
        // toast.
        if (intentAvailable(intent)) {
            startActivity(intent);
        }
    }

    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = mContext.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which
        // startActivity relies on; an empty list means there is no handler.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 判断下载管理器应用是否开启
     */
    private boolean canDownloadState() {
        boolean isOpen = false;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            // Any state except the three disabled ones counts as open, so DEFAULT and ENABLED both
            // pass. If the package is not installed the lookup throws, and the catch turns that
            // into false.
            int state = packageManager.getApplicationEnabledSetting("com.android.providers.downloads");
            // PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:用户手动禁用
            // PackageManager.COMPONENT_ENABLED_STATE_DISABLED:被禁用
            // PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED:没有启动过
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {//默认enable
                isOpen = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpen;
    }

    /**
     * Callbacks for RongIM.connect. An incorrect token starts the token fetch again, which on
     * success reconnects through imConnect. Success registers the current user, and errors are
     * ignored.
     */
    class IMConnectListener extends RongIMClient.ConnectCallback {
        @Override
        public void onTokenIncorrect() {
            MainController controller = new MainController();
            controller.getIMInfo(new BaseSubscriber<BaseDataEntity<IMInfoEntity>>(mContext, new IMInfoListener()), preferences.access_token());
        }

        @Override
        public void onSuccess(String s) {
            if (RongIM.getInstance() != null) {
                // Builds the current user from the IM id, name and avatar already stored in
                // preferences, using a fresh preferences instance rather than the field.
                AccountSharedPreferences preferences = Esperandro.getPreferences(AccountSharedPreferences.class, mContext);
                String userId = preferences.im_user_id();
                String userName = preferences.im_user_name();
                String userHead = preferences.im_user_head();

                UserInfo userInfo = new UserInfo(userId, userName, Uri.parse(userHead));
                // 设置当前用户信息
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                // 消息中携带当前用户信息
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {

        }
    }

    /**
     * 获取新的Intent
     *
     * @return Intent
     */
    public static Intent getIntent(Context context, int tag) {
        // Example: getIntent(context, TAG_MESSAGE) carries tag 2, and when the running activity
        // receives it in onNewIntent the message fragment is shown and the other two are hidden.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(TAG, tag);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getInt returns 0 when the tag is absent. A 0, or any value other than 1, 2 or 3, matches
        // no branch, so an empty transaction is committed and the visible fragment stays as it
        // was.
        int tag = intent.getExtras().getInt(TAG);
        transaction = getSupportFragmentManager().beginTransaction();
        if (tag == TAG_HOME) {
            transaction.show(homeFragment).hide(messageFragment).hide(settingFragment);
        } else if (tag == TAG_MESSAGE) {
            transaction.show(messageFragment).hide(homeFragment).hide(settingFragment);
        } else if (tag == TAG_MERCHANT) {
            transaction.show(settingFragment).hide(homeFragment).hide(messageFragment);
        }
        transaction.commit();
    }
}
