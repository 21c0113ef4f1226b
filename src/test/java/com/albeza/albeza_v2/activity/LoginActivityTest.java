/*
 * Tests the login screen against the stub backend. Each test builds LoginActivity, fills the phone
 * and password fields, clicks login and idles the main looper. A successful login opens
 * RxMainActivity, fills the UserInfo singleton, records a lastLoginTime in the store and shows the
 * version dialog. A bad login or empty fields keep the user on the screen. The store is read to
 * prove whether a request reached the backend.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.RxMainActivity;
import com.albeza.albeza_v2.mvp.ui.act.setting.FindPasswordAct;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Log in on the login screen (with its version check) and reach the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Read to check whether the login call updated the user's lastLoginTime.
     */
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
     * Builds a fresh activity for each call. Idling the looper runs the posted work, so toasts and
     * started activities are visible to the caller.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(getMainLooper()).idle();
        return login;
    }

    @Test
    public void seededUserLogsInToTheMainScreen() {
        LoginActivity login = login("13900000001", "123456");

        // The next started intent must name RxMainActivity, and the login screen must finish
        // behind it.
        Intent next = AppDriver.next(login);
        assertEquals(RxMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The agent number and name the singleton holds come from the seeded user 13900000001.
        assertEquals("8800000001", UserInfo.getInstance().getAgentNo());
        assertEquals("华东一级代理", UserInfo.getInstance().getAgentName());
        // A non-empty lastLoginTime shows the backend recorded this login.
        assertFalse(Store.str(store.find("users", "userName", "13900000001"), "lastLoginTime").isEmpty());
        // The version check on opening the screen offers the stub's newest release.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(
                d -> AppDriver.texts(d.getWindow().getDecorView()).toString().contains("数据页新增趋势图"))));
    }

    @Test
    public void unknownUserSeesTheServerErrorAndStays() {
        LoginActivity login = login("13912345678", "123456");
        // The toast shows the server's own error text.
        assertEquals("用户不存在", AppDriver.toast());
        // A null next intent means nothing was started after the failed login.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldsAreCheckedBeforeAnythingIsSent() {
        // Each call builds its own activity, so the two checks are independent.
        login("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("13900000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Allowing time for any request and then finding lastLoginTime still empty proves that
        // neither attempt reached the backend.
        AppDriver.settle(300);
        assertEquals("", Store.str(store.find("users", "userName", "13900000001"), "lastLoginTime"));
    }

    @Test
    public void phoneExtraFillsTheFormAndForgotPasswordOpensRecovery() {
        // A "phone" extra must prefill the phone field.
        Intent intent = new Intent().putExtra("phone", "13900000011");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("13900000011", ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
        login.findViewById(R.id.tv_forget_password).performClick();
        shadowOf(getMainLooper()).idle(); // lets the click debounce re-arm for the next test
        assertEquals(FindPasswordAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
