/*
 * Robolectric tests of the settings screen, the version check, the activities tabs and the web
 * pages, run against the inherited backend `server`. Most tests start from `main()`, which logs
 * in, opens `MainActivity` on the home tab and drains the intents started during login, so the
 * test's own `nextStarted` calls see only the screens it opens. `follow` checks the next started
 * intent's class and builds that activity. The activity lists are measured and laid out on a fixed
 * 480 by 800 frame on every poll, so rows exist as child views. `installDownloads` fakes the
 * download provider package and its enabled state, and `addActivities` edits the backend's live
 * activity map by reflection.
 */
package com.selbedex.ddwmerchant;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.BaseDataEntity;
import com.selbedex.ddwmerchant.ui.login.LoginActivity;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.ui.main.WebViewActivity;
import com.selbedex.ddwmerchant.ui.main.home.HomeFragment;
import com.selbedex.ddwmerchant.ui.main.home.active.ActiveFragment;
import com.selbedex.ddwmerchant.ui.main.home.active.ActiveMainActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.WithdrawActivity;
import com.selbedex.ddwmerchant.ui.main.home.setting.AboutUsActivity;
import com.selbedex.ddwmerchant.ui.main.home.setting.QuestionFeedbackActivity;
import com.selbedex.ddwmerchant.ui.main.home.setting.SettingFragment;
import com.selbedex.ddwmerchant.ui.main.home.setting.SettingLazyFragment;
import com.selbedex.ddwmerchant.widget.dialogs.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import io.rong.imlib.RongIMClient;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, the version check, the activities and the web pages, through the app's own screens. */
public class SettingsJobsTest extends AppTestBase {

    /**
     * This package name is used both for the fake install and for the expected settings URI.
     */
    private static final String DOWNLOADS = "com.android.providers.downloads";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The login must come first, because the main screen is built with the token it stores.
     */
    private MainActivity main() throws Exception {
        loginAsMerchant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(app(), MainActivity.TAG_HOME)).setup().get();
        // Settling lets the start-up work run, which includes the version check.
        settle();
        // Drops what the login screen started (the profile form of the new merchant).
        while (nextStarted(main) != null) {
            settle();
        }
        return main;
    }

    private static View settingView(MainActivity main, int id) {
        return fragmentView(main, SettingFragment.class).findViewById(id);
    }

    /**
     * The next started intent must target `type`. If nothing was started, `intent` is null and the
     * check fails on it.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        // Settling lets the new screen's first loads run before the test reads its views.
        settle();
        return next;
    }

    /**
     * The title is the text of the toolbar title view.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_tv_title)).getText().toString();
    }

    // ---- settings

    @Test
    public void aboutShowsInstalledVersionName() throws Exception {
        MainActivity main = main();
        ((ViewGroup) main.findViewById(R.id.main_btb)).getChildAt(2).performClick();
        // Pressing the bottom bar's third child opens the settings tab, whose about entry then
        // starts the about screen.
        assertTrue(settingView(main, R.id.setting_tv_about).performClick());
        AboutUsActivity about = follow(main, AboutUsActivity.class);
        // The about screen shows the installed version name.
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.aboutus_version)).getText().toString());
    }

    @Test
    public void lazySettingsContainerHoldsTheSettings() {
        // A plain `FragmentActivity` hosts the lazy container, with no app screen around it.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        SettingLazyFragment lazy = SettingLazyFragment.newInstance();
        // `commitNow` attaches the fragment synchronously.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lazy).commitNow();
        // Pending child transactions run at once, so the inner fragment is in place before the
        // lookup.
        lazy.getChildFragmentManager().executePendingTransactions();
        assertTrue(lazy.getChildFragmentManager().findFragmentById(R.id.lazy_fl_container) instanceof SettingFragment);
    }

    @Test
    public void clearCacheShowsTheSizeThenEmptiesTheCache() throws Exception {
        MainActivity main = main();
        // The cache is emptied first, so the size shown is exactly the file written below.
        for (File old : app().getCacheDir().listFiles()) {
            deleteAll(old);
        }
        // The file sits in a subfolder, so clearing must reach nested files.
        File cached = new File(app().getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 5000 zero bytes are written.
            out.write(new byte[5000]);
        }
        assertTrue(settingView(main, R.id.setting_tv_clear).performClick());
        settle();
        // The clear-cache dialog is found by the tag `SettingFragment`'s class name.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SettingFragment.class.getName());
        // The expected size goes through the same `Formatter`, so its text matches the formatting
        // the dialog uses.
        String size = Formatter.formatFileSize(app(), 5000);
        assertEquals(text(R.string.ui_clear_cache_msg_format, size),
                ((TextView) dialog.getView().findViewById(R.id.ui_clear_cache_tv_msg)).getText().toString());
        dialog.getView().findViewById(R.id.ui_clear_cache_tvb_sure).performClick();
        // Clearing runs off the click, so the test waits until the file is gone.
        waitUntil(() -> !cached.exists());
        assertEquals(text(R.string.ui_clear_cache_done), latestToast());
    }

    private static void deleteAll(File file) {
        // `listFiles` returns null for a plain file, so the recursion stops at files. Children are
        // deleted first because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private QuestionFeedbackActivity feedback() throws Exception {
        MainActivity main = main();
        // The feedback entry on the settings tab starts the feedback screen.
        assertTrue(settingView(main, R.id.setting_tv_feedback).performClick());
        return follow(main, QuestionFeedbackActivity.class);
    }

    @Test
    public void feedbackIsSentThenTheScreenCloses() throws Exception {
        QuestionFeedbackActivity feedback = feedback();
        type(feedback, R.id.feedback_et_question, "订单列表打不开");
        type(feedback, R.id.feedback_et_contact, "13900000000");
        click(feedback, R.id.feedback_tv_send);
        // The screen closes only after the backend has accepted the feedback.
        waitUntil(feedback::isFinishing);
        assertEquals(text(R.string.setting_question_feedback_success), latestToast());
    }

    @Test
    public void feedbackNeedsQuestionThenContactWithinTheirLengths() throws Exception {
        QuestionFeedbackActivity feedback = feedback();
        // With both fields empty, the question is asked for first.
        click(feedback, R.id.feedback_tv_send);
        assertEquals(text(R.string.setting_question_feedback_write), latestToast());
        // A one-character question is enough. Next the contact is asked for, and the screen stays
        // open.
        type(feedback, R.id.feedback_et_question, "问");
        click(feedback, R.id.feedback_tv_send);
        assertEquals(text(R.string.setting_contacts_feedback_write), latestToast());
        assertFalse(feedback.isFinishing());

        // 1200 characters are more than either field accepts.
        char[] longText = new char[1200];
        Arrays.fill(longText, 'a');
        type(feedback, R.id.feedback_et_question, new String(longText));
        type(feedback, R.id.feedback_et_contact, new String(longText));
        // Typed text is cut to 1000 characters for the question and 30 for the contact.
        assertEquals(1000, ((EditText) feedback.findViewById(R.id.feedback_et_question)).length());
        assertEquals(30, ((EditText) feedback.findViewById(R.id.feedback_et_contact)).length());
    }

    @Test
    public void feedbackRefusedByTheBackendKeepsTheScreen() throws Exception {
        QuestionFeedbackActivity feedback = feedback();
        // The stored token is replaced, so the backend refuses the request.
        account().access_token("expired");
        type(feedback, R.id.feedback_et_question, "问题");
        type(feedback, R.id.feedback_et_contact, "13900000000");
        click(feedback, R.id.feedback_tv_send);
        waitUntil(() -> text(R.string.setting_question_feedback_fail).equals(latestToast()));
        // After a refused send, the screen stays open and the typed text is kept.
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void logoutEndsImAndPushClearsAccountAndOpensLogin() throws Exception {
        MainActivity main = main();
        // After login the IM client has a current user.
        assertTrue(RongIMClient.getInstance().getCurrentUserId() != null);
        // The flag is reset, so the check below proves that this logout set it.
        JPushInterface.stopped = false;
        // Logout runs synchronously on the click: IM is disconnected, push is stopped, the token
        // is cleared and the login screen is started.
        assertTrue(settingView(main, R.id.setting_tv_login).performClick());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertTrue(JPushInterface.stopped);
        assertEquals("", account().access_token());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    // ---- version check

    private static PackageManager pm() {
        return app().getPackageManager();
    }

    /**
     * A package with the download provider's name is registered and its enabled state is set,
     * which the update button checks before downloading.
     */
    private static void installDownloads(int state) {
        PackageInfo info = new PackageInfo();
        info.packageName = DOWNLOADS;
        shadowOf(pm()).installPackage(info);
        // The last argument, 0, passes no flags.
        pm().setApplicationEnabledSetting(DOWNLOADS, state, 0);
    }

    private UpdateDialog updateDialog(MainActivity main) {
        // The dialog is found by the tag of its class name, once the version check has shown it.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getName()) != null);
        UpdateDialog dialog = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getName());
        // Settling lets the dialog's view be bound before it is read.
        settle();
        return dialog;
    }

    @Test
    public void newerVersionShowsDialogAndItsButtonDownloadsThePackage() throws Exception {
        // The download provider is present and in its default enabled state, so the update should
        // download.
        installDownloads(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
        UpdateDialog dialog = updateDialog(main());
        View view = dialog.getView();
        assertEquals(text(R.string.ui_update_version_format, "1.1"),
                ((TextView) view.findViewById(R.id.ui_update_tv_version)).getText().toString());
        assertEquals("修复已知问题，提升稳定性。", ((TextView) view.findViewById(R.id.ui_update_tv_desc)).getText().toString());
        // Pressing update hands the package to `DownloadManager`.
        view.findViewById(R.id.ui_update_tvb_update).performClick();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download request was queued.
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        // The package URL is built from the local server's port.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/files/ddwmerchant-1.1.apk",
                shadowOf(request).getUri().toString());
    }

    @Test
    public void disabledDownloadManagerOpensItsSettingsInstead() throws Exception {
        // The download provider is disabled by the user, so the app must not queue a download.
        installDownloads(PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
        // An activity is registered for the app-details settings intent of the download provider,
        // so that intent can be resolved.
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + DOWNLOADS));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "AppDetails";
        shadowOf(pm()).addResolveInfoForIntent(settings, info);
        // The main screen is opened after the setup, since the version check runs when it starts.
        MainActivity main = main();
        updateDialog(main).getView().findViewById(R.id.ui_update_tvb_update).performClick();

        // A toast explains why the download is not happening.
        assertEquals(text(R.string.toast_download_server), latestToast());
        Intent opened = nextStarted(main);
        // The provider's own app-details settings page is opened instead.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals("package:" + DOWNLOADS, opened.getDataString());
        // No download was queued.
        assertEquals(0, shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void installedLatestVersionShowsNoDialog() throws Exception {
        // The installed versionCode is raised to 2, which is enough for the check to find nothing
        // newer.
        shadowOf(pm()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 2;
        MainActivity main = main();
        // An extra settle gives a late dialog time to appear before its absence is checked.
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(UpdateDialog.class.getName()));
    }

    // ---- activities

    private ActiveMainActivity activities() throws Exception {
        MainActivity main = main();
        // The home tab's event tile starts the activities screen.
        assertTrue(fragmentView(main, HomeFragment.class).findViewById(R.id.mvl_event).performClick());
        return follow(main, ActiveMainActivity.class);
    }

    /** Shows the tab at the position and waits until its list, laid out on a phone screen, holds the rows. */
    private static RecyclerView showTab(ActiveMainActivity active, int position, int rows) {
        ((TabLayout) active.findViewById(R.id.order_by_type_tbl)).getTabAt(position).select();
        ViewPager pager = (ViewPager) active.findViewById(R.id.vp_active);
        // The first refresh of each list is posted with a delay.
        frame();
        // The fragment returned for the position is the one whose list is read.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rv_active);
        waitForItems(list, rows);
        return list;
    }

    /** Items of the list's adapter, with the load-more footer when it shows. */
    private static void waitForItems(RecyclerView list, int items) {
        waitUntil(() -> {
            // The list is measured and laid out on every poll, so rows become child views and
            // reaching the end of the list can trigger loading more.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            // The count includes the load-more footer whenever the footer shows.
            return list.getAdapter().getItemCount() == items;
        });
    }

    private static String rowTitle(RecyclerView list, int row) {
        // `getChildAt` counts laid-out children, so `row` is a position on screen, not an adapter
        // position.
        return ((TextView) list.getChildAt(row).findViewById(R.id.active_tv_title)).getText().toString();
    }

    @Test
    public void hotActivitySignedUpAppearsUnderMine() throws Exception {
        ActiveMainActivity active = activities();
        TabLayout tabs = (TabLayout) active.findViewById(R.id.order_by_type_tbl);
        // The first tab is "hot" and the third is "mine".
        assertEquals(text(R.string.hot), tabs.getTabAt(0).getText().toString());
        assertEquals(text(R.string.mine), tabs.getTabAt(2).getText().toString());
        // The hot tab shows the seed's two hot activities.
        RecyclerView hot = showTab(active, 0, 2);
        assertEquals("春季婚礼节", rowTitle(hot, 0));
        assertEquals("金秋婚博会", rowTitle(hot, 1));
        // This signs up for the second hot activity.
        hot.getChildAt(1).findViewById(R.id.active_btn_sign_up).performClick();
        waitUntil(() -> text(R.string.active_sign_up_success).equals(latestToast()));
        // After signing up, "mine" holds that one activity.
        RecyclerView mine = showTab(active, 2, 1);
        assertEquals("金秋婚博会", rowTitle(mine, 0));
    }

    @SuppressWarnings("unchecked")
    private Map<String, JsonObject> addActivities(int count) throws Exception {
        // Reflection reaches the server's private state and then its activities map. The map
        // itself is returned, so later edits change what the backend answers.
        Field stateField = server.getClass().getDeclaredField("state");
        stateField.setAccessible(true);
        Object state = stateField.get(server);
        Field activitiesField = state.getClass().getDeclaredField("activities");
        activitiesField.setAccessible(true);
        Map<String, JsonObject> activities = (Map<String, JsonObject>) activitiesField.get(state);
        for (int i = 0; i < count; i++) {
            JsonObject a = new JsonObject();
            // The ids x0, x1 and so on stay distinct, so `put` never replaces an earlier record.
            a.addProperty("activity_id", "x" + i);
            a.addProperty("title", "活动" + i);
            a.addProperty("cover_img", "/files/placeholder.png");
            a.addProperty("end_time", 1900000000L);
            // The added records are not hot, so they join the "all" list but not the hot tab.
            a.addProperty("is_hot", 0);
            a.addProperty("join_num", 0);
            activities.put("x" + i, a);
        }
        return activities;
    }

    @Test
    public void allActivitiesLoadMoreAtTheEndAndRefreshStartsAgain() throws Exception {
        Map<String, JsonObject> activities = addActivities(12);
        ActiveMainActivity active = activities();
        // The "all" tab's first page is 10 rows plus the load-more footer.
        RecyclerView all = showTab(active, 1, 11);
        PtrFrameLayout frame = (PtrFrameLayout) all.getParent();
        activities.put("bad", null);                // a record the backend cannot read: a refresh fails
        frame.autoRefresh();
        // The failed refresh must end, leaving the list it had.
        waitUntil(() -> !frame.isRefreshing());
        activities.remove("bad");
        // Scrolling far past the end reaches the footer, which asks for page 2.
        all.scrollBy(0, 100000);
        waitForItems(all, 15);                      // page 2 follows the rows kept
        // A refresh starts again at page 1, which gives 10 rows and the footer.
        frame.autoRefresh();
        waitForItems(all, 11);

        // With no activities left, a refresh returns an empty page.
        activities.clear();
        frame.autoRefresh();
        waitUntil(() -> !frame.isRefreshing());
        // No rows are shown and no footer.
        waitForItems(all, 0);
        // Nothing is laid out as a child.
        assertEquals(0, all.getChildCount());

        // The refresh is started and then answered by hand before the backend's own reply arrives.
        frame.autoRefresh();
        ViewPager pager = (ViewPager) active.findViewById(R.id.vp_active);
        ((ActiveFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).onNext(new BaseDataEntity<>());   // an answer with no data
        // An answer with no data must still end the refresh.
        assertFalse(frame.isRefreshing());
    }

    @Test
    public void rowOpensTheActivityPage() throws Exception {
        ActiveMainActivity active = activities();
        RecyclerView hot = showTab(active, 0, 2);
        // Tapping a row opens its activity page in `WebViewActivity`.
        hot.getChildAt(0).performClick();
        WebViewActivity web = follow(active, WebViewActivity.class);
        // The page URL is the activity-detail address.
        assertEquals("http://app.example/index.php/Business/ActivityView/activity_detail.html",
                shadowOf((WebView) web.findViewById(R.id.wb_webview)).getLastLoadedUrl());
        // An activity page has an empty title.
        assertEquals("", title(web));
    }

    // ---- web pages

    @Test
    public void loginProtocolOpensItsPageWithItsTitle() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The protocol link on the login screen opens the agreement page.
        click(login, R.id.tv_protocol);
        WebViewActivity web = follow(login, WebViewActivity.class);
        // The agreement page carries the user-protocol string as its title.
        assertEquals(text(R.string.user_protocol), title(web));
        assertEquals("http://merchant-portal.example/index.php/Business/ActivityView/ruzhu.html",
                shadowOf((WebView) web.findViewById(R.id.wb_webview)).getLastLoadedUrl());
    }

    @Test
    public void withdrawQuestionsOpenTheirPage() throws Exception {
        MainActivity main = main();
        // `NavigatManager` opens the withdraw screen directly, with these two strings as
        // arguments.
        NavigatManager.gotoWithdraw(main, "0", "1");
        WithdrawActivity withdraw = follow(main, WithdrawActivity.class);
        // The toolbar's right button opens the withdraw questions page.
        click(withdraw, R.id.toolbar_ibtn_right);
        WebViewActivity web = follow(withdraw, WebViewActivity.class);
        // The questions page carries its own title.
        assertEquals("提现常见问题", title(web));
        assertEquals("http://help.example/index.php/Business/ActivityView/question.html",
                shadowOf((WebView) web.findViewById(R.id.wb_webview)).getLastLoadedUrl());
    }
}
