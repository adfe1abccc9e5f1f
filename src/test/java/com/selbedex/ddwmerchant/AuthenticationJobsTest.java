/*
 * Exercises real-name authentication under Robolectric against the per-test backend. Every test
 * logs in through the login screen first. The personal and business forms are filled row by row,
 * photos come from a faked camera answer and the bank comes from a BankListActivity result passed
 * back by hand. The results are checked through the account preferences the app updates, the
 * notices on the income screen and the fields on the info screen. grantCamera runs before each
 * test, so the camera permission and the media provider are in place for the photo steps.
 */
package com.selbedex.ddwmerchant;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.BankListActivity;
import com.selbedex.ddwmerchant.ui.main.home.income.IncomeManagerActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.AuthenticActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.AuthenticBusinessFragment;
import com.selbedex.ddwmerchant.ui.main.merchant.AuthenticInfoActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.AuthenticPersonalFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name authentication: the personal and business forms (photos, bank list, region picker), the
 * screens that route by the authentication state, the info screen, and the bank list.
 */
public class AuthenticationJobsTest extends AppTestBase {

    /**
     * Used both as the applicant's name and as the account holder's name. The personal form
     * refuses an account name that differs from the applicant's.
     */
    private static final String NAME = "张三";
    /**
     * Accepted by the forms; the refusal test uses a number with a different last character to get
     * the invalid-ID message.
     */
    private static final String ID = "11010519491231002X";
    /**
     * The info screen shows this masked as "6222 **** **** 3445", keeping the first four and last
     * four digits.
     */
    private static final String CARD = "6222020200112233445";
    private static final String BRANCH = "朝阳支行";
    /** The second bank of the list. */
    private static final String BANK = "中国工商银行";

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        registerMediaScanner();
    }

    @Test
    public void personalAuthenticationFromHomeBecomesPending() throws Exception {
        loginAsMerchant();
        // Built without extras, so it opens on the home tab; settle lets its calls come back,
        // since they change nothing a test can wait on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_rl_tip).getVisibility());
        click(main, R.id.home_tv_go_grab);
        AuthenticActivity form = openForm(nextStarted(main));

        submitFilled(form, page(form, AuthenticPersonalFragment.class), ID, false);
        // After the personal form is accepted, the state is "2" and the type is "1".
        waitUntil(() -> "2".equals(account().authenticStates()));
        assertEquals("1", account().authenticType());
        // Two seconds of looper time lets the form run its delayed finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
        // AuthenticEvent reached Home, which hides the tip.
        assertEquals(View.GONE, main.findViewById(R.id.home_rl_tip).getVisibility());

        // While the review is pending, the settlement-account row only shows a toast and opens
        // nothing.
        IncomeManagerActivity income = openIncome(R.string.merchant_loading_authentic);
        click(income, R.id.rlyt_settle_account);
        assertEquals(text(R.string.merchant_wait_authentic), latestToast());
    }

    @Test
    public void aPhotoPickedFromDownloadsShowsOnTheForm() throws Exception {
        loginAsMerchant();
        // Makes the downloads documents provider resolvable, so a document uri with a "raw:" id
        // pointing at a real file can be read as the picked photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        AuthenticActivity form = openForm(new Intent());
        Fragment page = page(form, AuthenticPersonalFragment.class);
        page.getView().findViewById(R.id.authentic_iv_front).performClick();
        frame();
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_choose_photo_tvb_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "raw:" + picked.getPath())));
        // the placeholder gave way to the picked photo
        ImageView front = page.getView().findViewById(R.id.authentic_iv_front);
        // Robolectric reports -1 for a drawable that was not created from a resource, so the
        // placeholder resource has been replaced.
        assertEquals(-1, shadowOf(front.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void businessAuthenticationFromIncomeSendsTheLicence() throws Exception {
        loginAsMerchant();
        // For an account that is not authenticated, the settlement row opens the form, and tab 1
        // selects the business page.
        IncomeManagerActivity income = openIncome(R.string.merchant_not_authentic);
        click(income, R.id.rlyt_settle_account);
        AuthenticActivity form = openForm(nextStarted(income));
        ((TabLayout) form.findViewById(R.id.authentic_by_type_tbl)).getTabAt(1).select();

        submitFilled(form, page(form, AuthenticBusinessFragment.class), ID, true);
        // The business form stores type "2" and state "2", and the info screen then shows the
        // licence image.
        waitUntil(() -> "2".equals(account().authenticType()));
        assertEquals("2", account().authenticStates());

        AuthenticInfoActivity info = Robolectric.buildActivity(AuthenticInfoActivity.class).setup().get();
        // The info fields exist only once the backend's answer has been shown, so the test waits
        // for the view before reading it.
        waitUntil(() -> info.findViewById(R.id.lai_tv_name) != null);
        assertEquals(NAME, textOf(info, R.id.lai_tv_name));
        assertEquals(View.VISIBLE, info.findViewById(R.id.lai_iv_license).getVisibility());
    }

    @Test
    public void passedAuthenticationOpensInfoWithTheSettlementAccount() throws Exception {
        loginAsMerchant();
        AuthenticActivity form = openForm(new Intent());
        submitFilled(form, page(form, AuthenticPersonalFragment.class), ID, false);
        waitUntil(() -> "2".equals(account().authenticStates()));
        // Marks the certification as passed on the backend, so the income screen shows the
        // finished notice and its settlement row opens the info screen with the account part. The
        // licence image stays hidden for a personal authentication.
        server.reviewCertification(PHONE, true);

        IncomeManagerActivity income = openIncome(R.string.merchant_finish_authentic);
        click(income, R.id.rlyt_settle_account);
        AuthenticInfoActivity info = Robolectric.buildActivity(AuthenticInfoActivity.class, nextStarted(income))
                .setup().get();
        waitUntil(() -> info.findViewById(R.id.laa_tv_bank_name) != null);
        assertEquals(NAME, textOf(info, R.id.lai_tv_name));
        assertEquals(ID, textOf(info, R.id.lai_tv_card_number));
        assertEquals(View.GONE, info.findViewById(R.id.lai_iv_license).getVisibility());
        assertEquals(BANK, textOf(info, R.id.laa_tv_bank_name));
        assertEquals(BRANCH, textOf(info, R.id.laa_tv_bank));
        assertEquals(NAME, textOf(info, R.id.laa_tv_account_name));
        assertEquals("6222 **** **** 3445", textOf(info, R.id.laa_tv_card_number));
    }

    @Test
    public void bankListPagesRefreshesAndHandsBackThePick() throws Exception {
        loginAsMerchant();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class).setup().get();
        PtrFrameLayout ptr = banks.findViewById(R.id.ptr_bank_list);
        RecyclerView list = loadBanks(banks);
        // First page: ten banks and the loading footer.
        assertEquals(11, list.getAdapter().getItemCount());
        assertTrue(ptr.isLoadMoreEnable());

        // Scrolling to the end asks for the next page. Load-more then turns off, the bank at
        // position 10 is 兴业银行, and the count stays at 11.
        list.scrollBy(0, 10000);
        waitUntil(() -> !ptr.isLoadMoreEnable() && "兴业银行".equals(rowText(list, 10)));
        assertEquals(11, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        frame();
        // Pulling from the top refreshes back to the first page and turns load-more on again.
        pull(ptr);
        assertTrue(ptr.isRefreshing());
        waitUntil(() -> !ptr.isRefreshing() && ptr.isLoadMoreEnable());
        assertEquals(11, list.getAdapter().getItemCount());

        // Clicking position 1 finishes the list with result code 666 and the bank's name in the
        // bank_name extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(banks.isFinishing());
        assertEquals(666, shadowOf(banks).getResultCode());
        assertEquals(BANK, shadowOf(banks).getResultIntent().getStringExtra("bank_name"));
    }

    @Test
    public void formsRefuseWhatTheyCheckWithTheirMessage() throws Exception {
        loginAsMerchant();
        AuthenticActivity form = openForm(new Intent());
        Fragment personal = page(form, AuthenticPersonalFragment.class);
        // Wrong check digit, and a second card number that differs.
        fill(form, personal, "110105194912310021", false);
        // The repeated card number gets an extra digit, so the ID message comes first; once the ID
        // is corrected, the card mismatch is reported, and then the different account name.
        type(personal, R.id.et_acc_next, CARD + "0");
        submit(personal);
        assertEquals("身份证号码无效，请核对后重新输入", latestToast());
        type(personal, R.id.authentic_et_id, ID);
        submit(personal);
        assertEquals(text(R.string.card_number_not_like), latestToast());
        type(personal, R.id.et_acc_next, CARD);
        type(personal, R.id.et_acc_name, "李四");
        submit(personal);
        assertEquals(text(R.string.hint_name_tips), latestToast());

        // The business form lets its button go without the licence photo; the check names it.
        ((TabLayout) form.findViewById(R.id.authentic_by_type_tbl)).getTabAt(1).select();
        Fragment business = page(form, AuthenticBusinessFragment.class);
        fill(form, business, ID, false);
        submit(business);
        assertEquals(text(R.string.merchant_authentic_corporation_permit), latestToast());
        // settle lets any late answer arrive; the state stays "0", because nothing was accepted.
        settle();
        assertEquals("0", account().authenticStates());
    }

    // ---- steps

    private static AuthenticActivity openForm(Intent intent) {
        // frame lets the form's posted steps and layout run, so that its pages and views exist.
        AuthenticActivity form = Robolectric.buildActivity(AuthenticActivity.class, intent).setup().get();
        frame();
        return form;
    }

    /**
     * The notice text appears only after the backend has answered, so waiting for it also waits
     * for the authentication state.
     */
    private static IncomeManagerActivity openIncome(int notice) {
        IncomeManagerActivity income = Robolectric.buildActivity(IncomeManagerActivity.class).setup().get();
        waitUntil(() -> text(notice).equals(textOf(income, R.id.tv_authentic_notice)));
        return income;
    }

    /**
     * Finds the page by its type among the form's fragments, and fails the test if there is none.
     */
    private static Fragment page(AuthenticActivity form, Class<? extends Fragment> type) {
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private void submitFilled(AuthenticActivity form, Fragment page, String id, boolean licence) throws Exception {
        fill(form, page, id, licence);
        submit(page);
    }

    /** Fills the form in the order of its rows, the photos from the camera. */
    private void fill(AuthenticActivity form, Fragment page, String id, boolean licence) throws Exception {
        type(page, R.id.authentic_et_name, NAME);
        type(page, R.id.authentic_et_id, id);
        takePhoto(form, page, R.id.authentic_iv_front);
        takePhoto(form, page, R.id.authentic_iv_back);
        if (licence) {
            takePhoto(form, page, R.id.authentic_iv_permit);
        }
        type(page, R.id.et_acc_name, NAME);
        type(page, R.id.et_acc_no, CARD);
        type(page, R.id.et_acc_next, CARD);
        pickBank(form, page);
        page.getView().findViewById(R.id.rlyt_bank_address).performClick();
        // Confirms the region picker's default selection, which the page shows as "北京 东城区".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame();
        assertEquals("北京 东城区", textOf(page, R.id.tv_bank_address));
        type(page, R.id.et_sub_bank, BRANCH);
    }

    private static void submit(Fragment page) {
        View button = page.getView().findViewById(R.id.authentic_tv_submit);
        // Checked first, because clicking a disabled button would silently do nothing.
        assertTrue("submit not enabled", button.isEnabled());
        button.performClick();
    }

    /** Chooses the camera in the photo dialog and answers the camera with a small image. */
    private static void takePhoto(Activity form, Fragment page, int id) throws Exception {
        // The camera intent must carry an EXTRA_OUTPUT file uri. A 40 by 30 JPEG is written there,
        // and the result carries no data, because the photo is read from that file.
        page.getView().findViewById(id).performClick();
        frame();
        ShadowDialog.getLatestDialog().findViewById(R.id.ui_choose_photo_tvb_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Opens the bank list from the form, picks the second bank and hands its answer back. */
    private static void pickBank(Activity form, Fragment page) {
        // Builds the list from the intent the form started, picks position 1, the second bank, and
        // hands the list's result code and intent back to the form.
        page.getView().findViewById(R.id.rlyt_bank_name).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, started.intent).setup().get();
        loadBanks(banks).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(form).receiveResult(started.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals(BANK, textOf(page, R.id.tv_bank_name));
    }

    private static RecyclerView loadBanks(BankListActivity banks) {
        RecyclerView list = banks.findViewById(R.id.rv_bank_list);
        // frame runs inside the condition so that the list's delayed first load and layout can
        // happen. The list is ready once it holds more than the footer and row 1 has a view
        // holder.
        waitUntil(() -> {
            frame();
            return list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null;
        });
        return list;
    }

    private static String rowText(RecyclerView list, int position) {
        // Scrolls first so the row is laid out; null means it is not laid out yet, and waitUntil
        // tries again.
        list.scrollToPosition(position);
        frame();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView).getText().toString();
    }

    /** A finger pulling the list down from its top and letting go. */
    private static void pull(View view) {
        // Goes down at y 10, moves to 150 and then 400, and lifts there, with events 50 ms apart.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /**
     * Fragment versions of the base helpers; they look views up in the page's view instead of the
     * activity.
     */
    private static void type(Fragment page, int id, String text) {
        ((EditText) page.getView().findViewById(id)).setText(text);
    }

    private static String textOf(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }
}
