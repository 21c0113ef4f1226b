/*
 * Feeds OpenClickActivity the JMessageExtra extra that a push tap delivers, and checks which
 * screens it starts. The tap helper nests the exParams JSON as a string inside n_extras, which is
 * itself a string inside the message, quoting each level with JSONObject.quote. The link test
 * reads started intents from the activity's shadow. The signed-out test reads them from the
 * application's shadow, where they come out newest first.
 */
package com.albeza.albeza_v2.activity.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.activity.MainActivity;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a push notification opens the screen its exParams name. */
@RunWith(RobolectricTestRunner.class)
public class OpenClickActivityTest {

    private static Intent tap(String exParams) {
        // quote escapes the inner quotes, so exParams is a string value, not a nested object, and
        // its type and fields must be parsed out of that string.
        String extras = "{\"exParams\":" + org.json.JSONObject.quote(exParams) + "}";
        String message = "{\"msg_id\":\"m1\",\"rom_type\":0,\"n_title\":\"通知\",\"n_content\":\"内容\",\"n_extras\":"
                + org.json.JSONObject.quote(extras) + "}";
        return new Intent().putExtra("JMessageExtra", message);
    }

    @Test
    public void controlPushOpensItsLink() {
        OpenClickActivity click = Robolectric.buildActivity(OpenClickActivity.class,
                tap("{\"type\":\"control\",\"link\":\"https://www.website.example/news/6\"}")).setup().get();
        // The link is the one screen opened: no home started after it to cover it.
        Intent web = shadowOf(click).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.website.example/news/6", web.getStringExtra("link"));
        assertNull(shadowOf(click).getNextStartedActivity());
        // The tap's screen finishes itself once it has handed off to the link.
        assertTrue(click.isFinishing());
    }

    @Test
    public void orderPushWhileSignedOutAsksToLogIn() {
        // Clearing the saved user sends the order push down the signed-out path.
        UserInfo.removeUserInfo();
        Robolectric.buildActivity(OpenClickActivity.class,
                tap("{\"type\":\"surveyOrder\",\"orderNo\":\"D1\",\"ownStatus\":\"0\"}")).setup();
        // Newest first: the home the tap always opens, then the login asked for before the order.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP on the login intent means a login already on the stack is
        // brought forward and the screens above it are closed.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
