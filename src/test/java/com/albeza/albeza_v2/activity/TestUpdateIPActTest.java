/*
 * Enters the stub server's host, gRPC port and HTTP base URL on TestUpdateIPAct and saves them. It
 * then checks the stored values and reruns the application's onCreate to see them applied. No
 * Store is needed, so the test calls StubServer.start itself, and tearDown calls StubBackend.stop
 * afterwards.
 */
package com.albeza.albeza_v2.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.config.ApiConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Switch the server on the hidden screen; from the next start the app is set to it. */
@RunWith(RobolectricTestRunner.class)
public class TestUpdateIPActTest {

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void customServerIsKeptAndUsedFromTheNextStart() throws Exception {
        // StubServer is started before the screen is built so that HOST, grpcPort and httpBaseUrl
        // have values to type.
        StubServer.start(0, 0);
        TestUpdateIPAct screen = Robolectric.buildActivity(TestUpdateIPAct.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_address)).setText(StubServer.HOST);
        ((EditText) screen.findViewById(R.id.et_port)).setText(String.valueOf(StubServer.grpcPort()));
        ((EditText) screen.findViewById(R.id.et_newhttpUrl)).setText(StubServer.httpBaseUrl());
        screen.findViewById(R.id.btn_OK).performClick();
        // Idling the main looper lets the click's work finish and the restart dialog show before
        // the checks.
        shadowOf(getMainLooper()).idle();

        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).toString().contains("请您重启应用以便生效"));
        // The saved choice is read back from ShareDataStore. KEY_CHANGE must equal 3 and the URL
        // key must hold the stub's base URL; 0 and the empty string are the defaults when nothing
        // is stored.
        assertEquals(3, ShareDataStore.getValue(TestUpdateIPAct.KEY_CHANGE, 0));
        assertEquals(StubServer.httpBaseUrl(), ShareDataStore.getValue(TestUpdateIPAct.KEY_HTTP_TEST_URL, ""));

        // The next start reads the stored choice: the app's gRPC and HTTP settings name the stub.
        MyApplication.getInstance().onCreate();
        // defaultApiUrl, currentHost and currentChannelId are static, so rerunning onCreate on the
        // live application shows that the stored values are applied; the port lands in
        // currentChannelId as a string.
        assertEquals(StubServer.httpBaseUrl(), ApiConfig.defaultApiUrl);
        assertEquals(StubServer.HOST, AppConstants.ServerConfig.currentHost);
        assertEquals(String.valueOf(StubServer.grpcPort()), AppConstants.ServerConfig.currentChannelId);
    }
}
