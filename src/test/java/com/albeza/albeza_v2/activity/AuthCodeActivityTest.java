/*
 * Checks the SMS-code step of password recovery against the stub backend. A malformed number is
 * refused by the client, and a valid number makes the server store a code. A wrong code is then
 * refused, and the stored code leads on to PwdActivity. The test reads the code from the Store's
 * smsCodes rows, then checks the Intent the activity starts.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The old forgotten password, run from its own start: the SMS code, then on to PwdActivity. */
@RunWith(RobolectricTestRunner.class)
public class AuthCodeActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void aWrongCodeIsRefusedTheSentOneLeadsToANewPassword() {
        AuthCodeActivity auth = Robolectric.buildActivity(AuthCodeActivity.class).setup().get();
        ((EditText) auth.findViewById(R.id.et_phone)).setText("1390000");
        assertTrue(AppDriver.click(auth.getWindow().getDecorView(), "获取验证码"));
        // A seven-digit number fails the client check, so the toast is read at once with no wait.
        assertEquals("不是正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) auth.findViewById(R.id.et_phone)).setText("13900000001");
        assertTrue(AppDriver.click(auth.getWindow().getDecorView(), "获取验证码"));
        assertTrue(waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // The server saves the sent code by mobileNo, and the test gets it only from there.
        String code = Store.str(store.find("smsCodes", "mobileNo", "13900000001"), "code");

        EditText sms = auth.findViewById(R.id.et_SMS_code);
        // Chooses whichever of two fixed codes differs from the real one, so the wrong-code branch
        // runs whatever code the server drew.
        sms.setText(code.equals("000000") ? "111111" : "000000");
        assertTrue(AppDriver.click(auth.getWindow().getDecorView(), "下一步"));
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        sms.setText(code);
        assertTrue(AppDriver.click(auth.getWindow().getDecorView(), "下一步"));
        // A one-element array lets the lambda keep the Intent it polls for, because a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(auth).getNextStartedActivity()) != null));
        assertEquals(PwdActivity.class.getName(), next[0].getComponent().getClassName());
        // These extras put PwdActivity into the find-password flow for the verified phone.
        assertEquals("find_pwd", next[0].getStringExtra("intent_flag"));
        assertEquals("13900000001", next[0].getStringExtra("phone"));
    }
}
