package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.albeza.albeza_v2.config.ApiConfig;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The start command (README, Start): starts the stub backend, launches the app under Robolectric
 * from the launcher activity the manifest names, goes through the splash and the privacy dialog to
 * the login screen, logs in as a seeded user and prints each screen it reaches (activity class and
 * the texts it shows). Its name is outside surefire's default includes, so it runs only when named:
 * <pre>mvn -B test -Dtest=StartApp</pre>
 * The user is -Dstart.user (default 13900000001, the seeded top agent); the stub signs in any
 * enabled seeded user whatever the password.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StubBackend.start();
        System.out.println("== stub backend at " + ApiConfig.defaultApiUrl);

        // The launcher activity the manifest names (MAIN / LAUNCHER).
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("the manifest names no launcher activity");
        Activity splash = show(AppDriver.open(launch));

        // The splash waits 2 s, then shows the privacy dialog on a first start.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Dialog privacy = AppDriver.dialog();
        if (privacy != null) {
            print("dialog on " + splash.getClass().getName(), privacy.getWindow().getDecorView());
            AppDriver.click(privacy.getWindow().getDecorView(), app.getString(R.string.agree));
        }
        Activity login = show(AppDriver.open(next(splash)));

        String user = System.getProperty("start.user", "13900000001");
        System.out.println("== logging in as " + user);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Activity main = AppDriver.open(next(login));
        AppDriver.settle(3000);
        show(main);
        Dialog onTop = AppDriver.dialog();
        if (onTop != null) print("dialog on " + main.getClass().getName(), onTop.getWindow().getDecorView());
    }

    private static Intent next(Activity from) {
        Intent next = AppDriver.next(from);
        if (next == null) {
            Dialog d = AppDriver.dialog();
            if (d != null) print("dialog on " + from.getClass().getName(), d.getWindow().getDecorView());
            throw new AssertionError(from.getClass().getName() + " opened no next screen");
        }
        return next;
    }

    private static Activity show(Activity a) {
        AppDriver.settle(500);
        print(a.getClass().getName(), a.getWindow().getDecorView());
        return a;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        for (String t : AppDriver.texts(root)) System.out.println("   " + t);
    }
}
