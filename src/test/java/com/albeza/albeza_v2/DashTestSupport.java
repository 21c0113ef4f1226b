package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allen.library.SuperTextView;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Shared steps of the dashboard tests: waiting, bounded, for the background calls a screen
 * starts, and finding a shown text.
 */
public final class DashTestSupport {

    private DashTestSupport() {
    }

    /**
     * Runs the main looper, its clock moving on 100 ms a round (so delayed tasks, like a refresh
     * layout's autoRefresh, run), until condition holds, for at most 10 s.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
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

    /** The view of the first fragment of type in host's fragments (null until it is added). */
    public static View fragmentView(FragmentActivity host, Class<? extends Fragment> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Row position of a ListView as its adapter draws it. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The left or centre text of a SuperTextView under root. */
    public static String left(View root, int id) {
        return String.valueOf(((SuperTextView) root.findViewById(id)).getLeftTextView().getText());
    }

    public static String center(View root, int id) {
        return String.valueOf(((SuperTextView) root.findViewById(id)).getCenterTextView().getText());
    }
}
