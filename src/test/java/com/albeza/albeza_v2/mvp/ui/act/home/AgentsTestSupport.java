package com.albeza.albeza_v2.mvp.ui.act.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Waiting, bounded, for the background calls the agent screens start.
 */
final class AgentsTestSupport {

    private AgentsTestSupport() {
    }

    /** Idles the main looper until condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }
}
