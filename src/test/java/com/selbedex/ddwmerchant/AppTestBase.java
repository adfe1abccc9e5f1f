package com.selbedex.ddwmerchant;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selbedex.ddwmerchant.api.ApiExecutor;
import com.selbedex.ddwmerchant.control.manager.ActivityPageManager;
import com.selbedex.ddwmerchant.model.sharedpreferences.AccountSharedPreferences;
import com.selbedex.ddwmerchant.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;
import de.devland.esperandro.Esperandro;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh replacement backend, with the app's singletons reset, and gives the
 * steps a user takes: typing, clicking, waiting for the backend's answer, and logging in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "secret123";

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("ddwmerchant.baseUrl", server.getBaseUrl());
        resetStatic(ApiExecutor.class, "instance");
        resetStatic(EventBus.class, "defaultInstance");
        resetStatic(Esperandro.class, "instance");
        resetStatic(ActivityPageManager.class, "instance");
    }

    @After
    public void stopBackend() {
        // runs what the test left posted, so that ButterKnife's click guard opens for the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, while the backend answers on other threads. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper's clock move on, so that posted steps (the lists' delayed first load) and layout passes run. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lets the calls already sent come back (for answers that change nothing a test can wait on). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the main looper run (ButterKnife drops a second click until it has). */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast; ToastUtils shows its text in a view of its own. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null
                : (TextView) toast.getView().findViewById(R.id.view_toast_msg);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the activity's fragment added with its class name as tag. */
    protected static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName()).getView();
    }

    protected static String text(int resId, Object... args) {
        return RuntimeEnvironment.getApplication().getString(resId, args);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static AccountSharedPreferences account() {
        return Esperandro.getPreferences(AccountSharedPreferences.class, RuntimeEnvironment.getApplication());
    }

    /** Registers the merchant on the backend directly (the register screen has its own test). */
    protected void registerOnBackend(String phone, String password) throws IOException {
        post("Token/getCode", new FormBody.Builder().add("phone", phone).add("status", "1").build());
        post("Merchant/reg", new FormBody.Builder().add("phone", phone).add("password", password)
                .add("code", server.lastCode(phone)).build());
    }

    private void post(String path, FormBody body) throws IOException {
        new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + path).post(body).build())
                .execute().close();
    }

    /** Registers and logs in through the login screen, so that the account is stored as the app stores it. */
    protected void loginAsMerchant() throws IOException {
        registerOnBackend(PHONE, PASSWORD);
        login(PHONE, PASSWORD);
        waitUntil(() -> !account().access_token().isEmpty());
    }

    /** Types the phone and password into a new login screen and clicks its button. */
    protected static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    /** Lets the camera write to a file:// output: Android asks the media provider about such a file. */
    protected static void registerMediaScanner() {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * Answers the media scan Android runs on a camera request's file output (target SDK 23), as the
     * system's media provider does, keeping the file's own uri.
     */
    protected static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
