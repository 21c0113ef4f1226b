/*
 * Checks the withdrawal-record list and its status filter, reaching the list either by building
 * the screen directly or by walking from the 我的 tab through the withdraw screen. The filter is a
 * separate activity started for a result. Robolectric does not pass results between activities by
 * itself, so each test hands the filter's result code and intent back to the records screen with
 * receiveResult. The agent's seeded records number three, one of them failed.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.mvp.ui.RxMainActivity;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The withdrawal records of the agent, all of them or filtered by status. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordActTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Each test uses the same signed-in agent, whose three seeded records both tests count on.
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void listsTheWithdrawalsAndFiltersThemByStatus() throws Exception {
        WithdrawRecordAct a = Robolectric.buildActivity(WithdrawRecordAct.class).setup().get();
        RecyclerView list = a.findViewById(R.id.listView);
        // The adapter may still be null right after setup; the wait ends once it holds all three
        // records.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // 筛选 opens the filter screen; the user ticks 失败 (status 3) and confirms
        ((TitleBar) a.findViewById(R.id.titelBar)).getRightTextView().performClick();
        // The title bar's right text is the 筛选 action, and it starts WithdrawRecordScreenAct.
        Intent screen = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawRecordScreenAct.class.getName(), screen.getComponent().getClassName());
        WithdrawRecordScreenAct filter = Robolectric.buildActivity(WithdrawRecordScreenAct.class, screen).setup().get();
        filter.findViewById(R.id.rbtn_failed).performClick();
        filter.findViewById(R.id.btn_confirm).performClick();
        // Confirming sets RESULT_OK; that code and the result intent are then fed back to the
        // records screen.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The same intent the records screen started is passed back, as a real result would arrive
        // for it.
        shadowOf(a).receiveResult(screen, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Settling after the count changes, then asserting it again, catches a list that changes
        // once more after the first reload.
        MeTestSupport.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** From 我的, an account's 提现记录 shows its title and 筛选; 提现失败 chosen there leaves the one failed record, and 重置 brings all back. */
    @Test
    public void theMeTabsRecordsAreFilteredFromTheirTitleBar() throws Exception {
        RxMainActivity main = MeTestSupport.meTab(store, "13900000001");
        View adjust = main.findViewById(R.id.rl_adjustBalance);
        // Waits for the balance block to show 66.60 before clicking in it, which marks the tab as
        // loaded.
        waitFor(() -> AppDriver.texts(adjust).contains("66.60"));
        assertTrue(AppDriver.click(adjust, "提现"));
        // AppDriver.next returns the intent the given activity started, and open turns it into a
        // running activity; the chain goes from the tab to the withdraw screen and then to the
        // records.
        Activity tx = AppDriver.open(AppDriver.next(main));
        assertTrue(AppDriver.click(tx.getWindow().getDecorView(), "提现记录"));
        Activity records = AppDriver.open(AppDriver.next(tx));
        View screen = records.getWindow().getDecorView();
        RecyclerView list = records.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(AppDriver.texts(screen).contains("提现记录"));

        assertTrue(AppDriver.click(screen, "筛选"));
        // The intent is kept so receiveResult gets the same one the records screen started.
        Intent open = AppDriver.next(records);
        Activity filter = AppDriver.open(open);
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "提现失败"));
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "确定"));
        // Hands the filter's result back by hand, as in the first test.
        shadowOf(records).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // 筛选 again, 重置, 确定: every record again
        assertTrue(AppDriver.click(screen, "筛选"));
        open = AppDriver.next(records);
        filter = AppDriver.open(open);
        // 重置 clears the chosen status, so the confirmed result lifts the filter.
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "重置"));
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "确定"));
        shadowOf(records).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 3);
    }
}
