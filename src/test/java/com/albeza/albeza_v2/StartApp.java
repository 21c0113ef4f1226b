package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README, Start): starts the stub backend, launches the app under Robolectric
 * from the launcher activity the manifest names, goes through the splash and the privacy dialog to
 * the login screen, logs in as a seeded user and prints each screen it reaches (activity class and
 * the texts it shows). Not a test of the default run (its name is outside surefire's includes):
 * <pre>mvn -B -o test -Dtest=StartApp</pre>
 * The user is -Dstart.user (default 13900000001, the seeded top agent); the stub accepts any
 * password for an enabled user.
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
        System.out.println("== stub backend: " + com.albeza.albeza_v2.config.ApiConfig.defaultApiUrl);

        // The launcher activity the manifest names (MAIN / LAUNCHER).
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new AssertionError("the manifest names no launcher activity");
        Activity splash = open(launch);

        // The splash waits 2 s, then shows the privacy dialog on a first start.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            print("dialog on " + splash.getClass().getSimpleName(), privacy.getWindow().getDecorView());
            click(privacy.getWindow().getDecorView(), app.getString(R.string.agree));
        }
        Activity login = open(next(splash));

        String user = System.getProperty("start.user", "13900000001");
        System.out.println("== logging in as " + user);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Activity main = open(next(login));
        settle(3000);
        print(main.getClass().getName() + " (after its start-up calls)", main.getWindow().getDecorView());
    }

    /** Builds, starts and resumes the activity the intent names and prints it. */
    private static Activity open(Intent intent) throws Exception {
        ComponentName cn = intent.getComponent();
        if (cn == null) throw new AssertionError("no next screen: " + intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(cn.getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        settle(500);
        print(cls.getName(), a.getWindow().getDecorView());
        return a;
    }

    /** The next activity the screen started, waiting (bounded) for its background work. */
    private static Intent next(Activity from) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent n = shadowOf(from).getNextStartedActivity();
            if (n != null) return n;
            Thread.sleep(100);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) print("dialog", d.getWindow().getDecorView());
        throw new AssertionError(from.getClass().getSimpleName() + " opened no next screen");
    }

    /** Lets the main looper and the background calls run for a while. */
    private static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title);
        for (String t : texts) System.out.println("   " + t);
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t == null || t.length() == 0) t = ((TextView) v).getHint();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (click(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
