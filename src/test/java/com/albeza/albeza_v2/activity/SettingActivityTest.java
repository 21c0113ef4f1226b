/*
 * Drives the settings screen under Robolectric against a stub backend. Each test signs in a user
 * and builds SettingActivity. It then clicks rows by their visible text and follows the intent the
 * click started into the next screen. The password tests check either that the change reached the
 * backend's users record, or that the screen refused it with a toast before anything was sent. The
 * other tests check where logout, feedback, privacy and about-us lead. The store returned at setup
 * is read directly to see what the backend holds.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import stubserver.Store;

/** Settings - change the login password, log out, and check for an update (关于我们). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Backend data returned by StubBackend.start; tests read its users and versions records to
     * check what the app sent or will be offered.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Started for each test and stopped in tearDown, so every start is paired with a stop.
        store = StubBackend.start();
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /** Settings' 修改登录密码 opens the password screen in modify mode. */
    private PwdActivity openChangePassword() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // AppDriver.click reports whether it found a view with that text, so a renamed row fails
        // here rather than later on a null intent.
        assertTrue(AppDriver.click(settings.getWindow().getDecorView(), "修改密码"));
        // Robolectric records started intents instead of launching them, so the password screen is
        // built by hand from this intent, keeping whatever extras Settings put on it.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PwdActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PwdActivity.class, next).setup().get();
    }

    /**
     * Types all three fields and presses 确认; the outcome is read afterwards from the latest toast,
     * so callers check it right after each call.
     */
    private static void fill(PwdActivity p, String oldPwd, String newPwd, String confirm) {
        ((EditText) p.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) p.findViewById(R.id.et_new_pwd)).setText(newPwd);
        ((EditText) p.findViewById(R.id.et_pwd_confirm)).setText(confirm);
        assertTrue(AppDriver.click(p.getWindow().getDecorView(), "确认"));
    }

    @Test
    public void changesTheLoginPassword() throws Exception {
        PwdActivity p = openChangePassword();
        // Both passwords meet the screen's rule (upper and lower case, digit, special character,
        // longer than eight), and both new entries match, so the request goes out.
        fill(p, "Old@12345", "New@12345", "New@12345");
        // The request completes asynchronously and the screen finishes after a successful change,
        // so waiting on isFinishing puts the toast and store checks after the response.
        waitFor(p::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The refusal test shows user U1001 has no loginPassword until a change is sent, so its
        // presence here proves the request reached the backend.
        assertTrue(store.find("users", "userId", "U1001").has("loginPassword"));
    }

    @Test
    public void weakOrMismatchedPasswordsAreRefusedBeforeSending() throws Exception {
        PwdActivity p = openChangePassword();
        // Each fill is checked in turn: the mismatch first, then a password missing the required
        // character kinds, then an empty old password, each with its own toast.
        fill(p, "Old@12345", "New@12345", "New@12346");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(p, "Old@12345", "password", "password");
        assertEquals("密码必须包含大小写字母、数字、特殊字符且大于8位", ShadowToast.getTextOfLatestToast());
        fill(p, "", "New@12345", "New@12345");
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: the screen stays open and the stored user still lacks loginPassword.
        assertFalse(p.isFinishing());
        assertFalse(store.find("users", "userId", "U1001").has("loginPassword"));
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logout first asks in a dialog; the login intent is checked only after 确定 is pressed
        // there.
        assertTrue(AppDriver.click(settings.getWindow().getDecorView(), "退出应用"));
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确定"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The isExit extra must be true; its false default would fail this check if the extra were
        // missing.
        assertTrue(next.getBooleanExtra("isExit", false));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackAndPrivacyRowsOpenTheirScreens() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(AppDriver.click(settings.getWindow().getDecorView(), "问题反馈"));
        // getNextStartedActivity removes the intent it returns, so the next call sees the privacy
        // row's intent rather than the feedback one.
        assertEquals(ProblemHelpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppDriver.click(settings.getWindow().getDecorView(), "隐私政策"));
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy page is a generic WebViewActivity, told apart only by its title extra.
        assertEquals("隐私政策", privacy.getStringExtra("title"));
    }

    @Test
    public void aboutUsOffersTheNewestRelease() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(AppDriver.click(settings.getWindow().getDecorView(), "关于我们"));
        Intent next = shadowOf(settings).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // Both storage permissions are granted before the check is clicked, so the update path
        // runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        about.findViewById(R.id.tv_checkUpdate).performClick();
        // the newest release (2.8.0) is after the app's 1.0.0: its update dialog, with its notes
        JsonObject newest = store.find("versions", "versionName", "2.8.0");
        // The backend answers the check asynchronously; requiring the 版本更新 text keeps an unrelated
        // dialog from satisfying the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && MeTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "版本更新") != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(MeTestSupport.withText(update.getWindow().getDecorView(), Store.str(newest, "updateMessage")) != null);
        // AppUpdateHelper holds the download URL in a static field, which must equal the newest
        // version record's downloadUrl.
        assertEquals(Store.str(newest, "downloadUrl"), com.albeza.albeza_v2.util.AppUpdateHelper.downloadUrl);
    }
}
