package com.albeza.albeza_v2.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.activity.DollotDetailActivity;
import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.activity.MainActivity;
import com.albeza.albeza_v2.activity.MerchantEntryInfoActivity;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.model.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A tapped notification, as JPush hands it to PushMessageReceiver, opens the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /** The screens opened by a tap on a notification with these exParams, by class name. */
    private Map<String, Intent> tap(String exParams) throws Exception {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新消息")
                .putExtra("cn.jpush.android.EXTRA", new JSONObject().put("exParams", exParams).toString());
        new PushMessageReceiver().onReceive(app, opened);
        Map<String, Intent> started = new HashMap<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.put(i.getComponent().getClassName(), i);
        return started;
    }

    @Test
    public void tapOpensTheScreenOfItsType() throws Exception {
        // Signed out: a failed entry asks to log in (the home opens behind it).
        UserInfo.removeUserInfo(); // as a sign-out leaves it
        Map<String, Intent> started = tap("{\"type\":\"defeated\",\"acqIntoNo\":\"ACQ0001\"}");
        assertEquals(2, started.size());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.get(LoginActivity.class.getName()).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(Intent.ACTION_MAIN, started.get(MainActivity.class.getName()).getAction());
        // A control push opens its link, whoever is signed in.
        started = tap("{\"type\":\"control\",\"link\":\"https://www.website.example/news/7\"}");
        assertEquals(1, started.size());
        assertEquals("https://www.website.example/news/7", started.get(WebViewActivity.class.getName()).getStringExtra("link"));

        StubBackend.start();
        MeTestSupport.signIn("13900000001");
        started = tap("{\"type\":\"surveyOrder\",\"orderNo\":\"D1\",\"ownStatus\":\"0\"}");
        assertEquals("D1", started.get(DollotDetailActivity.class.getName()).getStringExtra("orderNo"));
        assertEquals(1, started.size()); // no home started after it to cover it
        started = tap("{\"type\":\"defeated\",\"acqIntoNo\":\"ACQ0001\"}");
        assertEquals("ACQ0001", started.get(MerchantEntryInfoActivity.class.getName()).getStringExtra("acqIntoNo"));
    }
}
