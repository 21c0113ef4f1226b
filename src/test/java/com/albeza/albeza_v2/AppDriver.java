package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens as a user would under Robolectric: opens the screen an intent names,
 * waits (bounded) for background calls to come back to the main looper, reads and clicks texts.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Builds, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Logs in on the login screen as a seeded user and returns the screen it opens (the main
     * screen), not yet built.
     */
    public static Intent loginAs(String user) throws ClassNotFoundException {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.albeza.albeza_v2.activity.LoginActivity");
        Activity login = open(intent);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        return next(login);
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lets the main looper and the background calls run for ms milliseconds. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The next activity the screen started, once its background work has started it. */
    public static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The latest toast, once one has been shown. */
    public static String toast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The visible texts (or hints of empty fields) under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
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

    /**
     * Taps the first view under root whose text is text and that the screen shows (visible, laid out
     * with a height): as a touch does, the tap goes to that view or, where it takes no clicks, to the
     * nearest view around it that does (an image button under the word, the row of a labelled item;
     * a list's row, which its list clicks as an item).
     * False where nothing takes it.
     */
    public static boolean click(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || root.getHeight() == 0) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View target = root;
            int x = (root.getLeft() + root.getRight()) / 2, y = (root.getTop() + root.getBottom()) / 2; // in the parent
            while (!target.isClickable() && target.getParent() instanceof View) {
                if (target.getParent() instanceof AdapterView) { // a list's row: the list clicks its item
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
                View under = under(target, x, y), parent = (View) target.getParent();
                x += parent.getLeft() - parent.getScrollX();
                y += parent.getTop() - parent.getScrollY();
                target = under != null ? under : parent;
            }
            if (!target.isEnabled()) return false; // a disabled view takes the touch and does nothing
            target.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (click(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A clickable view laid under v at x, y of their parent (an image button a word lies over): a touch there reaches it. */
    private static View under(View v, int x, int y) {
        ViewGroup p = (ViewGroup) v.getParent();
        for (int i = p.indexOfChild(v) - 1; i >= 0; i--) {
            View s = p.getChildAt(i);
            if (s.isClickable() && s.getVisibility() == View.VISIBLE && s.getLeft() <= x && x < s.getRight()
                    && s.getTop() <= y && y < s.getBottom()) return s;
        }
        return null;
    }
}
