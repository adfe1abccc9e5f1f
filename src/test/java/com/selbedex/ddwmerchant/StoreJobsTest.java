/*
 * Robolectric tests that drive the store-profile screens as a merchant would and check both the
 * screens and what the backend account ends up holding. The creation test walks
 * CreateMerchantActivity through its region picker, the summary and service-area screens, and the
 * camera and gallery crop steps, then submits. Other tests cover validation order, the
 * service-area list, the camera permission, and editing, viewing and sharing a saved store from
 * Home. Screens talk through started intents: `started` drains the application's started-activity
 * queue, `open` builds the found screen, and `answer` passes a finished screen's result back. The
 * test registers itself on EventBus only after the screen under test is open, so `changes` counts
 * just the events posted by the steps that follow.
 */
package com.selbedex.ddwmerchant;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selbedex.ddwmerchant.common.ApiConstants;
import com.selbedex.ddwmerchant.model.eventbus.MerchantInfoChangeEvent;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.ui.main.home.HomeFragment;
import com.selbedex.ddwmerchant.ui.main.merchant.CreateMerchantActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.MerchantDataActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.MerchantSummaryActivity;
import com.selbedex.ddwmerchant.ui.main.merchant.MoreActivity;
import com.selbedex.ddwmerchant.ui.main.selectservicearea.PersonEntity;
import com.selbedex.ddwmerchant.ui.main.selectservicearea.SelectServiceAreaActivity;
import com.selbedex.ddwmerchant.ui.main.selectservicearea.SideBar;
import com.selbedex.ddwmerchant.widget.dialogs.ShareDialogFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store profile jobs: create and edit the store, view it, share it, and the "more" screen.
 */
public class StoreJobsTest extends AppTestBase {

    /**
     * Filled by onMerchantInfoChange once the test has registered itself, so its size is the
     * number of MerchantInfoChangeEvent posts since registration.
     */
    private final List<MerchantInfoChangeEvent> changes = new ArrayList<>();

    @Subscribe
    public void onMerchantInfoChange(MerchantInfoChangeEvent event) {
        changes.add(event);
    }

    @Test
    public void createsTheStoreAfterLoginThroughItsPickersAndGoesOnToMain() throws Exception {
        loginAsMerchant();
        CreateMerchantActivity create = open(CreateMerchantActivity.class);
        // Registering after the screen is open means an event posted while it opened is not
        // counted; the size check of 1 below then covers only the submit.
        EventBus.getDefault().register(this);
        fillTexts(create, "Lotus Weddings", "13900139000", "010-12345678", "shop@lotus.cn");
        pickRegion(create);
        // The picker's first choice shows as province and district with a space, although city and
        // district parts are stored separately, as the account checks below show.
        assertEquals("北京 东城区", ((TextView) create.findViewById(R.id.create_tv_region)).getText().toString());

        click(create, R.id.create_tv_summary);
        Intent toSummary = started(MerchantSummaryActivity.class);
        MerchantSummaryActivity summary = Robolectric.buildActivity(MerchantSummaryActivity.class, toSummary).setup().get();
        EditText etSummary = summary.findViewById(R.id.business_et_summary);
        etSummary.setText("  Weddings by the lake  ");
        click(summary, R.id.toolbar_tvb_right);
        answer(create, toSummary, summary);
        // The summary screen trims the text: "  Weddings by the lake  " comes back without its
        // outer spaces.
        assertEquals("Weddings by the lake", ((TextView) create.findViewById(R.id.create_tv_summary)).getText().toString());

        click(create, R.id.ll_add_address);
        Intent toArea = started(SelectServiceAreaActivity.class);
        SelectServiceAreaActivity area = Robolectric.buildActivity(SelectServiceAreaActivity.class, toArea).setup().get();
        ListView list = area.findViewById(R.id.lv_city);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            PersonEntity person = (PersonEntity) list.getItemAtPosition(i);
            // The list must be sorted by pinyin: each entry's pinyin is not less than the one
            // before it.
            assertTrue(i == 0 || ((PersonEntity) list.getItemAtPosition(i - 1)).getPinYin().compareTo(person.getPinYin()) <= 0);
            names.add(person.getName());
        }
        // The first two names are tapped, so the service range sent is those two names, each
        // followed by a comma, as checked after submit.
        tapRow(list, 0);
        tapRow(list, 1);
        click(area, R.id.toolbar_tvb_right);
        answer(create, toArea, area);

        // The logo from the camera, the cover from the gallery; each is cropped to its own size.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        registerMediaScanner();
        // The camera choice goes ahead only because CAMERA was granted above; without it the
        // choice just asks for the permission, as a later test shows.
        choosePhoto(create, R.id.create_iv_logo, R.id.ui_choose_photo_tvb_camera);
        Intent capture = nextStarted(create);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        jpeg((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 800, 800);
        shadowOf(create).receiveResult(capture, Activity.RESULT_OK, null);
        // cropRequest checks that the logo crop asks for 300x300 and writes a file of that size;
        // the result carries no data, so the logo can only be shown from that file.
        shadowOf(create).receiveResult(cropRequest(create, 300, 300), Activity.RESULT_OK, null);
        assertEquals(300, shownBitmap(create, R.id.create_iv_logo).getWidth());

        choosePhoto(create, R.id.create_iv_cover, R.id.ui_choose_photo_tvb_gallery);
        Intent pick = nextStarted(create);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(null, 2000, 1200))));
        Intent crop = cropRequest(create, 1000, 600);
        // The 100x60 bitmap in "data" differs from the 1000-wide crop file, so the width check
        // below tells which of the two the screen used.
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)));
        // The cover is shown from its crop file, decoded at the size it needs.
        assertEquals(1000, shownBitmap(create, R.id.create_iv_cover).getWidth());

        click(create, R.id.create_tv_submit);
        // Submitting reaches the backend asynchronously, so the test waits until the account shows
        // the new name before checking the rest.
        waitUntil(() -> "Lotus Weddings".equals(account().store_name()));
        assertEquals(text(R.string.merchant_create_success), latestToast());
        assertEquals("13900139000", account().store_phone());
        assertEquals("北京市", account().store_city());
        // The detail address joins province, city, district and the typed address with no
        // separators: "北京" + "北京市" + "东城区" + "Lake Road 1".
        assertEquals("北京北京市东城区Lake Road 1", account().detailAddress());
        assertEquals("Weddings by the lake", account().summary());
        assertEquals(names.get(0) + "," + names.get(1) + ",", account().serviceRange());
        // The backend holds the cropped files: the logo at 300x300, the cover at 1000x600.
        assertEquals(300, ImageIO.read(new URL(account().store_logo())).getWidth());
        assertEquals(600, ImageIO.read(new URL(account().store_cover_img())).getHeight());
        assertTrue(!account().access_token().isEmpty());
        assertEquals(1, changes.size());
        // After creation the app goes on to MainActivity; `started` drops any other started
        // screens queued before it.
        assertNotNull(started(MainActivity.class));
    }

    @Test
    public void aMissingOrMalformedFieldGetsItsMessageAndNothingIsSent() throws Exception {
        loginAsMerchant();
        CreateMerchantActivity create = open(CreateMerchantActivity.class);
        // Checks run in a fixed order and stop at the first failure: name, region, summary, phone,
        // telephone, email, logo. Each step below fixes one field and expects the next message.
        click(create, R.id.create_tv_submit);
        assertEquals(text(R.string.merchant_create_name), latestToast());

        fillTexts(create, "Lotus Weddings", "13900139000", "010-12345678", "shop@lotus.cn");
        click(create, R.id.create_tv_submit);
        assertEquals(text(R.string.merchant_region_input), latestToast());
        pickRegion(create);
        click(create, R.id.create_tv_submit);
        assertEquals(text(R.string.merchant_create_summary), latestToast());
        ((TextView) create.findViewById(R.id.create_tv_summary)).setText("Weddings");

        type(create, R.id.create_et_phone, "12345");
        click(create, R.id.create_tv_submit);
        assertEquals(text(R.string.merchant_create_phone_error), latestToast());
        type(create, R.id.create_et_phone, "13900139000");
        // The telephone field rejects free text but accepts a mobile-style number such as
        // "13900139001".
        type(create, R.id.create_et_telephone, "call me");
        click(create, R.id.create_tv_submit);
        assertEquals(text(R.string.merchant_create_telephone_error), latestToast());
        type(create, R.id.create_et_telephone, "13900139001");
        type(create, R.id.create_et_email, "shop@lotus");
        click(create, R.id.create_tv_submit);
        assertEquals(text(R.string.merchant_create_email_error), latestToast());
        type(create, R.id.create_et_email, "shop@lotus.cn");
        click(create, R.id.create_tv_submit);
        assertEquals(text(R.string.merchant_create_logo), latestToast());
        // a logo picked whose crop is then cancelled is still no logo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choosePhoto(create, R.id.create_iv_logo, R.id.ui_choose_photo_tvb_gallery);
        shadowOf(create).receiveResult(nextStarted(create), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(null, 800, 800))));
        // The second started intent is the crop request; cancelling it must leave the logo unset,
        // so submit still asks for one.
        shadowOf(create).receiveResult(nextStarted(create), Activity.RESULT_CANCELED, null);
        click(create, R.id.create_tv_submit);
        assertEquals(text(R.string.merchant_create_logo), latestToast());
        // After letting pending work finish, the still-empty store name shows nothing reached the
        // backend.
        settle();
        assertEquals("", account().store_name());
    }

    @Test
    public void theServiceAreaStartsFromTheCurrentChoiceJumpsByLetterAndWillNotReturnAnEmptyOne() {
        // The current choice is passed in the same comma-terminated form as the stored service
        // range, here one district.
        Intent intent = SelectServiceAreaActivity.getIntent(Robolectric.setupActivity(Activity.class), "海淀区,");
        SelectServiceAreaActivity area = Robolectric.buildActivity(SelectServiceAreaActivity.class, intent).setup().get();
        ListView list = area.findViewById(R.id.lv_city);
        int haidian = -1;
        int firstH = -1;
        for (int i = 0; i < list.getCount(); i++) {
            PersonEntity person = (PersonEntity) list.getItemAtPosition(i);
            // Only the district in the current choice starts selected (isClick 1); every other row
            // is 0.
            assertEquals("海淀区".equals(person.getName()) ? 1 : 0, person.getIsClick());
            haidian = "海淀区".equals(person.getName()) ? i : haidian;
            firstH = firstH < 0 && "H".equals(person.getFirstPinYin()) ? i : firstH;
        }
        SideBar sideBar = area.findViewById(R.id.sidebar);
        // The touch lands in the middle of the eighth of 27 equal rows, 7.5/27 of the bar's
        // height, which must be the letter H.
        float y = 7.5f * sideBar.getHeight() / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Idling the main looper runs the posted work, so the letter dialog and the list scroll
        // have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("H", textOf(area, R.id.dialog));
        // The jump puts the first row whose pinyin starts with H at the top of the list.
        assertEquals(firstH, list.getFirstVisiblePosition());

        // Tapping the only selected district clears it, so confirming with nothing chosen shows
        // service_area_choose and the screen stays open.
        tapRow(list, haidian);
        click(area, R.id.toolbar_tvb_right);
        assertEquals(text(R.string.service_area_choose), latestToast());
        assertTrue(!area.isFinishing());
    }

    @Test
    public void withoutTheCameraPermissionTheCameraChoiceOnlyAsksForIt() {
        CreateMerchantActivity create = Robolectric.setupActivity(CreateMerchantActivity.class);
        choosePhoto(create, R.id.create_iv_logo, R.id.ui_choose_photo_tvb_camera);
        // With no permission granted, choosing the camera requests CAMERA alone.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(create).getLastRequestedPermission().requestedPermissions);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(create).getAction());
        // After the permission request nothing else was started, so no capture intent was sent.
        assertNull(nextStarted(create));
    }

    @Test
    public void editsTheSavedStoreFromHomesTileKeepingItsImages() throws Exception {
        MainActivity main = loginWithStore();
        String logo = account().store_logo();
        click(main, R.id.mvl_merchant);
        CreateMerchantActivity edit = open(CreateMerchantActivity.class);
        // When a store exists, the same screen opens in edit mode, with the save label and the
        // saved fields filled in.
        assertEquals(text(R.string.merchant_save), ((TextView) edit.findViewById(R.id.create_tv_submit)).getText().toString());
        assertEquals("13900139000", ((EditText) edit.findViewById(R.id.create_et_phone)).getText().toString());
        // In edit mode the region shows province and district with no space between them, unlike
        // the create flow's "北京 东城区".
        assertEquals("上海黄浦区", ((TextView) edit.findViewById(R.id.create_tv_region)).getText().toString());
        EventBus.getDefault().register(this);
        type(edit, R.id.create_et_name, "Lotus Weddings II");
        click(edit, R.id.create_tv_submit);
        waitUntil(() -> "Lotus Weddings II".equals(account().store_name()));
        assertEquals(text(R.string.merchant_modify_success), latestToast());
        // Only the name was changed and no image was picked, so the saved logo URL must stay as it
        // was.
        assertEquals(logo, account().store_logo());
        assertEquals("上海市", account().store_city());
        assertEquals(1, changes.size());
        settle();
        // The single change event updates Home's store name once pending work has run.
        assertEquals("Lotus Weddings II", ((TextView) main.findViewById(R.id.home_tv_merchant_name)).getText().toString());
    }

    @Test
    public void viewsTheSavedStoreFromHomesHeadImage() throws Exception {
        MainActivity main = loginWithStore();
        click(main, R.id.home_iv_head);
        MerchantDataActivity data = open(MerchantDataActivity.class);
        assertEquals("Lotus Weddings", textOf(data, R.id.tv_merchant_detail_name));
        assertEquals(text(R.string.main_home_service_merchant, account().merchantId()), textOf(data, R.id.tv_merchant_detail_number));
        assertEquals("010-12345678", textOf(data, R.id.tv_merchant_detail_phone));
        assertEquals("shop@lotus.cn", textOf(data, R.id.tv_merchant_detail_email));
        assertEquals("上海上海市黄浦区Bund 9", textOf(data, R.id.tv_merchant_detail_address));
        // The service range is shown as each district followed by five tab characters.
        assertEquals("黄浦区\t\t\t\t\t徐汇区\t\t\t\t\t", textOf(data, R.id.tv_merchant_detail_range));
        assertEquals("Weddings by the river", textOf(data, R.id.tv_merchant_detail_summary));
        click(data, R.id.tv_merchant_detail_edit);
        assertNotNull(started(CreateMerchantActivity.class));
    }

    @Test
    public void sharesTheStoresPageToTheChosenPlatform() throws Exception {
        // Clearing the last recorded share first means a share left by another test cannot satisfy
        // the checks below.
        ShareAction.lastShare = null;
        MainActivity main = loginWithStore();
        View toolbar = main.findViewById(R.id.home_toolbar);
        assertTrue(toolbar.findViewById(R.id.toolbar_ibtn_right).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // The share dialog lives in HomeFragment's child fragment manager, and both fragments are
        // looked up by their class names as tags.
        DialogFragment share = (DialogFragment) home.getChildFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        assertTrue(share.getView().findViewById(R.id.ui_share_tvb_weixin_circle).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        ShareAction shared = ShareAction.lastShare;
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.getPlatform());
        // The shared page is addressed by the merchant id's bytes in Base64 with NO_WRAP, so no
        // line break enters the URL.
        String id = Base64.encodeToString(account().merchantId().getBytes(), Base64.NO_WRAP);
        assertEquals(ApiConstants.URL_SHARE_MERCHANT + "merchant_number/" + id, shared.getTargetUrl());
        assertEquals("Lotus Weddings", shared.getTitle());
        assertEquals("Weddings by the river", shared.getText());
        assertEquals(text(R.string.share_success), latestToast());
    }

    @Test
    public void theMoreScreenOpensFromHomeAndGoesBack() throws Exception {
        MainActivity main = loginWithStore();
        click(main, R.id.mvl_more);
        MoreActivity more = open(MoreActivity.class);
        click(more, R.id.toolbar_ibtn_left);
        assertTrue(more.isFinishing());
    }

    // ---- steps

    /** Saves a store on the backend for the registered merchant, then logs in through the login screen to Home. */
    private MainActivity loginWithStore() throws Exception {
        loginAsMerchant();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("user_token", account().access_token())
                .addFormDataPart("store_name", "Lotus Weddings").addFormDataPart("store_phone", "13900139000")
                .addFormDataPart("store_telephone", "010-12345678").addFormDataPart("store_email", "shop@lotus.cn")
                .addFormDataPart("store_province", "上海").addFormDataPart("store_city", "上海市")
                .addFormDataPart("store_district", "黄浦区").addFormDataPart("store_address", "Bund 9")
                .addFormDataPart("store_describe", "Weddings by the river")
                .addFormDataPart("store_service_range", "黄浦区,徐汇区,");
        for (String part : new String[]{"store_logo", "store_cover_img"}) {
            body.addFormDataPart(part, "image.jpg", RequestBody.create(MediaType.parse("image/*"), jpeg(null, 4, 3)));
        }
        // The response is closed without being read; the next login is what shows whether the
        // store was saved.
        new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "Merchant/storeHandle")
                .post(body.build()).build()).execute().close();
        login(PHONE, PASSWORD);
        waitUntil(() -> !account().store_name().isEmpty());
        MainActivity main = open(MainActivity.class);
        settle();
        return main;
    }

    /**
     * The address is always "Lake Road 1", which the creation test expects at the end of the
     * detail address.
     */
    private void fillTexts(Activity create, String name, String phone, String telephone, String email) {
        type(create, R.id.create_et_name, name);
        type(create, R.id.create_et_phone, phone);
        type(create, R.id.create_et_telephone, telephone);
        type(create, R.id.create_et_email, email);
        type(create, R.id.create_et_address, "Lake Road 1");
    }

    /** Opens the region picker and takes its first choice (北京, 北京市, 东城区). */
    private static void pickRegion(Activity create) {
        click(create, R.id.create_tv_region);
        // The region dialog is taken as the latest AlertDialog, so it must be the last one shown
        // before this call.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicking the image opens the photo-source dialog under the fragment tag "personal"; the
     * chosen button must handle the click, or performClick returns false and the assertion fails.
     */
    private static void choosePhoto(CreateMerchantActivity create, int imageId, int buttonId) {
        click(create, imageId);
        Fragment dialog = create.getSupportFragmentManager().findFragmentByTag("personal");
        assertTrue(dialog.getView().findViewById(buttonId).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the crop request the screen started, checks its size, and writes the cropped image where it asks. */
    private static Intent cropRequest(Activity activity, int width, int height) throws IOException {
        Intent crop = nextStarted(activity);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(width, crop.getIntExtra("outputX", 0));
        assertEquals(height, crop.getIntExtra("outputY", 0));
        jpeg((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), width, height);
        return crop;
    }

    /** Writes a JPEG of the given size to the uri's file, or to a new temporary file when uri is null. */
    private static File jpeg(Uri uri, int width, int height) throws IOException {
        // A given uri is used only through its path, so it must name a local file; the parent
        // directories are created because the screen's output folder may not exist yet.
        File file = uri == null ? File.createTempFile("img", ".jpg") : new File(uri.getPath());
        file.getParentFile().mkdirs();
        // A new BufferedImage is all black; only its size matters to these tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    private static void tapRow(ListView list, int position) {
        // The row view is built fresh from the adapter, and the position also serves as the item
        // id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
    }

    /** Hands what the finished screen set as its result back to the screen that started it. */
    private static void answer(Activity caller, Intent request, Activity callee) {
        // The callee must already be finishing, meaning it set its result and called finish before
        // this is read.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The next started screen of this type, built from the intent the app started it with. */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = started(type);
        assertNotNull(type.getSimpleName() + " was not started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Class<?> type) {
        Intent intent;
        // Intents for other classes are taken off the queue and dropped, so looking for a later
        // screen first loses any earlier one still queued; null once the queue is empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static Bitmap shownBitmap(Activity activity, int id) {
        // The view must hold a BitmapDrawable; any other drawable makes the cast fail.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }
}
