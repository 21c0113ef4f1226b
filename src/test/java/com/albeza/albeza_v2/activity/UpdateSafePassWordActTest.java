/*
 * Submits UpdateSafePassWordAct through the submit helper, which builds a new screen, types the
 * old and new passwords, presses save and returns the screen. One test signs in an agent whose old
 * password is accepted and checks that the stored password value changes. The other signs in
 * 13900000002: a short new password is refused first, and a full-length one is then refused
 * because that agent has no fund password set.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

import com.albeza.albeza_v2.MeTestSupport;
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

/** Changing the fund password with the old one. */
@RunWith(RobolectricTestRunner.class)
public class UpdateSafePassWordActTest {

    /**
     * Backend data read to see whether the password was stored; set in setUp.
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
     * The helper does not wait, so each caller waits for the toast or finish it expects.
     */
    private UpdateSafePassWordAct submit(String oldPass, String newPass) {
        UpdateSafePassWordAct a = Robolectric.buildActivity(UpdateSafePassWordAct.class).setup().get();
        ((EditText) a.findViewById(R.id.old_passwordView)).setText(oldPass);
        ((EditText) a.findViewById(R.id.new_passwordView)).setText(newPass);
        a.findViewById(R.id.btn_save_confirm).performClick();
        return a;
    }

    @Test
    public void changesTheFundPassword() throws Exception {
        MeTestSupport.signIn("13900000001");
        // The stored value is captured before the change and only compared for inequality
        // afterwards.
        String before = Store.str(store.agent("8800000001"), "safePasswordValue");
        UpdateSafePassWordAct a = submit("123456", "654321");
        // The screen finishes once the change is accepted, so waiting on isFinishing orders the
        // checks after the reply.
        waitFor(a::isFinishing);
        assertEquals("资金密码设置成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(before, Store.str(store.agent("8800000001"), "safePasswordValue"));
    }

    @Test
    public void shortPasswordAndAgentWithoutOneAreRefused() throws Exception {
        MeTestSupport.signIn("13900000002");
        submit("123456", "6543");
        // Asserted right after the click with no wait, so the four-digit password is refused
        // before any reply could arrive.
        assertEquals("新资金密码不能少于6位", ShadowToast.getTextOfLatestToast());

        UpdateSafePassWordAct a = submit("123456", "654321");
        waitFor(() -> "请先设置资金密码".equals(ShadowToast.getTextOfLatestToast()));
        // The refused screen stays open, and the agent's safePassword flag stays false in the
        // Store.
        assertFalse(a.isFinishing());
        assertFalse(Store.bool(store.agent("8800000002"), "safePassword"));
    }
}
