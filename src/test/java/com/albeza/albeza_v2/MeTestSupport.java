package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.mvp.model.login.LoginModel;
import com.albeza.rxhttp.base.BaseCallbacks;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Shared steps of the "me" part's tests: signing in through the login screen and waiting,
 * bounded, for the background calls a screen starts.
 */
public final class MeTestSupport {

    private MeTestSupport() {
    }

    /**
     * Signs in as phone through the login screen's own call (LoginModel: the login request and
     * the saved UserInfo); the stub takes any password of an enabled user.
     */
    public static void signIn(String phone) throws InterruptedException {
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final String[] error = new String[1];
        final boolean[] done = new boolean[1];
        new LoginModel(owner).merge(phone, "123456", new BaseCallbacks.SimpleCallback<LoginInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, LoginInfo.DataBean data) {
                done[0] = true;
            }

            @Override
            public void onError(String tag, String msg) {
                error[0] = msg;
            }
        });
        // the call's own answer: the UserInfo of a test run before may already hold this phone
        waitFor(() -> error[0] != null || done[0]);
        if (error[0] != null) throw new AssertionError("login failed: " + error[0]);
    }

    /** Idles the main looper until condition holds, for at most 20 s (the shared machine can be slow). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Lets the main looper and background calls run for ms. */
    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
