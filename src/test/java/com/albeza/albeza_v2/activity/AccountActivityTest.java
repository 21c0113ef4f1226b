/*
 * Drives AccountActivity under Robolectric against the in-process stub backend. Each test starts a
 * fresh seeded store, builds the activity and polls with waitFor until the list or a toast shows
 * the outcome. The first test checks the default load and then a date-range requery through the 确定
 * button. The second test first deletes the store's accountTrans rows for merchant 1111111, so the
 * screen's request finds nothing and the server's message appears.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.AccountInfo;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The old account screen: the account's transactions over a date range. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        // The store is kept so a test can edit the seed before building the screen; start() runs
        // after Robolectric has created the application, which the runner does before @Before.
        store = StubBackend.start();
    }

    @After
    public void tearDown() {
        // Stopping also cancels the HTTP client's calls and evicts pooled connections, so none of
        // them reach the next test's server, which may reuse the port.
        StubBackend.stop();
    }

    @Test
    public void listsTheNewestTransactionsAndRequeriesADateRange() {
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_account);
        // Every page (two rows each) of the subsidy account, newest first.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        assertEquals("2024-12-05 16:45:00", ((AccountInfo) list.getAdapter().getItem(0)).getTime());

        ((EditText) activity.findViewById(R.id.et_account_start_time)).setText("2024-12-01");
        ((EditText) activity.findViewById(R.id.et_account_end_time)).setText("2024-12-02");
        assertTrue(AppDriver.click(activity.getWindow().getDecorView(), "确定"));
        // Narrowing the range to 2024-12-01 through 2024-12-02 must leave exactly one row in place
        // of three, which shows the list was reloaded and not appended to.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        assertEquals("50.00", ((AccountInfo) list.getAdapter().getItem(0)).getIncome());
    }

    @Test
    public void anAccountTheServerDoesNotHoldShowsItsMessage() {
        // The rows are removed before the activity is built, so its very first request already
        // meets the emptied store.
        for (com.google.gson.JsonObject row : store.where("accountTrans", r -> "1111111".equals(Store.str(r, "merchantNo")))) {
            store.delete("accountTrans", row);
        }
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertTrue(waitFor(() -> "账户不存在".equals(ShadowToast.getTextOfLatestToast())));
        // Besides the toast, the list must stay empty, with a count of 0.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_account)).getAdapter().getCount());
    }
}
