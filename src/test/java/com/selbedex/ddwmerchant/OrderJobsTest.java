/*
 * Robolectric tests that drive the order screens against the inherited local backend `server`,
 * after a merchant login before each test. Most tests open an order detail with `openDetail`,
 * press a button, build the activity whose intent the press started, and check the texts it shows.
 * Changes that happen outside the screen come from `backendOrders`, which edits the backend's live
 * order map, or from `post`, which calls the backend API directly. Refreshes are triggered either
 * by `pull`, which sends touch events, or by `swipe`, which calls the refresh listener directly.
 * Started intents are read one at a time with `nextStarted`, so each test takes them in the order
 * they were started.
 */
package com.selbedex.ddwmerchant;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.CaseEntity;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.CancelOrderActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.CaseDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.CaseOrderDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.FollowFlowActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.OrderDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.OrderListActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.RefundActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.SureMoneyActivity;
import com.selbedex.ddwmerchant.ui.main.home.order.WeddingListActivity;
import com.selbedex.ddwmerchant.view.order.ServiceFlowItemLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order jobs: the list by status, a service order's and a case order's detail, and each step of serving
 * an order (money, follow-up, service confirmation, refund), the case detail and the screens opened only
 * through NavigatManager. The seed's orders with order_merchant_id "1" belong to the merchant logged in here.
 */
public class OrderJobsTest extends AppTestBase {

    /**
     * Runs before every test, so each test starts with the merchant's account and token in place.
     */
    @Before
    public void login() throws Exception {
        loginAsMerchant();
    }

    @Test
    public void orderTileListsOrdersByStatusInPagesAndRowsOpenByType() throws Exception {
        // 12 orders of this merchant make two pages of the "all" list.
        Map<String, JsonObject> orders = backendOrders();
        // Each copy gets its own id and a different `create_time`, one second apart, so the list's
        // order by time is fixed.
        for (int i = 0; i < 7; i++) {
            // `deepCopy` keeps the changes to each copy away from O1006's own record.
            JsonObject copy = orders.get("O1006").deepCopy();
            copy.addProperty("order_id", "X" + i);
            copy.addProperty("create_time", 1600000000 - i);
            orders.put("X" + i, copy);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The order-manager tile on the home screen is expected to start `OrderListActivity`.
        click(main, R.id.mvl_order_manager);
        Intent started = nextStarted(main);
        assertEquals(OrderListActivity.class.getName(), started.getComponent().getClassName());
        // Building the list from the started intent hands it the same extras that the tile put in.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, started).setup().get();
        assertEquals(5, ((TabLayout) list.findViewById(R.id.order_list_tbl)).getTabCount());
        // One frame is let through before polling, so the list's first load gets the chance to
        // run.
        frame();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.order_list_rlv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);   // 10 rows and the load-more footer

        // Bringing the footer at position 10 into view is what asks for page 2.
        rows.scrollToPosition(10);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);   // page 2, no footer any more

        // With X6 gone the backend holds 11 orders, so a refresh from page 1 gives 10 rows plus
        // the footer, which is 11 items.
        orders.remove("X6");
        rows.scrollToPosition(0);
        // The pull is only sent once the list can no longer scroll up, so the gesture reaches the
        // refresh frame at the top.
        waitUntil(() -> !rows.canScrollVertically(-1));
        pull((ViewGroup) list.findViewById(R.id.order_list_pcf));
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        orders.put("X7", new JsonObject());                         // an order the backend cannot read: a refresh fails
        pull((ViewGroup) list.findViewById(R.id.order_list_pcf));
        // A failed refresh must show the network-error toast, and it must not crash the list.
        waitUntil(() -> text(R.string.toast_network_error).equals(latestToast()));
        // The unreadable record is removed again so the later loads succeed.
        orders.remove("X7");
        // The list still holds 10 rows and the footer. Loading more brings page 2, which is the
        // single 11th order, so the count stays 11 but position 10 becomes a row and no longer
        // shows "加载中…".
        rows.scrollToPosition(10);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11 && rows.findViewHolderForAdapterPosition(10) != null
                && !shows(rows.findViewHolderForAdapterPosition(10).itemView, "加载中…"));

        // the newest order is a service order, the fifth the case order
        assertEquals(OrderDetailActivity.class.getName(), openRow(list, rows, 0).getComponent().getClassName());
        // Position 4 is expected to be O1007, the only case order, and it must open the case-order
        // detail.
        Intent caseOrder = openRow(list, rows, 4);
        assertEquals(CaseOrderDetailActivity.class.getName(), caseOrder.getComponent().getClassName());
        // The row passes the order id in the extra named "extra_id".
        assertEquals("O1007", caseOrder.getStringExtra("extra_id"));
    }

    @Test
    public void serviceOrderDetailShowsItsPartsAndSwipeReloadsIt() throws Exception {
        // `openDetail` returns only after the detail container has become visible, so the texts
        // below are already bound.
        OrderDetailActivity detail = openDetail("O1004");
        View root = detail.findViewById(R.id.order_detail_ll_container);
        assertTrue(shows(root, "O1004"));
        assertTrue(shows(root, "审核通过"));                       // status
        assertTrue(shows(root, "北京市东城区四合院"));              // wedding
        assertTrue(shows(root, "13900000001"));
        assertTrue(shows(root, "《中式婚礼》") || shows(root, "中式婚礼"));   // goods
        assertTrue(shows(root, "¥8800"));
        // O1004 shows the refund section, and its confirm button is visible.
        assertTrue(detail.findViewById(R.id.lsf_tvb_sure_refund).getVisibility() == View.VISIBLE);   // refund part

        // This changes O1004's status on the backend only, so the screen can show the new status
        // only after a reload.
        post("UserOrder/changeOrderStatus", "order_id", "O1004", "order_status", "13");
        // The refresh listener is called directly, with no gesture.
        swipe(detail);
        // The reload has finished once the container shows the new status text.
        waitUntil(() -> shows(detail.findViewById(R.id.order_detail_ll_container), "退款成功"));
    }

    @Test
    public void menuOpensCustomerServiceAndHidesCancelOnceTheOrderIsPaid() throws Exception {
        OrderDetailActivity detail = openDetail("O1003");
        // The toolbar's right button opens the order menu as a popup window.
        click(detail, R.id.toolbar_ibtn_right);
        View menu = latestPopup().getContentView();
        // For O1003 the cancel entry is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.order_menu_cancel).getVisibility());
        // `performClick` returns true only when a click listener is set, so this also checks that
        // the entry is wired.
        assertTrue(menu.findViewById(R.id.order_menu_server).performClick());
        Intent chat = nextStarted(detail);
        // The customer-service chat is started as an intent whose data URI holds that conversation
        // path.
        assertTrue(chat.getData().toString().contains("conversation/customer_service"));
    }

    @Test
    public void orderThatFailsToLoadLeavesMenuCallAndChatHarmless() throws Exception {
        // The backend has no order "O9", so the detail never receives data to bind.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "O9")).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());     // the backend has no such order
        started(detail);                                                  // drops the login screen's start
        click(detail, R.id.toolbar_ibtn_right);
        // With no order loaded, the menu still opens and cancel stays hidden.
        assertEquals(View.GONE, latestPopup().getContentView().findViewById(R.id.order_menu_cancel).getVisibility());
        // CALL_PHONE is granted up front, so a missing permission cannot be the reason that
        // nothing is dialed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.order_detail_tvb_contact_user);
        click(detail, R.id.order_detail_tvb_chat);
        // `started` returns "" when nothing was started, so neither button may start a call or a
        // chat without an order.
        assertEquals("", started(detail));
    }

    @Test
    public void callAndChatWithTheCustomer() throws Exception {
        OrderDetailActivity detail = openDetail("O1003");
        // CALL_PHONE has not been granted yet, so pressing call must ask for it first.
        click(detail, R.id.order_detail_tvb_contact_user);
        String asking = started(detail);                     // the permission is asked, nothing dialed yet
        assertTrue(asking, asking.contains("REQUEST_PERMISSIONS") && !asking.contains(Intent.ACTION_CALL));
        // Only the permissions the activity actually asked for are granted.
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The answer is passed to the activity by calling its callback with the activity's own
        // request code and a granted result.
        detail.onRequestPermissionsResult(OrderDetailActivity.PER_REQUEST_CODE_CALL, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Exactly one intent is started, a call to the customer's number, and the string ends with
        // the newline that `started` adds.
        assertEquals(Intent.ACTION_CALL + " tel:13900000003\n", started(detail));

        click(detail, R.id.order_detail_tvb_chat);
        String chat = started(detail);
        // The private chat targets the customer's user id.
        assertTrue(chat, chat.contains("conversation/private?targetId=u_3"));
    }

    @Test
    public void caseOrderDetailShowsTheOrderAndItsEmail() throws Exception {
        Activity detail = Robolectric.buildActivity(CaseOrderDetailActivity.class,
                CaseOrderDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "O1007")).setup().get();
        View root = detail.findViewById(R.id.cod_container);
        // The container turns visible once the case order has loaded.
        waitUntil(() -> root.getVisibility() == View.VISIBLE);
        assertTrue(shows(root, "O1007"));
        assertTrue(shows(root, "zhaoliu@example.com"));
        assertTrue(shows(root, "¥12999"));
        // The price view holds only the formatted price, with nothing around it.
        assertEquals("¥12999", textOf(detail, R.id.cod_tv_price));
    }

    @Test
    public void confirmingTheMoneyChangesThePriceShownInTheDetail() throws Exception {
        OrderDetailActivity detail = openDetail("O1003");
        // The service-detail button of the service section opens `SureMoneyActivity` for this
        // order.
        click(detail, R.id.lsf_tvb_service_detail);
        Intent started = nextStarted(detail);
        SureMoneyActivity sure = Robolectric.buildActivity(SureMoneyActivity.class, started).setup().get();
        type(sure, R.id.sure_money_et_change_money, "100");
        // The "reality" line is recomputed as the amount is typed, before anything is sent.
        assertEquals(text(R.string.order_price_reality, 10499), textOf(sure, R.id.sure_money_tv_reality));
        click(sure, R.id.sure_money_btn_sure);
        // The change is sent only after the confirm dialog's positive button is pressed.
        clickDialog(R.id.handle_tip_tvb_positive);
        // The activity finishes once the backend accepts the change.
        waitUntil(sure::isFinishing);
        assertEquals(text(R.string.order_toast_change_success), latestToast());
        // The activity result is handed to the detail by hand, using the sure screen's result code
        // and intent.
        shadowOf(detail).receiveResult(started, shadowOf(sure).getResultCode(), shadowOf(sure).getResultIntent());
        // 12999 plus the 100 that was added gives 13099 as the total shown on the detail.
        assertEquals("¥13099", textOf(detail, R.id.order_detail_tv_total_price));
        // The expandable money section gets a line for the amount that was added.
        assertTrue(shows(detail.findViewById(R.id.order_detail_el_detail), "+ ¥100"));
        View money = detail.findViewById(R.id.order_detail_el_detail);
        // The footer of the money section repeats the new total.
        assertEquals("¥13099", ((TextView) money.findViewById(R.id.expand_tv_foot_value)).getText().toString());
    }

    @Test
    public void loweringThePriceKeepsToItsLimits() throws Exception {
        OrderDetailActivity detail = openDetail("O1003");
        click(detail, R.id.lsf_tvb_service_detail);
        SureMoneyActivity sure = Robolectric.buildActivity(SureMoneyActivity.class, nextStarted(detail)).setup().get();
        // Confirming with an empty amount only shows a toast.
        click(sure, R.id.sure_money_btn_sure);                      // no amount
        assertEquals(text(R.string.order_toast_input_price), latestToast());

        sure.findViewById(R.id.sure_money_swb).performClick();       // lower
        // 20000 is more than the whole price of 12999.
        type(sure, R.id.sure_money_et_change_money, "20000");
        // While lowering, the reckon text shows a minus sign.
        assertTrue(textOf(sure, R.id.sure_money_tv_reckon).contains(" - "));
        click(sure, R.id.sure_money_btn_sure);
        // An amount larger than the price opens the dialog carrying the exceed message.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(R.string.order_toast_exceed)));
        // This closes the exceed dialog before the next amount is tried.
        clickDialog(R.id.handle_tip_tvb_positive);

        type(sure, R.id.sure_money_et_change_money, "1400");          // 12999 - 1400 < 90% of 12999
        click(sure, R.id.sure_money_btn_sure);
        // The allowed range is breached, so the change-price warning dialog appears.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(R.string.order_toast_change_price)));
    }

    @Test
    public void followUpStepIsSetAndReloaded() throws Exception {
        // O1005 is the order used for the follow-up steps.
        OrderDetailActivity detail = openDetail("O1005");
        click(detail, R.id.lsf_tvb_follow);
        FollowFlowActivity flow = Robolectric.buildActivity(FollowFlowActivity.class, nextStarted(detail)).setup().get();
        View step1 = flow.findViewById(R.id.of_fil_objectives);
        // Step 1 shows the checked text once the flow has loaded, so the later steps are bound by
        // then.
        waitUntil(() -> shows(step1, text(R.string.order_checked)));
        View step2 = flow.findViewById(R.id.of_fil_tools);
        // Pressing edit opens step 2's description field for input.
        assertTrue(step2.findViewById(R.id.fi_tvb_edit).performClick());
        assertTrue(step2.findViewById(R.id.fi_tvb_submit).performClick());     // nothing typed
        assertEquals(text(R.string.order_toast_follow_content_empty), latestToast());

        ((TextView) step2.findViewById(R.id.fi_et_desc)).setText("道具已备齐");
        // With text in the field, submitting goes to the backend.
        assertTrue(step2.findViewById(R.id.fi_tvb_submit).performClick());
        // On success the submit button is hidden.
        waitUntil(() -> step2.findViewById(R.id.fi_tvb_submit).getVisibility() == View.GONE);
        // The step then shows the waiting-for-check status.
        assertEquals(text(R.string.order_apply_check), ((TextView) step2.findViewById(R.id.fi_tv_status)).getText().toString());

        ((TextView) step2.findViewById(R.id.fi_et_desc)).setText("");
        pull((ViewGroup) flow.findViewById(R.id.of_pfl));
        waitUntil(() -> shows(step2, "道具已备齐"));
    }

    @Test
    public void applyingForServiceConfirmationHidesTheApplyButton() throws Exception {
        OrderDetailActivity detail = openDetail("O1005");
        // Before applying, the apply button is visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lsf_tvb_sure).getVisibility());
        click(detail, R.id.lsf_tvb_sure);
        // The toast appears only after the backend accepts the application.
        waitUntil(() -> text(R.string.order_toast_apply_complete).equals(latestToast()));
        assertFalse(detail.findViewById(R.id.lsf_tvb_sure).getVisibility() == View.VISIBLE);
        // A freshly opened detail reloads from the backend, which proves the application was
        // stored and not only hidden on screen.
        OrderDetailActivity reopened = openDetail("O1005");
        assertFalse(reopened.findViewById(R.id.lsf_tvb_sure).getVisibility() == View.VISIBLE);
    }

    @Test
    public void confirmingARefundComesBackToTheDetail() throws Exception {
        OrderDetailActivity detail = openDetail("O1004");
        click(detail, R.id.lsf_tvb_sure_refund);
        Intent started = nextStarted(detail);
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, started).setup().get();
        // The refund screen shows the refund amount formatted from 1584.
        assertEquals(text(R.string.order_refund_money, 1584), textOf(refund, R.id.refund_tv_refund_money));
        click(refund, R.id.refund_tv_sure);
        waitUntil(refund::isFinishing);
        assertEquals(text(R.string.order_toast_handle_success), latestToast());
        // As with the money change, the result is delivered to the detail by hand.
        shadowOf(detail).receiveResult(started, shadowOf(refund).getResultCode(), shadowOf(refund).getResultIntent());
        // Once the refund is handled, the refund button is gone.
        assertFalse(detail.findViewById(R.id.lsf_tvb_sure_refund).getVisibility() == View.VISIBLE);
        OrderDetailActivity reopened = openDetail("O1004");
        // Reopening shows the status the backend now holds for O1004.
        assertTrue(shows(reopened.findViewById(R.id.order_detail_ll_container), "逾期未确定婚礼方案"));
    }

    @Test
    public void caseDetailFromTheGoodsPartShowsTheCaseAndItsTabs() throws Exception {
        OrderDetailActivity detail = openDetail("O1006");
        // Tapping the goods part opens the case detail of the goods in that order.
        click(detail, R.id.order_detail_gil);
        CaseDetailActivity cases = Robolectric.buildActivity(CaseDetailActivity.class, nextStarted(detail)).setup().get();
        TabLayout tabs = (TabLayout) cases.findViewById(R.id.order_by_case_tbl);
        // The tabs are added once the case has loaded.
        waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("《中式婚礼》", textOf(cases, R.id.case_detail_tv_case_name));
        assertEquals("¥8800", textOf(cases, R.id.case_detail_tv_price));
        assertEquals("¥1700", textOf(cases, R.id.case_detail_tv_preferential_value));
        assertEquals("红金配色的传统仪式。", textOf(cases, R.id.expandable_text));
        // Settling lets the first tab's list bind before its count is read.
        settle();
        // The first tab's image-and-text list holds one entry.
        assertEquals(1, ((ListView) cases.findViewById(R.id.mlv_image_text)).getAdapter().getCount());
        tabs.getTabAt(1).select();
        settle();
        // The second tab's case list holds one entry.
        assertEquals(1, ((ListView) cases.findViewById(R.id.mlv_case)).getAdapter().getCount());
        tabs.getTabAt(2).select();
        settle();
        // The third tab's view has been inflated, since its first image view exists.
        assertTrue(cases.findViewById(R.id.iv_image1) != null);
    }

    @Test
    public void weddingListAndCancelOrderOpenThroughNavigatManager() {
        // A bare `Activity` is enough as the host, because `NavigatManager` only starts intents
        // from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The case has one area with one image, which gives exactly one row with one image view.
        CaseEntity caseEntity = new Gson().fromJson("{\"case_id\":\"c1\",\"quyu\":[{\"name\":\"仪式区\","
                + "\"describe\":\"白色拱门与花道\",\"imgs\":[{\"img\":\"\",\"width\":750,\"height\":500}]}]}", CaseEntity.class);
        // `gotoWeddingList` passes the case in the intent.
        NavigatManager.gotoWeddingList(host, caseEntity);
        Activity weddings = Robolectric.buildActivity(WeddingListActivity.class, nextStarted(host)).setup().get();
        RecyclerView areas = (RecyclerView) weddings.findViewById(R.id.wedding_list_rlv_area);
        // One area gives one row.
        assertEquals(1, areas.getAdapter().getItemCount());
        // a recycled row is bound again: it keeps one image, not the old one too
        RecyclerView.ViewHolder row = areas.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) areas.getAdapter()).onBindViewHolder(row, 0);
        // After binding again, the images container still holds one child. It would hold two if
        // binding appended to the old views without clearing them.
        assertEquals(1, ((ViewGroup) row.itemView.findViewById(R.id.list_ll_images)).getChildCount());

        // `gotoCancelOrder` takes the order id.
        NavigatManager.gotoCancelOrder(host, "O1003");
        Activity cancel = Robolectric.buildActivity(CancelOrderActivity.class, nextStarted(host)).setup().get();
        // The cancel screen inflated its reason radio group.
        assertTrue(cancel.findViewById(R.id.cancel_order_rg) != null);
    }

    @Test
    public void aFlowItemDeclaredWithItsOwnIconShowsThatIcon() {
        // The attribute set is built in code, as if the item were declared in XML with the icon
        // attribute.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.sfil_e_icon, "@drawable/ic_notify_icon").build();
        ServiceFlowItemLayout item = new ServiceFlowItemLayout(RuntimeEnvironment.getApplication(), attrs);
        ImageView icon = (ImageView) item.findViewById(R.id.service_flow_item_iv_icon);
        // The drawable's creating resource id shows that the icon came from that attribute.
        assertEquals(R.drawable.ic_notify_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    // ---- steps

    private OrderDetailActivity openDetail(String orderId) {
        // The detail is built from the activity's own intent factory, so the extras match what the
        // app itself passes.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.getIntent(RuntimeEnvironment.getApplication(), orderId)).setup().get();
        // The container turns visible only after the order is bound, so callers see loaded data.
        waitUntil(() -> detail.findViewById(R.id.order_detail_ll_container).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * The row must be laid out before its detail button can be pressed, so the code scrolls first
     * and then waits until the view holder exists.
     */
    private static Intent openRow(Activity list, RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        assertTrue(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.order_tvb_look_detail).performClick());
        // The intent the row started tells which detail screen the order type opens.
        return nextStarted(list);
    }

    /** The action and data of each screen started since the last look. */
    private static String started(Activity activity) {
        // Started intents are drained until `nextStarted` returns null, and each one becomes
        // "action data" and a newline. With nothing started the result is "".
        StringBuilder all = new StringBuilder();
        for (Intent next = nextStarted(activity); next != null; next = nextStarted(activity)) {
            all.append(next.getAction()).append(' ').append(next.getData()).append('\n');
        }
        return all.toString();
    }

    /** A finger pulling the list down far enough to refresh. */
    private static void pull(ViewGroup frame) {
        // The step is 150 dp converted to pixels, so the pull covers the same physical distance on
        // any density.
        float step = 150 * frame.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // The sequence is down, two moves and up, which is one complete drag.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The events are 20 ms apart, and `min(i, 2)` keeps the up at the last move's height.
            // At density 1 the y values are 10, 160, 310 and 310, so the finger travels 300 px.
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 10, 10 + Math.min(i, 2) * step, 0);
            frame.dispatchTouchEvent(event);
            // Each obtained event goes back to the pool once it has been dispatched.
            event.recycle();
        }
    }

    /** The end of a swipe down: the refresh layout calls its listener once its spinner has settled. */
    private static void swipe(OrderDetailActivity detail) throws Exception {
        // The private listener field of `SwipeRefreshLayout` is read and `onRefresh` is called on
        // it, which skips the gesture and the spinner animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(detail.findViewById(R.id.order_detail_srl))).onRefresh();
    }

    private static PopupWindow latestPopup() {
        // The popup most recently shown anywhere in the application is returned, so callers read
        // it just after opening it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void clickDialog(int id) {
        // This asserts that the latest dialog's view exists and has a click listener.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(id).performClick());
    }

    /**
     * The search walks the view tree depth-first and matches any `TextView` whose text contains
     * the string, so parts of longer texts count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The backend's orders, for a list longer than one page. */
    @SuppressWarnings("unchecked")
    private Map<String, JsonObject> backendOrders() throws Exception {
        // Reflection reaches the server's private state and then its orders field. The map itself
        // is returned, so changes to it change what the backend answers.
        Field state = BackendServer.class.getDeclaredField("state");
        state.setAccessible(true);
        Object backendState = state.get(server);
        Field orders = backendState.getClass().getDeclaredField("orders");
        orders.setAccessible(true);
        return (Map<String, JsonObject>) orders.get(backendState);
    }

    /** A call of this merchant straight to the backend, standing for what happens elsewhere meanwhile. */
    private void post(String path, String... pairs) throws Exception {
        // The form starts with the current token. `pairs` must hold names and values in turn,
        // because an odd count makes `pairs[i + 1]` throw.
        FormBody.Builder form = new FormBody.Builder().add("user_token", account().access_token());
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        // The call runs synchronously, and the response is closed without its body being read.
        new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + path).post(form.build()).build())
                .execute().close();
    }
}
