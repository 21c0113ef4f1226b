/*
 * Walks the two-step login password reset against the stub backend, reading the captcha and SMS
 * codes from the backend's captchas and smsCodes rows instead of from the screen. openFirstStep
 * enters from the login screen's forget-password link and confirms the phone type. Each test then
 * fills the LabelEditText fields and clicks buttons by their labels. A full run reaches the second
 * step and returns to login with a password stored; a wrong captcha or SMS code ends at a toast
 * with no step change.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/** A forgotten login password is reset with a captcha and an SMS code, in two steps. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /**
     * Sets the text of the EditText that the LabelEditText exposes through getEditText.
     */
    private static void type(FindPasswordAct a, int id, String text) {
        ((LabelEditText) a.findViewById(id)).getEditText().setText(text);
    }

    /** The login screen's 忘记密码 opens the first step; picks the login phone type there. */
    private FindPasswordAct openFirstStep() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link is clicked by its string resource text, so the test follows the label the app
        // ships.
        assertTrue(AppDriver.click(login.getWindow().getDecorView(), login.getString(R.string.login_forget_password)));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPasswordAct.class.getName(), next.getComponent().getClassName());
        FindPasswordAct a = Robolectric.buildActivity(FindPasswordAct.class, next).setup().get();
        assertTrue(AppDriver.click(a.getWindow().getDecorView(), "手机号类型"));
        // The phone type picker is a PopupWindow, found as the application shadow's latest popup;
        // its tv_confirm accepts the choice already selected.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        // Idling the main looper runs whatever the confirm posted before the test starts typing.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Waits until the screen's captcha request has left a row, then returns the code of the last
     * captchas row.
     */
    private String captcha() throws InterruptedException {
        waitFor(() -> !store.rows("captchas").isEmpty());
        List<JsonObject> c = store.rows("captchas");
        return Store.str(c.get(c.size() - 1), "code");
    }

    @Test
    public void resetsTheLoginPasswordThroughBothSteps() throws Exception {
        FindPasswordAct a = openFirstStep();
        type(a, R.id.let_safe_phone, "13900000001");
        // The captcha goes in before 获取验证码, because the SMS request is checked against it, as the
        // wrong-captcha test shows.
        type(a, R.id.let_imagecode, captcha());
        assertTrue(AppDriver.click(a.getWindow().getDecorView(), "获取验证码"));
        waitFor(() -> !store.rows("smsCodes").isEmpty());
        // smsCodes was waited on from empty, so its first row is the code this click sent.
        type(a, R.id.let_smsCode, Store.str(store.rows("smsCodes").get(0), "code"));
        assertTrue(AppDriver.click(a.getWindow().getDecorView(), "确认"));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent step2 = shadowOf(a).getNextStartedActivity();
        FindPasswordStep2Act b = Robolectric.buildActivity(FindPasswordStep2Act.class, step2).setup().get();
        ((LabelEditText) b.findViewById(R.id.let_new_pass)).getEditText().setText("Abc@12345");
        ((LabelEditText) b.findViewById(R.id.let_new_pass2)).getEditText().setText("Abc@12345");
        assertTrue(AppDriver.click(b.getWindow().getDecorView(), "确认"));
        waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);

        // The second step ends by sending the user back to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        // Only the presence of a loginPassword field on user U1001 is checked, not its value.
        assertTrue(store.find("users", "userId", "U1001").has("loginPassword"));
    }

    @Test
    public void wrongCaptchaIsRefusedAndNoCodeIsSent() throws Exception {
        FindPasswordAct a = openFirstStep();
        type(a, R.id.let_safe_phone, "13900000001");
        // Called only to wait until a real captcha has been issued, so the wrong value "x" is
        // compared against an existing code.
        captcha();
        type(a, R.id.let_imagecode, "x");
        assertTrue(AppDriver.click(a.getWindow().getDecorView(), "获取验证码"));
        waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Checked right after the toast: no SMS row means the request was refused before any code
        // was sent.
        assertTrue(store.rows("smsCodes").isEmpty());
    }

    @Test
    public void wrongSmsCodeKeepsTheFirstStep() throws Exception {
        FindPasswordAct a = openFirstStep();
        type(a, R.id.let_safe_phone, "13900000001");
        // No SMS code was requested here; "000000" is typed straight into the SMS field.
        type(a, R.id.let_smsCode, "000000");
        assertTrue(AppDriver.click(a.getWindow().getDecorView(), "确认"));
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No second-step activity was started, so the flow stays on the first step.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
