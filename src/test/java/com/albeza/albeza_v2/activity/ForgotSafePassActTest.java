/*
 * Resets the fund password through the 忘记资金密码 link of the update screen. The test reads the image
 * captcha and the SMS code straight from the store's captchas and smsCodes rows, types them with a
 * new password, then checks the success toast and that the agent's stored password value changed.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/** A forgotten fund password set again through the safe phone (忘记资金密码). */
@RunWith(RobolectricTestRunner.class)
public class ForgotSafePassActTest {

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
    public void forgottenFundPasswordIsResetThroughTheSafePhone() throws Exception {
        // This helper signs in by phone alone, unlike the merchant helper, which also takes the
        // store.
        MeTestSupport.signIn("13900000001");
        // Kept only for an inequality check, so the test does not depend on how the password is
        // stored.
        String before = Store.str(store.agent("8800000001"), "safePasswordValue");
        UpdateSafePassWordAct u = Robolectric.buildActivity(UpdateSafePassWordAct.class).setup().get();
        assertTrue(AppDriver.click(u.getWindow().getDecorView(), "忘记资金密码"));
        ForgotSafePassAct f = Robolectric.buildActivity(ForgotSafePassAct.class, shadowOf(u).getNextStartedActivity()).setup().get();
        View root = f.getWindow().getDecorView();
        LabelEditText phone = f.findViewById(R.id.let_safe_phone);
        // Waits until a captcha has been issued and the safe phone is filled; the result is not
        // asserted, so a timeout surfaces in later steps.
        waitFor(() -> !store.rows("captchas").isEmpty() && "13900000001".equals(phone.getEditContent()));
        assertTrue(AppDriver.texts(root).containsAll(List.of("安全手机号", "图形验证码", "短信验证码")));
        ((LabelEditText) f.findViewById(R.id.let_imagecode)).setEditContent(Store.str(store.rows("captchas").get(0), "code"));
        assertTrue(AppDriver.click(root, "获取验证码"));
        // 获取验证码 makes the backend record an SMS code, read back on the next line.
        waitFor(() -> !store.rows("smsCodes").isEmpty());
        ((LabelEditText) f.findViewById(R.id.let_smsCode)).setEditContent(Store.str(store.rows("smsCodes").get(0), "code"));
        ((EditText) f.findViewById(R.id.et_new_password)).setText("246810");
        assertTrue(AppDriver.click(root, "确定"));
        // The screen finishes on success, after which the toast is the success message.
        waitFor(f::isFinishing);
        assertEquals("资金密码设置成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(before, Store.str(store.agent("8800000001"), "safePasswordValue"));
    }
}
