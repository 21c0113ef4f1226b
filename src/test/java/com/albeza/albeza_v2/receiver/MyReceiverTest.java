/*
 * Broadcasts pushes the way JPush delivers them, with the exParams JSON nested as a string inside
 * the EXTRA JSON, and checks which activity each push starts. Signed out, an opened order push
 * leads to the login. After the stub starts and 13900000001 signs in, an opened order push starts
 * the order detail with its orderNo, and an opened failed-entry push starts the entry info with
 * its acqIntoNo. A received push instead posts a notification whose tap intent names that same
 * entry screen.
 */
package com.albeza.albeza_v2.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.activity.DollotDetailActivity;
import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.activity.MerchantEntryInfoActivity;
import com.albeza.albeza_v2.model.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push service's broadcasts to MyReceiver: a tapped push opens its screen, or the login. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * The application doubles as the broadcast sender and as the context whose started activities
     * and notifications are read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // There is no setUp. The test starts the stub itself only after its signed-out step, and
        // this stops it afterwards.
        StubBackend.stop();
    }

    /** Broadcasts a push of this action and exParams as the push service sends it to the app. */
    private Intent push(String action, String exParams) throws Exception {
        // The category and package are the app's own, so the broadcast goes to the app's receiver.
        // exParams is put in as a string, so it ends up JSON encoded inside JSON.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新消息")
                .putExtra("cn.jpush.android.ALERT", "您有一条新消息")
                .putExtra("cn.jpush.android.EXTRA", new JSONObject().put("exParams", exParams).toString());
        app.sendBroadcast(intent);
        // Running the main looper delivers the broadcast before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null if the receiver started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushOpensItsScreenOrTheLogin() throws Exception {
        String order = "{\"type\":\"surveyOrder\",\"orderNo\":\"D1\",\"ownStatus\":\"0\"}";
        String defeated = "{\"type\":\"defeated\",\"acqIntoNo\":\"ACQ0001\"}";
        // Signed out, a tapped order push asks to log in.
        UserInfo.removeUserInfo(); // as a sign-out leaves it
        Intent login = push("cn.jpush.android.intent.NOTIFICATION_OPENED", order);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        StubBackend.start();
        MeTestSupport.signIn("13900000001");
        Intent detail = push("cn.jpush.android.intent.NOTIFICATION_OPENED", order);
        assertEquals(DollotDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D1", detail.getStringExtra("orderNo"));
        Intent entry = push("cn.jpush.android.intent.NOTIFICATION_OPENED", defeated);
        assertEquals(MerchantEntryInfoActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("ACQ0001", entry.getStringExtra("acqIntoNo"));

        // A push that arrives is shown as a notification whose tap opens the same screen.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", defeated);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // This count covers the whole test, so the opened pushes before this one posted no
        // notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The notification's title is the receiver's own, not the push's "新消息".
        assertEquals("温馨提示", shadowOf(shown).getContentTitle());
        // The pending intent's saved intent is what a tap would start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MerchantEntryInfoActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("ACQ0001", tap.getStringExtra("acqIntoNo"));
    }
}
