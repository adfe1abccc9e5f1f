package com.selbedex.ddwmerchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.ddwmerchant.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as it runs here: the replacement backend on 127.0.0.1 (port from backend.port, default 8080, or a free
 * port when that one is taken), then SplashActivity under Robolectric, playing the phone's part. It lets the splash delay
 * pass and prints the screen the app goes to and what that screen shows. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer backend = startBackend(Integer.parseInt(System.getProperty("backend.port", "8080")));
        try {
            System.setProperty("ddwmerchant.baseUrl", backend.getBaseUrl());
            System.out.println("[app] backend at " + backend.getBaseUrl());
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("[app] started " + splash.getClass().getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                System.out.println("[app] the splash opened no screen");
                return;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            System.out.println("[app] the splash opened " + type.getSimpleName() + ", which shows:");
            print(screen.getWindow().getDecorView());
        } finally {
            backend.stop();
        }
    }

    private static BackendServer startBackend(int port) throws IOException {
        try {
            return BackendServer.start(port);
        } catch (BindException e) {
            return BackendServer.start(0);
        }
    }

    /** Prints the texts (or hints) and images the screen shows, in layout order; pages scrolled out of sight are left out. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("  [image]");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
