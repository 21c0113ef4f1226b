/*
 * Drives the account security screens against the running backend, signing in by phone as agents
 * seeded with or without a safe phone. Each flow reads the image captcha the screen requested from
 * the store's captchas rows and types it to ask for an SMS code. It then types the code that the
 * backend recorded in smsCodes. Without a safe phone, SecuritySettingAct binds the typed phone and
 * starts SecuritySettingAct2 for the fund password; with one, SetSafePassWordAct does both on one
 * screen. Success is read from the agent row's safePhone and safePassword fields.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/**
 * An agent without account security binds a safe phone, then sets the fund password; one with
 * a safe phone sets only the fund password.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingActTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // agent 8800000002 has neither a safe phone nor a fund password
        MeTestSupport.signIn("13900000002");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /**
     * Writes into the EditText wrapped by the LabelEditText with that id.
     */
    private static void type(Activity a, int id, String text) {
        ((LabelEditText) a.findViewById(id)).getEditText().setText(text);
    }

    /**
     * Opening the screen requests a captcha, and the last captchas row is the one taken as the
     * screen's. The SMS request is sent with that code and the typed phone. The method returns
     * once an smsCodes row exists.
     */
    private SecuritySettingAct requestSmsCode(String phone) throws InterruptedException {
        SecuritySettingAct a = Robolectric.buildActivity(SecuritySettingAct.class).setup().get();
        waitFor(() -> !store.rows("captchas").isEmpty());
        List<JsonObject> captchas = store.rows("captchas");
        type(a, R.id.let_safe_phone, phone);
        type(a, R.id.let_imagecode, Store.str(captchas.get(captchas.size() - 1), "code"));
        a.findViewById(R.id.tv_getsmscode).performClick();
        waitFor(() -> !store.rows("smsCodes").isEmpty());
        return a;
    }

    @Test
    public void bindsTheSafePhoneThenSetsTheFundPassword() throws Exception {
        SecuritySettingAct a = requestSmsCode("13900000009");
        // The first smsCodes row is the code sent by requestSmsCode.
        type(a, R.id.let_smsCode, Store.str(store.rows("smsCodes").get(0), "code"));
        a.findViewById(R.id.btn_next_confirm).performClick();
        // peek leaves the started intent queued, so getNextStartedActivity below can still take
        // it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("13900000009", Store.str(store.agent("8800000002"), "safePhone"));

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SecuritySettingAct2.class.getName(), next.getComponent().getClassName());
        SecuritySettingAct2 b = Robolectric.buildActivity(SecuritySettingAct2.class, next).setup().get();
        ((EditText) b.findViewById(R.id.passwordView)).setText("135790");
        b.findViewById(R.id.btn_save_confirm).performClick();
        // Saving is asynchronous. The test waits until the agent row reports safePassword as true.
        waitFor(() -> Store.bool(store.agent("8800000002"), "safePassword"));
    }

    @Test
    public void withASafePhoneOnlyTheFundPasswordIsSet() throws Exception {
        // agent 8800000003 has a safe phone (filled in from the login) and no fund password
        MeTestSupport.signIn("13900000003");
        // Opened directly instead of through SecuritySettingAct. The safe phone is already filled
        // in, so no phone is typed.
        SetSafePassWordAct a = Robolectric.buildActivity(SetSafePassWordAct.class).setup().get();
        waitFor(() -> !store.rows("captchas").isEmpty());
        List<JsonObject> captchas = store.rows("captchas");
        type(a, R.id.let_imagecode, Store.str(captchas.get(captchas.size() - 1), "code"));
        a.findViewById(R.id.tv_getsmscode).performClick();
        waitFor(() -> !store.rows("smsCodes").isEmpty());
        type(a, R.id.let_smsCode, Store.str(store.rows("smsCodes").get(0), "code"));
        ((EditText) a.findViewById(R.id.passwordView)).setText("135790");
        a.findViewById(R.id.btn_save_confirm).performClick();
        waitFor(() -> Store.bool(store.agent("8800000003"), "safePassword"));
    }

    @Test
    public void wrongSmsCodeAndShortPasswordAreRefused() throws Exception {
        SecuritySettingAct a = requestSmsCode("13900000009");
        // 000000 is not the recorded code, so the bind is refused and safePhone stays an empty
        // string.
        type(a, R.id.let_smsCode, "000000");
        a.findViewById(R.id.btn_next_confirm).performClick();
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Store.str(store.agent("8800000002"), "safePhone"));

        // Built with no intent, since only its own length check is used. A four-digit password is
        // refused with no wait, so the toast is read at once and nothing is saved.
        SecuritySettingAct2 b = Robolectric.buildActivity(SecuritySettingAct2.class).setup().get();
        ((EditText) b.findViewById(R.id.passwordView)).setText("1357");
        b.findViewById(R.id.btn_save_confirm).performClick();
        assertEquals("新资金密码不能少于6位", ShadowToast.getTextOfLatestToast());
        assertFalse(Store.bool(store.agent("8800000002"), "safePassword"));
    }
}
