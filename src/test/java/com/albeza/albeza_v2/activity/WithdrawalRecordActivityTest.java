/*
 * Checks WithdrawalRecordActivity's list of profit-account movements against the backend that
 * setUp starts, after a sign-in through MeTestSupport. The test waits until the adapter holds all
 * five movements. It then inflates rows straight from the adapter with getView rather than reading
 * laid-out children, so no measure or layout pass is needed.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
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

import stubserver.Store;

/** The profit account's history (历史累计分润): profits in, withdrawals out, the balance after each. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalRecordActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void showsTheMovementsNewestFirst() throws Exception {
        WithdrawalRecordActivity a = Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_record);
        // 3 day profits and 2 profit-account withdrawals of agent 8800000001 (seed-me.json)
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        // getView(0, null, list) inflates a fresh row for position 0, the newest movement.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("分润入账", MeTestSupport.text(newest, R.id.tv_tx_typecn));
        assertEquals("120.00元", MeTestSupport.text(newest, R.id.tv_transaction_amount));
        assertEquals("余额：15230.45元", MeTestSupport.text(newest, R.id.tv_account_balance));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("提现", MeTestSupport.text(second, R.id.tv_tx_typecn));
        // The balances differ by the newest row's 120.00 profit: 15230.45 − 120.00 = 15110.45. So
        // each row shows the balance after its own movement, and the row below it holds the
        // balance before it.
        assertEquals("余额：15110.45元", MeTestSupport.text(second, R.id.tv_account_balance));
    }
}
