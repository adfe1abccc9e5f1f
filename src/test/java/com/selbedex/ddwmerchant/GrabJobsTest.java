/*
 * Drives the merchant app's home, grab and order screens under Robolectric against the inherited
 * server, and asserts what each screen shows and which screen it starts. Each test logs in, builds
 * activities from the intents that earlier screens started, and waits on screen state until the
 * backend's answers appear. The private helpers chain into flows: grabDetailIntent runs
 * GrabActivity until it finishes and returns the detail intent it started, and waitForDialog finds
 * GrabDialogFragment by its tag. listedIds reads an order list fragment's private orders through
 * reflection, and grabOnBackend posts a grab straight to the server to set up state without going
 * through the screens.
 */
package com.selbedex.ddwmerchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.selbedex.ddwmerchant.model.OrderEntity;
import com.selbedex.ddwmerchant.model.eventbus.AuthenticEvent;
import com.selbedex.ddwmerchant.model.eventbus.MerchantInfoChangeEvent;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.ui.main.home.HomeFragment;
import com.selbedex.ddwmerchant.ui.main.home.grab.GrabActivity;
import com.selbedex.ddwmerchant.ui.main.home.grab.GrabDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.OrderDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.OrderListActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.OrderListFragment;
import com.selbedex.ddwmerchant.widget.dialogs.GrabDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, grabbing an order and cancelling a grab, through the app's own screens. */
public class GrabJobsTest extends AppTestBase {

    /**
     * Tag used both when the grab dialog is shown and when waitForDialog looks it up, so
     * findFragmentByTag only matches if both use this same string.
     */
    private static final String TAG_DIALOG = GrabDialogFragment.class.getName();

    @Test
    public void homeShowsStoreAndBannerAndEachTileOpensItsScreen() throws Exception {
        MainActivity main = openHome();
        View home = fragmentView(main, HomeFragment.class);
        // The banner's first child is taken as its ViewPager; waiting for exactly two pages makes
        // sure the banner data has arrived before the other fields are checked.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Expected texts are built with the same string resources the screen uses, so only the
        // inserted merchant number and product count are really compared.
        assertEquals(text(R.string.main_home_service_merchant, "M000001"), textOf(home, R.id.home_tv_merchant_number));
        assertEquals(text(R.string.main_home_product, account().productNum()), textOf(home, R.id.home_tv_case_num));
        // The tip row is visible because the freshly logged-in account is not yet authenticated;
        // the following tests hide it either with an AuthenticEvent or with a pending state set
        // before start.
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_rl_tip).getVisibility());

        // LinkedHashMap keeps the clicks in insertion order, and each value is the class-name
        // suffix that the started intent must end with.
        Map<Integer, String> tiles = new LinkedHashMap<>();
        tiles.put(R.id.home_iv_head, "MerchantDataActivity");
        tiles.put(R.id.home_tv_go_grab, "AuthenticActivity");
        tiles.put(R.id.mvl_order_manager, "OrderListActivity");
        tiles.put(R.id.mvl_income, "IncomeManagerActivity");
        tiles.put(R.id.mvl_grab, "GrabActivity");
        tiles.put(R.id.mvl_merchant, "CreateMerchantActivity");
        tiles.put(R.id.mvl_event, "ActiveMainActivity");
        tiles.put(R.id.mvl_more, "MoreActivity");
        while (nextStarted(main) != null) {
            // drops the screens the login opened
        }
        // Each click must start exactly that tile's screen before the next tile is tried, and the
        // assertion message names the expected screen when the check fails.
        for (Map.Entry<Integer, String> tile : tiles.entrySet()) {
            assertTrue(home.findViewById(tile.getKey()).performClick());
            // ButterKnife's click guard opens again only once its posted task has run.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = nextStarted(main);
            assertTrue(tile.getValue(), started != null && started.getComponent().getClassName().endsWith(tile.getValue()));
        }
    }

    @Test
    public void homeRefreshesOnProfileAndAuthenticEvents() throws Exception {
        MainActivity main = openHome();
        View home = fragmentView(main, HomeFragment.class);
        // Only the stored account is changed; posting the event is what makes the home show the
        // new name, and settle lets the subscriber run before the check.
        account().store_name("Lily Wedding");
        EventBus.getDefault().post(new MerchantInfoChangeEvent());
        settle();
        assertEquals("Lily Wedding", textOf(home, R.id.home_tv_merchant_name));

        // An AuthenticEvent alone hides the tip row, without any change to the account.
        EventBus.getDefault().post(new AuthenticEvent());
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.home_rl_tip).getVisibility());
    }

    @Test
    public void pendingAuthenticationHidesTheTipAtStart() throws Exception {
        loginAsMerchant();
        // The state is set before MainActivity is built, so the home reads "2" on its first bind
        // and hides the tip without needing any event.
        account().authenticStates("2");
        View home = fragmentView(Robolectric.buildActivity(MainActivity.class).setup().get(), HomeFragment.class);
        assertEquals(View.GONE, home.findViewById(R.id.home_rl_tip).getVisibility());
    }

    @Test
    public void grabAnOrderFromHomeOpensItsDetailAndListsIt() throws Exception {
        MainActivity main = openHome();
        // The order list is built and loaded before the grab happens, so finding the grabbed order
        // as its first entry shows that a list which is already open picks up the grab.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        OrderListFragment grabbed = listOf(list, 1);
        waitForList(grabbed);
        assertTrue(fragmentView(main, HomeFragment.class).findViewById(R.id.mvl_grab).performClick());
        // The grab tile starts GrabActivity, which finishes and hands on a detail intent carrying
        // the order as "extra_order".
        Intent detailIntent = grabDetailIntent(nextStarted(main));
        GrabDetailActivity detail = Robolectric.buildActivity(GrabDetailActivity.class, detailIntent).setup().get();
        OrderEntity order = (OrderEntity) detailIntent.getSerializableExtra("extra_order");
        assertEquals(text(R.string.money_format_mark, order.getOrder().getOrderAllPrice()),
                ((TextView) detail.findViewById(R.id.grab_detail_tv_total_price)).getText().toString());

        // A successful grab shows the dialog in its success mode.
        click(detail, R.id.grab_detail_btn_grab);
        DialogFragment dialog = waitForDialog(detail);
        assertEquals(text(R.string.grab_tip_success), textOf(dialog.getView(), R.id.grab_tip_tv_text));
        assertEquals(order.getOrder().getOrderId(), listedIds(grabbed).get(0));

        // The dialog's button opens the order detail for the same id and finishes the grab detail
        // screen.
        assertTrue(dialog.getView().findViewById(R.id.grab_dialog_bt_handle).performClick());
        Intent opened = nextStarted(detail);
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order.getOrder().getOrderId(), opened.getStringExtra(OrderDetailActivity.EXTRA_ORDER_ID));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anOrderTakenMeanwhileGetsTheFailMode() throws Exception {
        loginAsMerchant();
        // GrabActivity is started by hand here, and both detail screens get the same intent, so
        // they show the same order.
        Intent detailIntent = grabDetailIntent(new Intent(RuntimeEnvironment.getApplication(), GrabActivity.class));
        GrabDetailActivity first = Robolectric.buildActivity(GrabDetailActivity.class, detailIntent).setup().get();
        GrabDetailActivity second = Robolectric.buildActivity(GrabDetailActivity.class, detailIntent).setup().get();
        // The first screen takes the order, so when the second screen grabs it the grab is refused
        // and the dialog switches to the fail text with the sure button.
        click(first, R.id.grab_detail_btn_grab);
        waitForDialog(first);

        click(second, R.id.grab_detail_btn_grab);
        DialogFragment dialog = waitForDialog(second);
        assertEquals(text(R.string.grab_tip_fail), textOf(dialog.getView(), R.id.grab_tip_tv_text));
        Button handle = (Button) dialog.getView().findViewById(R.id.grab_dialog_bt_handle);
        assertEquals(text(R.string.order_btn_sure), handle.getText().toString());
        // In fail mode the button only dismisses the dialog, and the detail screen stays open.
        assertTrue(handle.performClick());
        settle();
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        assertFalse(second.isFinishing());
    }

    @Test
    public void aGrabDialogRecreatedWithItsScreenShowsItsContentOnce() throws Exception {
        loginAsMerchant();
        Intent detailIntent = grabDetailIntent(new Intent(RuntimeEnvironment.getApplication(), GrabActivity.class));
        OrderEntity order = (OrderEntity) detailIntent.getSerializableExtra("extra_order");
        // Both modes are checked because each one fills the container with its own content view.
        for (int type : new int[]{GrabDialogFragment.DIALOG_TYPE_GRAB, GrabDialogFragment.DIALOG_TYPE_GRAB_FAIL}) {
            ActivityController<GrabDetailActivity> detail = Robolectric.buildActivity(GrabDetailActivity.class, detailIntent).setup();
            GrabDialogFragment.newInstance(type, order).show(detail.get().getSupportFragmentManager(), TAG_DIALOG);
            settle();
            // recreate destroys and rebuilds the activity, and the dialog comes back with it;
            // exactly one child in the container means the restored dialog did not add its content
            // a second time.
            detail.recreate();
            DialogFragment dialog = waitForDialog(detail.get());
            assertEquals(1, ((ViewGroup) dialog.getView().findViewById(R.id.grab_dialog_fl_container)).getChildCount());
        }
    }

    @Test
    public void anEmptyPoolSaysThereIsNothingToGrab() throws Exception {
        loginAsMerchant();
        // Grabbing O1001 and O1002 on the backend empties the pool this screen loads, so
        // GrabActivity shows the none tip and stays open, whereas grabDetailIntent expects it to
        // finish.
        grabOnBackend("O1001");
        grabOnBackend("O1002");
        GrabActivity grab = Robolectric.buildActivity(GrabActivity.class).setup().get();
        waitUntil(() -> text(R.string.grab_none).equals(textOf(grab.getWindow().getDecorView(), R.id.grab_tv_tip)));
        assertFalse(grab.isFinishing());
    }

    @Test
    public void cancelAGrabClosesTheDetailAndDropsTheOrderFromTheLists() throws Exception {
        loginAsMerchant();
        // O1001 is grabbed first so that it appears in both the "all" list and the list of type
        // "6".
        grabOnBackend("O1001");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        OrderListFragment all = listOf(list, 0);
        OrderListFragment grabbed = listOf(list, 1);
        waitForList(all);
        waitForList(grabbed);
        assertTrue(listedIds(all).contains("O1001") && listedIds(grabbed).contains("O1001"));

        OrderDetailActivity detail = openDetail("O1001");
        PopupWindow menu = openMenu(detail);
        // Cancelling from the detail menu finishes the detail screen, and both open lists drop the
        // order, while O1003 stays in the "all" list.
        assertTrue(menu.getContentView().findViewById(R.id.order_menu_cancel).performClick());
        waitUntil(detail::isFinishing);
        assertFalse(listedIds(all).contains("O1001"));
        assertFalse(listedIds(grabbed).contains("O1001"));
        assertTrue(listedIds(all).contains("O1003"));
        // Back in the pool: grabbing it again works.
        grabOnBackend("O1001");
    }

    @Test
    public void anOrderInServiceOffersNoCancel() throws Exception {
        loginAsMerchant();
        // O1003 is in service, so its menu hides the cancel item and shows the server item
        // instead.
        PopupWindow menu = openMenu(openDetail("O1003"));
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.order_menu_cancel).getVisibility());
        assertEquals(View.VISIBLE, menu.getContentView().findViewById(R.id.order_menu_server).getVisibility());
    }

    /**
     * Login comes before MainActivity is built, because the home binds the logged-in account when
     * it is set up.
     */
    private MainActivity openHome() throws IOException {
        loginAsMerchant();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Starts GrabActivity from the given intent and returns the GrabDetailActivity intent it hands on. */
    private static Intent grabDetailIntent(Intent grabIntent) {
        // The activity is built from the given intent and waited on until it finishes, which is
        // the point at which it has started the detail screen.
        assertEquals(GrabActivity.class.getName(), grabIntent.getComponent().getClassName());
        GrabActivity grab = Robolectric.buildActivity(GrabActivity.class, grabIntent).setup().get();
        waitUntil(grab::isFinishing);
        Intent next = nextStarted(grab);
        assertEquals(GrabDetailActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static DialogFragment waitForDialog(FragmentActivity activity) {
        // The fragment can be found in the manager before its view exists; settle lets the pending
        // work run before the dialog is returned to callers that read its view.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(TAG_DIALOG) != null);
        settle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG_DIALOG);
    }

    private static OrderListFragment listOf(FragmentActivity list, int page) {
        List<OrderListFragment> found = new ArrayList<>();
        // Collects every OrderListFragment the screen has added, in the fragment manager's order.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment) {
                found.add((OrderListFragment) f);
            }
        }
        // Page 0 is matched by the type "all" and page 1 by "6" in the fragment's "extra_type"
        // argument; an index past 1 throws ArrayIndexOutOfBoundsException, and no matching
        // fragment throws AssertionError.
        String[] types = {"all", "6"};
        for (OrderListFragment f : found) {
            if (types[page].equals(f.getArguments().getString("extra_type"))) {
                return f;
            }
        }
        throw new AssertionError("no list " + types[page]);
    }

    /** Lets the list's delayed first refresh start, then waits for the backend's page. */
    private static void waitForList(OrderListFragment list) {
        // Without this frame the refresh might not have started yet, and the wait below would pass
        // at once on a list that is still empty.
        frame();
        PtrFrameLayout pcf = (PtrFrameLayout) list.getView().findViewById(R.id.order_list_pcf);
        waitUntil(() -> !pcf.isRefreshing());
    }

    @SuppressWarnings("unchecked")
    private static List<OrderEntity> listField(OrderListFragment list) throws Exception {
        // Reads the private field by reflection; the list returned is the fragment's own object,
        // so later changes show up in later reads.
        Field orders = OrderListFragment.class.getDeclaredField("orders");
        orders.setAccessible(true);
        return (List<OrderEntity>) orders.get(list);
    }

    /**
     * Maps each order to its id in list order, so index 0 is the list's first order.
     */
    private static List<String> listedIds(OrderListFragment list) throws Exception {
        List<String> ids = new ArrayList<>();
        for (OrderEntity o : listField(list)) {
            ids.add(o.getOrder().getOrderId());
        }
        return ids;
    }

    private static OrderDetailActivity openDetail(String orderId) {
        Intent intent = OrderDetailActivity.getIntent(RuntimeEnvironment.getApplication(), orderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView price = (TextView) detail.findViewById(R.id.order_detail_tv_total_price);
        // A non-empty total price is the sign that the detail screen has loaded its order.
        waitUntil(() -> price.getText().length() > 0);
        return detail;
    }

    private static PopupWindow openMenu(Activity detail) {
        View toolbar = detail.findViewById(R.id.order_detail_toolbar);
        // The menu is a PopupWindow opened by the toolbar's right button, and it is fetched back
        // as the shadow application's latest popup.
        assertTrue(toolbar.findViewById(R.id.toolbar_ibtn_right).performClick());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Grabs an order on the backend directly, as another screen of the app would have. */
    private void grabOnBackend(String orderId) throws IOException {
        // Posts the merchant's token and the order id as a form to the grab endpoint.
        FormBody body = new FormBody.Builder().add("user_token", account().access_token()).add("order_id", orderId).build();
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "UserOrder/qiangOrderStatus")
                .post(body).build()).execute().body().string();
        // The code 200 is accepted with or without a space after the colon; on failure, the whole
        // answer becomes the assertion message.
        assertTrue(answer, answer.contains("\"code\":200") || answer.contains("\"code\": 200"));
    }
}
