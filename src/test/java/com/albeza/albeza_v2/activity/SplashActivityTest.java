/*
 * Covers the splash screen's privacy consent, which is stored under APPFIRST in PrefsManager,
 * where "1" means agreed. Each test clears the preferences, builds the splash and idles two
 * seconds. It then checks whether the privacy dialog showed or the login intent started, and what
 * APPFIRST holds afterwards.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2_kqb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The splash, the privacy dialog on a first start, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** PrefsManager keeps the first test's preferences in a static: start each test unconsented. */
    @Before
    public void setUp() {
        // Without this, consent saved by one test would skip the dialog in the next.
        PrefsManager.clearAll();
    }

    private SplashActivity splashToPrivacyDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of idle time run the splash delay, after which either the dialog shows or
        // login starts.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void agreeingOnFirstStartStoresConsentAndOpensLogin() {
        SplashActivity splash = splashToPrivacyDialog();
        Dialog privacy = AppDriver.dialog();
        assertNotNull(privacy);
        assertTrue(AppDriver.texts(privacy.getWindow().getDecorView()).toString().contains("《隐私政策》"));

        AppDriver.click(privacy.getWindow().getDecorView(), splash.getString(R.string.agree));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The second argument is the default, so "1" shows the app wrote the consent.
        assertEquals("1", PrefsManager.getString("APPFIRST", "0"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeingClosesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = splashToPrivacyDialog();
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), splash.getString(R.string.unagree));
        assertTrue(splash.isFinishing());
        // No intent was started, so the app does not go on to login.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Still the default, so the next start asks again.
        assertEquals("0", PrefsManager.getString("APPFIRST", "0"));
    }

    @Test
    public void laterStartsGoStraightToLogin() {
        // Seeds the consent as if an earlier start had agreed.
        PrefsManager.putString("APPFIRST", "1");
        SplashActivity splash = splashToPrivacyDialog();
        assertNull(AppDriver.dialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
