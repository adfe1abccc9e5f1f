/*
 * Runs the merchant's income flows under Robolectric: the income overview, the settlement account
 * view and edit screens, withdrawing, the withdrawal lists and the trading records, each checked
 * on screen and, where it matters, on the backend. Tests set up state on the server through call
 * and send, which post forms with the account's token and parse the JSON answer, and through
 * certify and withdrawOnBackend, which are built on them. Screens are then built from the intents
 * earlier screens started and waited on until their loaded figures appear. ApplyScreen builds the
 * withdraw screen with the extras the income screen passes, while pageThrough, rowCount and
 * assertEmptyAfterRefresh check the paged lists, whose load-more footer counts as one adapter
 * item.
 */
package com.selbedex.ddwmerchant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.ui.main.WebViewActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.BankListActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.EditSettleAccActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.IncomeManagerActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.SettleAccActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.TradeDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.TradingRecordActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.WithdrawActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.WithdrawDetailActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.WithdrawListActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.WithdrawListFragment;
import com.selbedex.ddwmerchant.ui.main.merchant.AuthenticActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.AuthenticInfoActivity;
import com.selbedex.ddwmerchant.widget.dialogs.SubmitDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Income overview, settlement account, withdrawals and trading records, against the replacement backend. */
public class IncomeJobsTest extends AppTestBase {

    /**
     * Card number used for every settlement account here; screens show it masked as the first four
     * digits, stars and the last four, for example 6222 **** **** 2222.
     */
    private static final String CARD = "6222000011112222";

    @Test
    public void incomeFromHomeShowsFiguresAndLeadsToRecordsAndWithdraw() throws Exception {
        loginAsMerchant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main, R.id.mvl_income);
        IncomeManagerActivity income = Robolectric.buildActivity(IncomeManagerActivity.class, nextStarted(main))
                .setup().get();
        TextView price = income.findViewById(R.id.tv_price);
        // An empty price means the figures have not arrived yet.
        waitUntil(() -> price.getText().length() > 0);
        // The seed gives 1000 of rewards and 100 of subsidy today: balance, then the day's rise.
        assertEquals("1000.0+1100.0", price.getText().toString());
        // The subsidy is shown on its own, prefixed with the currency sign.
        assertEquals("¥100.0", textOf(income, R.id.tv_account_subsidy));
        assertEquals(text(R.string.merchant_not_authentic), textOf(income, R.id.tv_authentic_notice));

        // The toolbar's right button opens the trading records.
        income.findViewById(R.id.tb_income).findViewById(R.id.toolbar_ibtn_right).performClick();
        assertEquals(TradingRecordActivity.class.getName(), nextStarted(income).getComponent().getClassName());
        click(income, R.id.rlyt_withdrawing_deposit);
        // The withdraw row passes the withdrawable amount and the authentication state as string
        // extras: 1100.0 is the 1000 of rewards plus the 100 of subsidy, and "0" is the state of a
        // merchant who has not been certified.
        Intent withdraw = nextStarted(income);
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("1100.0", withdraw.getStringExtra("money"));
        assertEquals("0", withdraw.getStringExtra("authenticStates"));
    }

    @Test
    public void withdrawRowWaitsForTheFigures() throws Exception {
        loginAsMerchant();
        // With the server stopped the figures never load, so the network error toast appears and
        // the withdraw row has nothing to pass on.
        server.stop();
        IncomeManagerActivity income = Robolectric.buildActivity(IncomeManagerActivity.class,
                IncomeManagerActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitUntil(() -> text(R.string.toast_network_error).equals(latestToast()));
        shadowOf(income).clearNextStartedActivities(); // the screen the login opened
        click(income, R.id.rlyt_withdrawing_deposit);
        // No started activity means the row ignores clicks while the figures are missing.
        assertNull(nextStarted(income));
    }

    @Test
    public void settlementRowAndNoticeFollowTheStateReloadedOnEveryResume() throws Exception {
        loginAsMerchant();
        ActivityController<IncomeManagerActivity> controller = startIncome();
        IncomeManagerActivity income = controller.get();
        // Before any certification, the settlement row leads to AuthenticActivity.
        click(income, R.id.rlyt_settle_account);
        assertEquals(AuthenticActivity.class.getName(), nextStarted(income).getComponent().getClassName());

        // The certification is submitted but not reviewed, so after a resume the notice says it is
        // loading and the row only shows a wait toast.
        certify(true, false);
        controller.pause().resume();
        waitUntil(() -> text(R.string.merchant_loading_authentic).equals(textOf(income, R.id.tv_authentic_notice)));
        click(income, R.id.rlyt_settle_account);
        assertEquals(text(R.string.merchant_wait_authentic), latestToast());

        // Approving on the server and resuming again turns the notice to finished, stores state
        // "1" in the account, and makes the row open AuthenticInfoActivity.
        server.reviewCertification(PHONE, true);
        controller.pause().resume();
        waitUntil(() -> text(R.string.merchant_finish_authentic).equals(textOf(income, R.id.tv_authentic_notice)));
        assertEquals("1", account().authenticStates());
        click(income, R.id.rlyt_settle_account);
        assertEquals(AuthenticInfoActivity.class.getName(), nextStarted(income).getComponent().getClassName());
    }

    @Test
    public void settlementAccountIsShownAndSavedWithTheBankPickedFromTheList() throws Exception {
        loginAsMerchant();
        certify(true, false);
        SettleAccActivity view = Robolectric.buildActivity(SettleAccActivity.class,
                SettleAccActivity.getIntent(RuntimeEnvironment.getApplication())).setup().get();
        // A filled bank number field means the account has loaded.
        waitUntil(() -> textOf(view, R.id.tv_bank_no).length() > 0);
        assertEquals("6222 **** **** 2222", textOf(view, R.id.tv_bank_card));
        assertEquals("中国银行", textOf(view, R.id.tv_bank_name));

        // The edit screen opens from the toolbar's right text button and starts with the masked
        // number and the saved branch.
        view.findViewById(R.id.tb_bank).findViewById(R.id.toolbar_tvb_right).performClick();
        EditSettleAccActivity edit = Robolectric.buildActivity(EditSettleAccActivity.class, nextStarted(view))
                .setup().get();
        assertEquals("6222 **** **** 2222", textOf(edit, R.id.et_acc_no));
        assertEquals("海淀支行", textOf(edit, R.id.et_sub_bank));

        click(edit, R.id.rlyt_bank_name);
        // The bank field starts BankListActivity for a result with request code 100.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, pick.intent).setup().get();
        RecyclerView list = banks.findViewById(R.id.rv_bank_list);
        frame();
        // The list needs a frame to lay out, and at least two items, before a holder exists at
        // position 1 to click.
        waitUntil(() -> list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(banks.isFinishing());
        // The picked result is handed to the edit screen through its shadow, because the two
        // activities were built separately.
        shadowOf(edit).receiveResult(pick.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", textOf(edit, R.id.tv_bank_name));

        // Accepting the address picker's positive button must leave some address text in the
        // field.
        click(edit, R.id.rlyt_bank_address);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(textOf(edit, R.id.tv_bank_address).length() > 0);
        // The submit dialog appearing marks the save as sent, after which the backend is queried
        // for the stored account.
        click(edit, R.id.btn_submit);
        waitUntil(() -> edit.getSupportFragmentManager().findFragmentByTag(SubmitDialogFragment.class.getName()) != null);
        JsonObject bank = call("MerchantDeposit/bank_info").getAsJsonObject("data");
        assertEquals("中国工商银行", bank.get("open_account").getAsString());
        // The masked number left as shown stands for the whole number kept before.
        assertEquals(CARD, bank.get("complete_number").getAsString());
    }

    @Test
    public void newSettlementAccountNamesTheFirstMissingField() throws Exception {
        loginAsMerchant();
        // Passing null opens the edit screen for a new settlement account.
        EditSettleAccActivity edit = Robolectric.buildActivity(EditSettleAccActivity.class,
                EditSettleAccActivity.getIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        // Each empty submit names only the first missing field: the name at first, then the number
        // once a name has been typed.
        click(edit, R.id.btn_submit);
        assertEquals(text(R.string.hint_name), latestToast());
        type(edit, R.id.et_acc_name, "张三");
        click(edit, R.id.btn_submit);
        assertEquals(text(R.string.hint_no), latestToast());
        // settle lets any pending request run, so null data means nothing was saved.
        settle();
        assertTrue(call("MerchantDeposit/bank_info").get("data").isJsonNull());
    }

    @Test
    public void withdrawLowersTheBalanceAndListsTheWithdrawal() throws Exception {
        loginAsMerchant();
        // Certified with a bank and approved, so withdrawing is allowed.
        certify(true, true);
        ActivityController<IncomeManagerActivity> controller = startIncome();
        IncomeManagerActivity income = controller.get();
        click(income, R.id.rlyt_withdrawing_deposit);
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, nextStarted(income)).setup().get();
        settle();
        // Withdrawing 10.07 from the 1100.0 passed in leaves 1089.93, which is shown with a
        // grouping comma, and the amount field is cleared.
        type(withdraw, R.id.et_withdraw_sum, "10.07");
        click(withdraw, R.id.btn_withdraw);
        waitUntil(() -> textOf(withdraw, R.id.tv_enable_withdraw).equals(text(R.string.enable_withdraw, "1,089.93")));
        assertEquals("", textOf(withdraw, R.id.et_withdraw_sum));

        // Page 1 of the withdraw pager is the list of withdrawals in progress, and refreshing it
        // lists the one new withdrawal.
        View page = pageView(withdraw, 1);
        ((PtrFrameLayout) page.findViewById(R.id.ptr_withdraw)).autoRefresh();
        RecyclerView rows = page.findViewById(R.id.rv_withdraw);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        // After a resume the income screen reloads: the balance drops from 1000 by 10.07 to
        // 989.93, and the withdraw row now passes 1089.93.
        controller.pause().resume();
        waitUntil(() -> textOf(income, R.id.tv_price).startsWith("989."));
        click(income, R.id.rlyt_withdrawing_deposit);
        assertEquals("1089.93", nextStarted(income).getStringExtra("money"));

        // The toolbar's right button opens the help page in WebViewActivity with its title.
        withdraw.findViewById(R.id.tb_withdraw).findViewById(R.id.toolbar_ibtn_right).performClick();
        WebViewActivity faq = Robolectric.buildActivity(WebViewActivity.class, nextStarted(withdraw)).setup().get();
        assertEquals("提现常见问题", textOf(faq, R.id.toolbar_tv_title));
    }

    @Test
    public void withdrawIsRefusedWithoutApprovalCardAmountOrBalance() throws Exception {
        loginAsMerchant();
        // Approved but without a bank account, so that each refusal can be reached in turn.
        certify(false, true);
        // The screens for states "1" and "2" are built before any card exists: "1" is refused for
        // the missing card, "2" for the pending review, and "0" for missing certification.
        ApplyScreen noCard = new ApplyScreen("1");
        ApplyScreen pending = new ApplyScreen("2");
        noCard.withdraw("10");
        assertEquals(text(R.string.income_toast_no_bank_card), latestToast());
        pending.withdraw("10");
        assertEquals("您的实名信息正在认证中，请耐心等待！", latestToast());
        ApplyScreen unverified = new ApplyScreen("0");
        unverified.withdraw("10");
        assertEquals("您还未实名认证，不能提现！", latestToast());

        // The card is added on the backend before the next screen is built, so that screen with
        // state "1" gets past the card check.
        call("MerchantDeposit/add_bank", "card_number", CARD, "merchant_name", "张三", "open_account", "中国银行",
                "open_account_branch", "海淀支行");
        ApplyScreen approved = new ApplyScreen("1");
        // An empty amount gets the amount tip; 5000 is more than the 1100.0 given, so after a wait
        // the lack-of-balance toast shows, and no withdrawal in status 0 exists on the server.
        approved.withdraw("");
        assertEquals(text(R.string.withdraw_tip), latestToast());
        approved.withdraw("5000");
        waitUntil(() -> text(R.string.Lack_of_balance).equals(latestToast()));
        assertEquals(0, call("MerchantDeposit/deposit_list", "status", "0", "page", "1")
                .getAsJsonObject("data").getAsJsonArray("list").size());
    }

    @Test
    public void withdrawalListPagesRefreshesAndOpensADetail() throws Exception {
        loginAsMerchant();
        certify(true, true);
        // Eleven one-yuan withdrawals make a first page of ten plus one more to load.
        withdrawOnBackend(11);
        Activity list = Robolectric.buildActivity(WithdrawListActivity.class,
                WithdrawListActivity.getIntent(RuntimeEnvironment.getApplication(), WithdrawListActivity.STATUS_WITHDRAWING))
                .setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_withdraw);
        PtrFrameLayout ptr = list.findViewById(R.id.ptr_withdraw);
        pageThrough(rows, ptr);
        // A refresh goes back to the first page only, so ten rows remain.
        ptr.autoRefresh();
        waitUntil(() -> !ptr.isRefreshing() && rowCount(rows, ptr) == 10);

        // Row 0 opens its detail, which shows 1.00 and the in-progress status.
        openRow(rows, 0);
        Intent detail = nextStarted(list);
        assertEquals(WithdrawDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(WithdrawDetailActivity.class, detail).setup().get();
        waitUntil(() -> textOf(screen, R.id.tv_withdraw_sum).equals("¥1.00"));
        assertEquals("处理中", textOf(screen, R.id.tv_trade_status));

        // Once the server pays them, the in-progress list refreshes to empty.
        server.payWithdrawals(PHONE);
        assertEmptyAfterRefresh(rows, ptr);
        // The fragment's intent for paid withdrawals resolves to WithdrawListActivity, titled for
        // paid withdrawals.
        list.startActivity(WithdrawListFragment.getIntent(list, WithdrawListFragment.STATUS_WITHDRAWED));
        Intent paid = nextStarted(list);
        assertEquals(WithdrawListActivity.class.getName(), paid.getComponent().getClassName());
        Activity paidList = Robolectric.buildActivity(WithdrawListActivity.class, paid).setup().get();
        assertEquals(text(R.string.withdrawed_deposit), textOf(paidList, R.id.toolbar_tv_title));
    }

    @Test
    public void paidWithdrawalsLeaveTheTabOfThoseInProgress() throws Exception {
        loginAsMerchant();
        certify(true, true);
        withdrawOnBackend(11);
        // The withdraw screen's second page loads its first ten rows by itself after a frame.
        View page = pageView(new ApplyScreen("1").activity, 1);
        RecyclerView rows = page.findViewById(R.id.rv_withdraw);
        PtrFrameLayout ptr = page.findViewById(R.id.ptr_withdraw);
        frame();
        waitUntil(() -> rowCount(rows, ptr) == 10);
        server.payWithdrawals(PHONE);
        assertEmptyAfterRefresh(rows, ptr);
    }

    @Test
    public void tradingRecordsPageAndShowTheWithdrawalProgressOnlyForWithdrawals() throws Exception {
        loginAsMerchant();
        certify(true, true);
        // Eleven withdrawals plus the seeded records fill more than one page of trading records.
        withdrawOnBackend(11);
        ActivityController<IncomeManagerActivity> controller = startIncome();
        controller.get().findViewById(R.id.tb_income).findViewById(R.id.toolbar_ibtn_right).performClick();
        Activity records = Robolectric.buildActivity(TradingRecordActivity.class, nextStarted(controller.get()))
                .setup().get();
        RecyclerView rows = records.findViewById(R.id.rv_trade_list);
        pageThrough(rows, records.findViewById(R.id.ptr_trade_record));

        // Row 0 is a withdrawal and shows the progress block, while row 12 shows +1000.00,
        // matching the seeded reward, and hides it.
        assertEquals(View.VISIBLE, detailOf(records, rows, 0).findViewById(R.id.rlyt_progress).getVisibility());
        Activity reward = detailOf(records, rows, 12);
        assertEquals(View.GONE, reward.findViewById(R.id.rlyt_progress).getVisibility());
        assertEquals("¥+1000.00", textOf(reward, R.id.tv_trade_sum));
    }

    // ---- steps

    /** The withdraw screen as the income screen opens it, for the given certification state. */
    private final class ApplyScreen {
        /**
         * The built withdraw screen, kept so a test can withdraw several times on it.
         */
        final WithdrawActivity activity;

        /**
         * The extras mirror what the income screen passes: 1100.0 available and the given
         * certification state as a string; settle lets the screen's startup work run.
         */
        ApplyScreen(String state) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                    .putExtra("money", "1100.0").putExtra("authenticStates", state);
            activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
            settle();
        }

        /**
         * Types the amount, which may be empty, and presses withdraw; the caller reads the outcome
         * from the latest toast.
         */
        void withdraw(String amount) {
            type(activity, R.id.et_withdraw_sum, amount);
            click(activity, R.id.btn_withdraw);
        }
    }

    /**
     * A non-empty notice means the screen has loaded the account state; callers keep the
     * controller so they can pause and resume the screen.
     */
    private ActivityController<IncomeManagerActivity> startIncome() {
        ActivityController<IncomeManagerActivity> controller = Robolectric.buildActivity(IncomeManagerActivity.class,
                IncomeManagerActivity.getIntent(RuntimeEnvironment.getApplication())).setup();
        waitUntil(() -> textOf(controller.get(), R.id.tv_authentic_notice).length() > 0);
        return controller;
    }

    /** First page of ten, then load more to the end of the list: 11 rows of which ten on the first page. */
    private void pageThrough(RecyclerView rows, PtrFrameLayout ptr) {
        // The first frame starts the initial load, and ten rows with load more still enabled make
        // up the full first page.
        frame();
        waitUntil(() -> rowCount(rows, ptr) == 10);
        assertTrue(ptr.isLoadMoreEnable());
        // Scrolling to the last adapter item, which is the footer while load more is enabled, asks
        // for the next page; more than ten rows with load more disabled means the last page has
        // come back.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        frame();
        waitUntil(() -> rowCount(rows, ptr) > 10);
        assertFalse(ptr.isLoadMoreEnable());
    }

    /**
     * Opens the row, builds TradeDetailActivity from the intent it started, and waits for a sum
     * with the currency sign as the sign that data has loaded.
     */
    private Activity detailOf(Activity list, RecyclerView rows, int position) {
        openRow(rows, position);
        Intent intent = nextStarted(list);
        Activity detail = Robolectric.buildActivity(TradeDetailActivity.class, intent).setup().get();
        waitUntil(() -> textOf(detail, R.id.tv_trade_sum).startsWith("¥"));
        return detail;
    }

    private static void openRow(RecyclerView rows, int position) {
        // The row must be scrolled into view and laid out by a frame, otherwise
        // findViewHolderForAdapterPosition returns null.
        rows.scrollToPosition(position);
        frame();
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlyt_trade).performClick();
    }

    /** A refresh answered with no rows leaves none shown. */
    private static void assertEmptyAfterRefresh(RecyclerView rows, PtrFrameLayout ptr) {
        // autoRefresh reloads the first page, and the frame afterwards lets the RecyclerView lay
        // out the emptied adapter before its children are counted.
        ptr.autoRefresh();
        waitUntil(() -> !ptr.isRefreshing());
        frame();
        assertEquals(0, rows.getChildCount());
    }

    private static int rowCount(RecyclerView rows, PtrFrameLayout ptr) {
        // Subtracts the load-more footer: 11 items with load more enabled count as 10 rows, while
        // 11 items with it disabled count as 11.
        return rows.getAdapter().getItemCount() - (ptr.isLoadMoreEnable() ? 1 : 0);
    }

    private static View pageView(WithdrawActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vp_withdraw);
        // Takes the page fragment from the adapter's getItem and returns its view, which is null
        // if that fragment has no view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }


    /** Submits a personal certification, with the settlement account when asked, and lets the platform pass it. */
    private void certify(boolean withBank, boolean approve) throws IOException {
        // The same small JPEG body is sent as both ID images.
        RequestBody image = RequestBody.create(MediaType.get("image/jpeg"), new byte[]{1, 2, 3});
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_token", account().access_token()).addFormDataPart("cer_type", "1")
                .addFormDataPart("man_name", "张三").addFormDataPart("man_code", "110101199001011234")
                .addFormDataPart("man_img1", "1.jpg", image).addFormDataPart("man_img2", "2.jpg", image)
                .addFormDataPart("add_bank", withBank ? "1" : "0");
        // The bank fields are listed as name-value pairs, read two at a time, and sent even when
        // add_bank is "0".
        String[] bank = {"merchant_name", "张三", "card_number", CARD, "sheng", "北京", "shi", "北京市", "qu", "海淀区",
                "open_account", "中国银行", "open_account_branch", "海淀支行"};
        for (int i = 0; i < bank.length; i += 2) {
            body.addFormDataPart(bank[i], bank[i + 1]);
        }
        send("Certification/addHandle", body.build());
        // Without approval the certification stays pending, which the settlement test relies on.
        if (approve) {
            server.reviewCertification(PHONE, true);
        }
    }

    /** Withdrawals of one yuan each, straight on the backend. */
    private void withdrawOnBackend(int count) throws IOException {
        // The bank id comes from the saved settlement account, so a certify with a bank must come
        // first or the data lookup fails.
        String bankId = call("MerchantDeposit/bank_info").getAsJsonObject("data").get("bank_id").getAsString();
        for (int i = 0; i < count; i++) {
            // Each call asserts a 200 code, so a refused withdrawal stops the test at once.
            JsonObject answer = call("MerchantDeposit/deposit", "bank_id", bankId, "money", "1", "trade_no", "1", "order_id", "1");
            assertEquals(200, answer.get("code").getAsInt());
        }
    }

    /**
     * The token always comes first; fields are name-value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException on the last name.
     */
    private JsonObject call(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder().add("user_token", account().access_token());
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return send(path, form.build());
    }

    /**
     * Posts the body to the server's base URL plus the path, closes the response through
     * try-with-resources, and expects the answer to be a JSON object.
     */
    private JsonObject send(String path, RequestBody body) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + path)
                .post(body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
