/*
 * Drives the merchant app's message screens end to end under Robolectric: each test logs in,
 * builds MainActivity, switches tabs by clicking children of the bottom bar, and reads the message
 * list through its expandable adapter, where group 0 holds notifications and group 1 IM
 * conversations. Rows are bound by calling getChildView directly and clicking their parts, and any
 * screen a click starts is checked or built from the recorded intent. Backend state changes
 * through direct HTTP calls and the test server, IM state through the IM client, whose
 * conversation list is emptied before every test so row counts start from zero.
 */
package com.selbedex.ddwmerchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ddwmerchant.adapter.MessageExpandableLVAdapter;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.MessageParentEntity;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.ui.main.home.active.ActiveMainActivity;
import com.selbedex.ddwmerchant.ui.main.home.setting.SettingFragment;
import com.selbedex.ddwmerchant.ui.main.message.CertifyDetailActivity;
import com.selbedex.ddwmerchant.ui.main.message.MessageFragment;
import com.selbedex.ddwmerchant.ui.main.message.PassDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notifications, the certification result, IM conversations, customer service, a partner's details and push. */
public class MessageJobsTest extends AppTestBase {

    /**
     * Customer-service IM id that the tests expect in chat URIs, on the stored account after the
     * settings click, and in the held conversation list.
     */
    private static final String SERVICE_ID = "kefu_1";

    /** The IM stand-in keeps its conversations for the whole run; each test starts with none. */
    @Before
    public void forgetConversations() throws Exception {
        // The field is private, so reflection reaches it; the list is cleared in place, so the
        // client instance keeps the same list object.
        Field field = RongIMClient.class.getDeclaredField("conversations");
        field.setAccessible(true);
        ((List<?>) field.get(RongIMClient.getInstance())).clear();
    }

    /**
     * Logs in first so MainActivity starts with a merchant session, opens it on the home tab, then
     * settles pending work before tests read views.
     */
    private MainActivity main() throws Exception {
        loginAsMerchant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.getIntent(RuntimeEnvironment.getApplication(), MainActivity.TAG_HOME)).setup().get();
        settle();
        return main;
    }

    /**
     * Children of the bottom bar by index, as the tests use them: 0 home, 1 messages, 2 settings.
     */
    private static View tab(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.main_btb)).getChildAt(position);
    }

    /** Chooses the message tab and waits until the given group holds that many rows. */
    private static MessageExpandableLVAdapter messageTab(MainActivity main, int group, int rows) {
        // Both counts are checked because the list loads asynchronously; for group 1 with 2 rows
        // the wait ends only once at least two groups exist and the second has two children.
        assertTrue(tab(main, 1).performClick());
        MessageExpandableLVAdapter adapter = adapter(main);
        waitUntil(() -> adapter.getGroupCount() > group && adapter.getChildrenCount(group) == rows);
        return adapter;
    }

    private static MessageExpandableLVAdapter adapter(MainActivity main) {
        return (MessageExpandableLVAdapter) list(main).getExpandableListAdapter();
    }

    private static ExpandableListView list(MainActivity main) {
        return fragmentView(main, MessageFragment.class).findViewById(R.id.elv_message);
    }

    /**
     * Reads the count from the group entity rather than the badge view, so it reflects the data
     * after each reload.
     */
    private static int unread(MessageExpandableLVAdapter adapter, int group) {
        return ((MessageParentEntity) adapter.getGroup(group)).getUnread();
    }

    /** The row as the list binds it, and a click on one of its parts (after the screens started before). */
    private static void clickRow(MainActivity main, int group, int row, int part) {
        // Started intents left from earlier are consumed first, so the next started intent after
        // this click is the one this click produced.
        drain(main);
        // A fresh row is bound with no convertView, so the click runs the adapter's listeners
        // against its current data.
        View view = adapter(main).getChildView(group, row, false, null, list(main));
        assertTrue(view.findViewById(part).performClick());
    }

    private static String rowTitle(MainActivity main, int group, int row) {
        View view = adapter(main).getChildView(group, row, false, null, list(main));
        // Notification rows keep their title in tv_notify_title, conversation rows in tv_notify.
        return ((TextView) view.findViewById(group == 0 ? R.id.tv_notify_title : R.id.tv_notify)).getText().toString();
    }

    private static void drain(Activity activity) {
        // Each pass discards one started intent and runs the main looper; repeating until none is
        // left also catches screens started by the work that idling ran.
        while (nextStarted(activity) != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        // Fails before building anything if the click opened a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the exact intent, so its extras reach it as on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Asserts the next started screen is the IM chat of that type with that partner and title. */
    private static void assertChat(Activity from, String type, String targetId, String title) {
        Uri chat = nextStarted(from).getData();
        // The path starts with a slash, which substring(1) drops, so a customer-service chat must
        // have the path /conversation/customer_service.
        assertEquals("conversation/" + type, chat.getPath().substring(1));
        assertEquals(targetId, chat.getQueryParameter("targetId"));
        assertEquals(title, chat.getQueryParameter("title"));
    }

    private static List<String> heldConversations() {
        List<String> ids = new ArrayList<>();
        // Passing every conversation type asks for the list without filtering by type.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation conversation : conversations) {
                    ids.add(conversation.getTargetId());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, Conversation.ConversationType.values());
        // Idling lets a callback posted to the main looper fill ids before they are returned; if
        // onError is called instead, the list stays empty.
        shadowOf(Looper.getMainLooper()).idle();
        return ids;
    }

    /** Submits a personal certification on the backend and lets the platform review it. */
    private void certifyAndReview(boolean pass) throws Exception {
        // Three bytes serve as the image content; both image parts reuse this one body.
        RequestBody image = RequestBody.create(MediaType.get("image/jpeg"), new byte[]{1, 2, 3});
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_token", account().access_token()).addFormDataPart("cer_type", "1")
                .addFormDataPart("man_name", "张三").addFormDataPart("man_code", "110101199001011234")
                .addFormDataPart("man_img1", "1.jpg", image).addFormDataPart("man_img2", "2.jpg", image).build();
        // Posts straight to the server's certification endpoint without going through the app, and
        // closes the response so its connection is released.
        new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "Certification/addHandle")
                .post(body).build()).execute().close();
        // The review then sets a pass or fail result for the logged-in phone, which arrives as a
        // new notification.
        server.reviewCertification(PHONE, pass);
    }

    /** Opens the newest notification (the review result) from the message tab. */
    private PassDetailActivity reviewResult(boolean pass) throws Exception {
        MainActivity main = main();
        certifyAndReview(pass);
        // Three notifications are awaited: the two the merchant starts with plus the review
        // result.
        messageTab(main, 0, 3);
        clickRow(main, 0, 0, R.id.rlyt_click);
        PassDetailActivity detail = follow(main, PassDetailActivity.class);
        // The detail text loads asynchronously, so it is awaited before any assertion reads it.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_detail_content)).length() > 0);
        return detail;
    }

    private static int passMark(PassDetailActivity detail) {
        // Compares the resource id the drawable was created from, since the drawable objects
        // cannot be matched to a resource directly.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_ispass)).getDrawable()).getCreatedFromResId();
    }

    // ---- notifications

    @Test
    public void messageTabListsUnreadNotificationsWithTheirCountAndDeletingOneMarksItRead() throws Exception {
        MainActivity main = main();
        MessageExpandableLVAdapter adapter = messageTab(main, 0, 2);
        // Two notifications start unread, and the group badge shows that same count as text.
        assertEquals(2, unread(adapter, 0));
        View group = adapter.getGroupView(0, false, null, list(main));
        assertEquals("2", ((TextView) group.findViewById(R.id.tv_unread)).getText().toString());
        assertEquals("春季婚礼节开始报名", rowTitle(main, 0, 0));

        clickRow(main, 0, 0, R.id.rlyt_click);
        // The first row's notification type opens the activity screen.
        assertEquals(ActiveMainActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Deleting the second row drops it from the list at once; leaving the tab and returning
        // reloads the group, where the unread count is now 1.
        clickRow(main, 0, 1, R.id.llyt_delete);
        waitUntil(() -> adapter.getChildrenCount(0) == 1);
        assertTrue(tab(main, 0).performClick());
        assertTrue(tab(main, 1).performClick());
        waitUntil(() -> unread(adapter, 0) == 1 && adapter.getChildrenCount(0) == 1);
        assertEquals("春季婚礼节开始报名", rowTitle(main, 0, 0));

        clickRow(main, 0, 0, R.id.llyt_delete);
        waitUntil(() -> adapter.getChildrenCount(0) == 0);
        assertTrue(tab(main, 0).performClick());
        assertTrue(tab(main, 1).performClick());
        waitUntil(() -> unread(adapter, 0) == 0);
        group = adapter.getGroupView(0, false, null, list(main));
        // At zero unread the badge is hidden rather than showing 0.
        assertEquals(View.GONE, group.findViewById(R.id.tv_unread).getVisibility());
    }

    @Test
    public void afterADeleteTheRowsLeftOpenByTheirOwnTypeAndOtherTypesOpenNothing() throws Exception {
        MainActivity main = main();
        MessageExpandableLVAdapter adapter = messageTab(main, 0, 2);
        // Deleting row 0 moves the remaining notification up to index 0.
        clickRow(main, 0, 0, R.id.llyt_delete);
        waitUntil(() -> adapter.getChildrenCount(0) == 1);
        assertEquals("欢迎入驻", rowTitle(main, 0, 0));
        clickRow(main, 0, 0, R.id.rlyt_click);
        // That row's own type opens no screen, so a click on it starts nothing even though row 0
        // used to open one.
        assertNull(nextStarted(main));
    }

    // ---- certification result

    @Test
    public void passedCertificationShowsThePassMarkAndItsButtonOpensCustomerService() throws Exception {
        PassDetailActivity detail = reviewResult(true);
        assertEquals("您的实名认证已通过审核。",
                ((TextView) detail.findViewById(R.id.tv_detail_content)).getText().toString());
        assertEquals(R.drawable.ic_pass, passMark(detail));
        click(detail, R.id.btn_contact);
        // The contact button opens the customer-service chat, titled with the app's service name
        // string.
        assertChat(detail, "customer_service", SERVICE_ID, text(R.string.custom_service_name));
    }

    @Test
    public void failedCertificationShowsTheNotPassMark() throws Exception {
        assertEquals(R.drawable.ic_not_pass, passMark(reviewResult(false)));
    }

    // ---- IM

    @Test
    public void mainConnectsImWithTheFetchedTokenAndTheHeldConversationsOpenAndGo() throws Exception {
        loginAsMerchant();
        // An empty stored IM token makes MainActivity fetch one; the wait below ends once a token
        // has been stored.
        account().im_user_token("");
        // Both conversations exist before MainActivity starts, so the conversation group lists
        // them from its first load.
        RongIMClient.getInstance().addConversation(Conversation.ConversationType.PRIVATE, "u_1");
        RongIMClient.getInstance().addConversation(Conversation.ConversationType.CUSTOMER_SERVICE, SERVICE_ID);
        // Built without the home-tab intent that main() uses.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !account().im_user_token().isEmpty());
        assertEquals(account().im_user_token(), RongIMClient.getInstance().getCurrentUserId());
        assertEquals("m_1", RongIM.getInstance().getCurrentUserInfo().getUserId());
        assertEquals(account().im_user_name(), RongIM.getInstance().getCurrentUserInfo().getName());

        // Customer service is expected at row 0 and the private chat at row 1.
        messageTab(main, 1, 2);
        clickRow(main, 1, 0, R.id.rlyt_click);
        assertChat(main, "customer_service", SERVICE_ID, text(R.string.custom_service_name));
        // A partner whose details are not cached shows, and is titled by, the IM id.
        assertEquals("u_1", rowTitle(main, 1, 1));
        clickRow(main, 1, 1, R.id.rlyt_click);
        assertChat(main, "private", "u_1", "u_1");

        // Row 0 is deleted twice because after the first delete the other conversation moves up to
        // row 0.
        clickRow(main, 1, 0, R.id.llyt_delete);
        clickRow(main, 1, 0, R.id.llyt_delete);
        assertEquals(0, adapter(main).getChildrenCount(1));
        // Deleting rows also removes the conversations from the IM client, not only from the list.
        assertTrue(heldConversations().isEmpty());
    }

    @Test
    public void imKickedOfflineByAnotherDeviceStopsPushAndAsksToLogInAgain() throws Exception {
        main();
        // Reset so the assertion can pass only if this event stops push.
        JPushInterface.stopped = false;
        // The listener the app registered on the IM client is read by reflection and fired
        // directly with the kicked-offline status.
        Field field = RongIMClient.class.getDeclaredField("connectionStatusListener");
        field.setAccessible(true);
        ((RongIMClient.ConnectionStatusListener) field.get(RongIMClient.getInstance()))
                .onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        // The app's reaction runs on the main looper, so it happens only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JPushInterface.stopped);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(R.string.dialog_single_login_message),
                ((TextView) dialog.findViewById(R.id.handle_tip_tv_msg)).getText().toString());
    }

    @Test
    public void settingsCustomerServiceOpensTheServiceChatWithTheStoredId() throws Exception {
        MainActivity main = main();
        assertTrue(tab(main, 2).performClick());
        View setting = fragmentView(main, SettingFragment.class);
        // Drained before the click so the chat intent is the next one started.
        drain(main);
        assertTrue(setting.findViewById(R.id.setting_tv_customer).performClick());
        // The click stores the customer-service id on the account before opening the chat.
        assertEquals(SERVICE_ID, account().im_custom());
        // This entry point titles the chat with a fixed string rather than the service-name
        // resource the notification path uses.
        assertChat(main, "customer_service", SERVICE_ID, "在线客服");
        // Opening the chat also adds it as the first held conversation.
        assertEquals(SERVICE_ID, heldConversations().get(0));
    }

    // ---- a chat partner's details

    @Test
    public void partnerDetailsShowTheCustomerAndTheirLatestWedding() throws Exception {
        MainActivity main = main();
        drain(main);
        NavigatManager.gotoFriendsInfo(main, "u_1");
        CertifyDetailActivity detail = follow(main, CertifyDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_nickname);
        // The name appears only after the asynchronous lookup finishes.
        waitUntil(() -> name.length() > 0);
        assertEquals("李四", name.getText().toString());
        // The expected text is formatted with the test machine's default locale and time zone, so
        // it matches the screen only if the screen formats the same way.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(1720000000000L),
                ((TextView) detail.findViewById(R.id.tv_wedding_date)).getText().toString());
        assertEquals("13900000001", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
        // Region and venue are shown on two lines joined by a newline.
        assertEquals("北京市海淀区\n花园酒店", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void anUnknownPartnerLeavesTheDetailsEmpty() throws Exception {
        MainActivity main = main();
        drain(main);
        NavigatManager.gotoFriendsInfo(main, "nobody");
        CertifyDetailActivity detail = follow(main, CertifyDetailActivity.class);
        // The latest dialog is the progress dialog shown during loading; its dismissal marks the
        // end of the lookup.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing());
        // With no matching partner, name and phone stay empty.
        assertEquals(0, ((TextView) detail.findViewById(R.id.tv_nickname)).length());
        assertEquals(0, ((TextView) detail.findViewById(R.id.tv_phone)).length());
    }

    // ---- push

    @Test
    public void anArrivedPushMarksTheMessageTabAndOpeningAGroupClearsIt() throws Exception {
        MainActivity main = main();
        // Dot on the message tab that marks new push messages.
        View dot = tab(main, 1).findViewById(R.id.ui_bottom_tab_v_round);
        // A broadcast with the push arrival action is enough to mark the tab.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dot.getVisibility());

        messageTab(main, 0, 2);
        list(main).expandGroup(0);
        // idleFor advances the clock by 100 ms, so tasks posted with a delay in that window also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, dot.getVisibility());
    }
}
