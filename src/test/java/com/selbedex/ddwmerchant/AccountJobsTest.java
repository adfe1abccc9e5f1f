/*
 * Drives the start-up and account screens under Robolectric against the fresh backend that
 * AppTestBase starts for each test. Each test builds an activity, types into its fields and clicks
 * with the base helpers, waits for the backend's answer with waitUntil, and then checks the intent
 * the screen started, the latest toast and what the app stored in its account and version
 * preferences. Screens that are meant to hand a result back are connected by hand through
 * receiveResult. The private helpers below run the splash, the code and submit steps of the
 * register screen, look up the re-login dialog, and prepare an account whose store already has a
 * name so that login leads to MainActivity.
 */
package com.selbedex.ddwmerchant;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.selbedex.ddwmerchant.control.manager.NavigatManager;
import com.selbedex.ddwmerchant.model.sharedpreferences.VersionSharedPreferences;
import com.selbedex.ddwmerchant.ui.GuidenceActivity;
import com.selbedex.ddwmerchant.ui.SplashActivity;
import com.selbedex.ddwmerchant.ui.login.LoginActivity;
import com.selbedex.ddwmerchant.ui.login.RegisterOrForgetPwdActivity;
import com.selbedex.ddwmerchant.ui.main.MainActivity;
import com.selbedex.ddwmerchant.ui.main.home.HomeFragment;
import com.selbedex.ddwmerchant.ui.main.home.setting.SettingFragment;
import com.selbedex.ddwmerchant.ui.main.merchant.CreateMerchantActivity;
import com.selbedex.ddwmerchant.ui.main.message.MessageFragment;
import com.selbedex.ddwmerchant.utils.AppUtils;
import com.selbedex.ddwmerchant.view.BottomBar;
import com.selbedex.ddwmerchant.widget.dialogs.HandleTipDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import de.devland.esperandro.Esperandro;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up and account jobs: splash routing, register, reset password, log in, forced re-login, the main screen. */
public class AccountJobsTest extends AppTestBase {

    // ---- splash

    @Test
    public void firstRunShowsGuideOnceAndItsLastPageOpensLogin() {
        // With no version code stored yet, the splash opens the guide, and the next assertion
        // shows that the current version code was saved along the way.
        assertEquals(GuidenceActivity.class.getName(), splashTarget());
        assertEquals(versionCode(), versionPrefs().version_code());

        // Moves the pager to index 3, the page that holds the button; idle lets the pager's posted
        // work run before the click.
        GuidenceActivity guide = Robolectric.buildActivity(GuidenceActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.guidance_vp)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        click(guide, R.id.guidance_tvb_sup);
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // the same version again skips the guide
        assertEquals(LoginActivity.class.getName(), splashTarget());
    }

    /**
     * Stores the current version so the guide is skipped. A store name on its own, with an empty
     * token, still leads to CreateMerchantActivity, and only adding a token makes the splash open
     * MainActivity.
     */
    @Test
    public void splashRoutesByTheStoredAccount() {
        versionPrefs().version_code(versionCode());
        account().store_name("花好月圆婚庆");
        assertEquals(CreateMerchantActivity.class.getName(), splashTarget());
        account().access_token("tok");
        assertEquals(MainActivity.class.getName(), splashTarget());
    }

    // ---- register and reset

    @Test
    public void registerWithCodeComesBackToLoginFilledIn() {
        // The register link starts RegisterOrForgetPwdActivity. That intent is passed on to the
        // new activity so it opens in register mode, as the button text shows.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_register_account);
        Intent request = nextStarted(login);
        RegisterOrForgetPwdActivity register = Robolectric.buildActivity(RegisterOrForgetPwdActivity.class, request).setup().get();
        assertEquals(text(R.string.register), ((TextView) register.findViewById(R.id.btn_register_find)).getText().toString());

        // After a code is sent, the button is disabled and shows a countdown ending with
        // code_time. 61 seconds of looper time is enough for it to become enabled again.
        sendCode(register, PHONE);
        TextView sendCode = register.findViewById(R.id.tv_send_code);
        assertFalse(sendCode.isEnabled());
        assertTrue(sendCode.getText().toString().endsWith(text(R.string.code_time)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(sendCode.isEnabled());

        // server.lastCode returns the code the backend issued for this phone, so the submission is
        // accepted.
        submit(register, server.lastCode(PHONE), PASSWORD);
        waitUntil(register::isFinishing);
        assertEquals(text(R.string.register_success), latestToast());
        // Passes the register screen's result back to login, which fills in the phone and
        // password. No token is stored because registering does not log the merchant in.
        shadowOf(login).receiveResult(request, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
        assertEquals(PASSWORD, ((EditText) login.findViewById(R.id.et_login_pwd)).getText().toString());
        assertEquals("", account().access_token());
    }

    @Test
    public void registerChecksItsInputAndTheCode() throws IOException {
        // Checks come in the order the screen applies them: an empty phone when asking for a code,
        // a 10-digit phone, an empty code, an empty password, then a password containing Chinese
        // characters.
        RegisterOrForgetPwdActivity register = Robolectric.setupActivity(RegisterOrForgetPwdActivity.class);
        click(register, R.id.tv_send_code);
        assertEquals(text(R.string.login_hint_phone), latestToast());
        type(register, R.id.et_phone, "1380013800");
        submit(register, "123456", PASSWORD);
        assertEquals(text(R.string.input_legal_phone), latestToast());
        type(register, R.id.et_phone, PHONE);
        submit(register, "", PASSWORD);
        assertEquals(text(R.string.code_hint), latestToast());
        submit(register, "123456", "");
        assertEquals(text(R.string.input_pwd), latestToast());
        submit(register, "123456", "密码abc");
        assertEquals(text(R.string.input_legal_pwd), latestToast());

        sendCode(register, PHONE);
        // Picks a code that is sure to differ from the one issued: "111111" if the backend issued
        // "000000", otherwise "000000".
        submit(register, "000000".equals(server.lastCode(PHONE)) ? "111111" : "000000", PASSWORD);
        waitUntil(() -> text(R.string.register_tip).equals(latestToast()));
        assertFalse(register.isFinishing());

        // A phone already registered on the backend is refused as soon as a code is requested.
        registerOnBackend("13900139000", PASSWORD);
        type(register, R.id.et_phone, "13900139000");
        click(register, R.id.tv_send_code);
        waitUntil(() -> text(R.string.toast_register_error).equals(latestToast()));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws IOException {
        // Login is clicked without typing anything, so a token appearing proves that the reset
        // result filled in the phone and the new password, and that the backend accepted that
        // password.
        registerOnBackend(PHONE, PASSWORD);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        Intent request = nextStarted(login);
        RegisterOrForgetPwdActivity reset = Robolectric.buildActivity(RegisterOrForgetPwdActivity.class, request).setup().get();
        assertEquals(text(R.string.find_pwd), ((TextView) reset.findViewById(R.id.btn_register_find)).getText().toString());

        sendCode(reset, PHONE);
        submit(reset, server.lastCode(PHONE), "newpass9");
        waitUntil(reset::isFinishing);
        assertEquals(text(R.string.findpwd_success), latestToast());
        shadowOf(login).receiveResult(request, shadowOf(reset).getResultCode(), shadowOf(reset).getResultIntent());
        click(login, R.id.btn_login);
        waitUntil(() -> !account().access_token().isEmpty());
    }

    // ---- log in

    @Test
    public void loginStoresTheAccountAndOpensTheStoreEditorWhileTheStoreHasNoName() throws IOException {
        // A fresh account's store has no name, so login stores the token and merchant id and then
        // opens the store editor.
        registerOnBackend(PHONE, PASSWORD);
        LoginActivity login = login(PHONE, PASSWORD);
        waitUntil(login::isFinishing);
        assertTrue(account().access_token().startsWith("tok-"));
        assertEquals("", account().store_name());
        assertTrue(account().merchantId().startsWith("M"));
        assertEquals(CreateMerchantActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void loginChecksItsInputAndTheWrongPasswordGetsTheFailMessage() throws IOException {
        // Each bad input is refused before any request is sent. The password " " counts as empty
        // and gets login_hint_pwd rather than the illegal-password message.
        login("", PASSWORD);
        assertEquals(text(R.string.login_hint_phone), latestToast());
        login("23800138000", PASSWORD);
        assertEquals(text(R.string.input_legal_phone), latestToast());
        login(PHONE, " ");
        assertEquals(text(R.string.login_hint_pwd), latestToast());
        login(PHONE, "密码");
        assertEquals(text(R.string.input_legal_pwd), latestToast());

        registerOnBackend(PHONE, PASSWORD);
        // A wrong password shows the fail toast, keeps the screen open and stores no token.
        LoginActivity login = login(PHONE, "wrong-one");
        waitUntil(() -> text(R.string.toast_login_fail).equals(latestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", account().access_token());
    }

    // ---- forced re-login

    @Test
    public void aStaleTokenClearsTheAccountAndAsksToLogInAgain() {
        // The backend does not know this token. Once the main screen's calls are refused, the app
        // clears the token and store name and shows a HandleTipDialog, whose positive button
        // starts LoginActivity.
        account().access_token("tok-from-an-old-server");
        account().store_name("花好月圆婚庆");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        waitUntil(() -> loginDialog() != null);
        assertEquals("", account().access_token());
        assertEquals("", account().store_name());
        Dialog dialog = loginDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(R.string.dialog_login_message), ((TextView) dialog.findViewById(R.id.handle_tip_tv_msg)).getText().toString());
        dialog.findViewById(R.id.handle_tip_tvb_positive).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    // ---- main screen

    @Test
    public void mainTabsSwitchFragmentsAndBackTwiceLeaves() throws IOException {
        // Home is shown first. Bottom-bar children 1 and 2 switch to Message and Setting, and idle
        // lets the fragment transactions run. The first back press only shows a toast; the second
        // finishes the activity.
        MainActivity main = openMain();
        assertShown(main, HomeFragment.class);
        BottomBar bar = main.findViewById(R.id.main_btb);
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, MessageFragment.class);
        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, SettingFragment.class);

        main.onBackPressed();
        assertEquals(text(R.string.toast_press_finish), latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void gotoMainWithATagShowsThatTab() throws IOException {
        // Starts on the Setting tab. gotoMain with TAG_MESSAGE starts an intent, newIntent
        // delivers it to this same activity, and the activity then shows the Message tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, openMainIntent()).setup();
        MainActivity main = controller.get();
        ((BottomBar) main.findViewById(R.id.main_btb)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        NavigatManager.gotoMain(main, MainActivity.TAG_MESSAGE);
        controller.newIntent(nextStarted(main));
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, MessageFragment.class);
    }

    // ---- helpers

    private static int versionCode() {
        return AppUtils.getAppVersionCode(RuntimeEnvironment.getApplication());
    }

    private static VersionSharedPreferences versionPrefs() {
        return Esperandro.getPreferences(VersionSharedPreferences.class, RuntimeEnvironment.getApplication());
    }

    /** Starts the splash, lets its delay pass and returns the class of the screen it opens. */
    private static String splashTarget() {
        // 1500 ms of looper time covers the splash delay. The splash must have finished and
        // started exactly the screen that is returned.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return nextStarted(splash).getComponent().getClassName();
    }

    /**
     * The send_code toast only appears after the backend has answered, so callers can read
     * server.lastCode right away.
     */
    private static void sendCode(RegisterOrForgetPwdActivity screen, String phone) {
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_send_code);
        waitUntil(() -> text(R.string.send_code).equals(latestToast()));
    }

    /**
     * Does not wait for anything; each caller waits for the outcome it expects.
     */
    private static void submit(RegisterOrForgetPwdActivity screen, String code, String password) {
        type(screen, R.id.et_code, code);
        type(screen, R.id.et_input_pwd, password);
        click(screen, R.id.btn_register_find);
    }

    /**
     * Returns the first shown HandleTipDialog, or null, so that waitUntil can poll for it.
     */
    private static Dialog loginDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof HandleTipDialog) {
                return dialog;
            }
        }
        return null;
    }

    /** Registers, names the store on the backend, logs in and returns the intent login starts. */
    private Intent openMainIntent() throws IOException {
        // Logs in over HTTP to take the token out of the JSON body; if the body has no user_token
        // field, the whole body is used. It then names the store through storeHandle, so the app's
        // own login goes to MainActivity instead of the store editor.
        registerOnBackend(PHONE, PASSWORD);
        OkHttpClient client = new OkHttpClient();
        try (Response r = client.newCall(new Request.Builder().url(server.getBaseUrl() + "Merchant/login")
                .post(new FormBody.Builder().add("phone", PHONE).add("password", PASSWORD).build()).build()).execute()) {
            String token = r.body().string().replaceAll("(?s).*\"user_token\":\"([^\"]+)\".*", "$1");
            client.newCall(new Request.Builder().url(server.getBaseUrl() + "Merchant/storeHandle")
                    .post(new FormBody.Builder().add("user_token", token).add("store_name", "花好月圆婚庆").build()).build())
                    .execute().close();
        }
        // The app's login stores the account the way the app expects it. The returned intent is
        // reused to build MainActivity with its extras.
        LoginActivity login = login(PHONE, PASSWORD);
        waitUntil(login::isFinishing);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private MainActivity openMain() throws IOException {
        return Robolectric.buildActivity(MainActivity.class, openMainIntent()).setup().get();
    }

    /**
     * Each of the three fragments must be present under its class-name tag. Only the expected one
     * may be visible, and a failing assertion names the fragment's class.
     */
    private static void assertShown(MainActivity main, Class<? extends Fragment> shown) {
        for (Class<?> type : new Class<?>[]{HomeFragment.class, MessageFragment.class, SettingFragment.class}) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(type.getName());
            assertNotNull(fragment);
            assertEquals(type.getSimpleName(), type == shown, !fragment.isHidden());
        }
    }
}
