/*
 * Exercises the registration whitelist screen against the stub backend, checking both the list's
 * row count and the backend's registerWhites rows after an add or a delete. The signed-in agent
 * starts with two entries, which both tests rely on.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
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

/** The registration whitelist - list, add an ID card, delete one. */
@RunWith(RobolectricTestRunner.class)
public class RegisterWhiteListManagerActTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Both tests use the same agent, so signing in happens once per test in setUp.
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /**
     * Counts registerWhites rows whose agentNo is this agent's number, giving the backend's own
     * figure to compare with the adapter count.
     */
    private int entries() {
        return store.where("registerWhites", w -> "8800000001".equals(Store.str(w, "agentNo"))).size();
    }

    @Test
    public void addsAndDeletesWhitelistEntries() throws Exception {
        RegisterWhiteListManagerAct a = Robolectric.buildActivity(RegisterWhiteListManagerAct.class).setup().get();
        ListView list = a.findViewById(R.id.lv_register_white);
        // Two entries are seeded for this agent before any change.
        waitFor(() -> list.getAdapter().getCount() == 2);

        ((EditText) a.findViewById(R.id.et_idCardNo)).setText("11010519491231002X");
        a.findViewById(R.id.btn_add).performClick();
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The backend holds the new row as well as the list showing it.
        assertEquals(3, entries());

        // Tapping row 0 brings up a dialog whose 确定 button sends the delete.
        shadowOf(list).performItemClick(0);
        MeTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, entries());
    }

    @Test
    public void anInvalidIdCardIsNotSent() throws Exception {
        RegisterWhiteListManagerAct a = Robolectric.buildActivity(RegisterWhiteListManagerAct.class).setup().get();
        ((EditText) a.findViewById(R.id.et_idCardNo)).setText("123");
        a.findViewById(R.id.btn_add).performClick();
        // The screen refuses it with a toast.
        assertEquals("请输入有效的身份证号码", ShadowToast.getTextOfLatestToast());
        // Checked right after the click with no wait; the store still holds two entries, so no add
        // reached the backend.
        assertEquals(2, entries());
    }
}
