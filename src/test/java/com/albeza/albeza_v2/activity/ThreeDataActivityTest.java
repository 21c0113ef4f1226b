/*
 * Builds ThreeDataActivity directly after signing in 13900000001. It checks that the totals cover
 * the whole team, that 重置 undoes both a team choice and an agent pick, and that tapping the
 * merchant total opens ThreeDataDetailAct by day. Expected totals are counted from the Store over
 * every agent that store.team returns for 8800000001, rather than fixed. Each test first waits on
 * the total's text, since the screen fills in from the backend after setup.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.library.SuperTextView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.model.DataInfo;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import stubserver.Store;

/** The old three-party data screen (only a push opens it), run from its own start. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDataActivityTest {

    /**
     * Backend data used to derive expected totals and to insert a trade; set in setUp.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Signing in before each test means every screen built below sees the same agent.
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void showsTheWholeTeamsTotals() {
        ThreeDataActivity data = Robolectric.buildActivity(ThreeDataActivity.class).setup().get();
        Set<String> team = new HashSet<>();
        // The set gathers the agentNo of each team member. Merchants and terminals are then
        // counted when their agentNo is in it, giving the numbers the screen must show.
        store.team("8800000001").forEach(a -> team.add(Store.str(a, "agentNo")));
        String merchants = String.valueOf(store.where("merchants", m -> team.contains(Store.str(m, "agentNo"))).size());
        String devices = String.valueOf(store.where("terminals", t -> team.contains(Store.str(t, "agentNo"))).size());

        TextView total = data.findViewById(R.id.tv_merchat_total);
        // The total arrives after setup, so it is waited for; the other fields are checked once it
        // is in.
        assertTrue(waitFor(() -> merchants.equals(total.getText().toString())));
        assertEquals(devices, ((TextView) data.findViewById(R.id.tv_devSumOrActMer)).getText().toString());
        // The update date is a fixed value, not today's date.
        assertEquals("最后更新日期 2024-12-06", ((TextView) data.findViewById(R.id.tv_updatetime)).getText().toString());
        assertEquals("累计交易量（元）", ((TextView) data.findViewById(R.id.tv_transSum_label)).getText().toString());
    }

    @Test
    public void resetAfterATeamAndAnAgentNamesTheWholeTeamAgain() {
        ThreeDataActivity data = Robolectric.buildActivity(ThreeDataActivity.class).setup().get();
        View screen = data.getWindow().getDecorView();
        TextView total = data.findViewById(R.id.tv_merchat_total);
        // Waiting for any total first keeps the team popup from opening before the screen's data
        // is in.
        assertTrue(waitFor(() -> !total.getText().toString().isEmpty()));
        assertTrue(AppDriver.click(screen, "数据汇总"));
        ListView teams = MeTestSupport.popup().findViewById(R.id.lv_data);
        // The popup's list holds two entries; clicking position 1 picks the second, whose name
        // 华东团队 then shows on the screen.
        assertTrue(waitFor(() -> teams.getAdapter().getCount() == 2));
        teams.performItemClick(null, 1, 1);
        assertTrue(AppDriver.texts(screen).contains("华东团队"));

        // the agent picker hands back 西湖三级代理 (as ListAgentInfoActTest picks it)
        data.findViewById(R.id.tv_right).performClick();
        // The picker is never run: receiveResult hands back RESULT_OK with agent 8800000005 as if
        // it had returned, and view_showing_agent must turn visible.
        Intent picker = shadowOf(data).getNextStartedActivity();
        shadowOf(data).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("agentNo", "8800000005").putExtra("agentName", "西湖三级代理"));
        assertTrue(waitFor(() -> data.findViewById(R.id.view_showing_agent).getVisibility() == View.VISIBLE));

        // After 重置 the label reads 数据汇总 again, and the same popup adapter must now have entry 0
        // checked and entry 1 unchecked.
        assertTrue(AppDriver.click(screen, "重置"));
        assertTrue(AppDriver.texts(screen).contains("数据汇总"));
        assertFalse(AppDriver.texts(screen).contains("华东团队"));
        assertTrue(((DataInfo) teams.getAdapter().getItem(0)).isChecked());
        assertFalse(((DataInfo) teams.getAdapter().getItem(1)).isChecked());
    }

    @Test
    public void aTotalOpensTheMonthsDetailByDay() {
        // a trade of today, so the current month (the detail's first query) has one
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // A trade dated today falls in the current month, so the detail's first query has exactly
        // this one.
        JsonObject trade = new JsonObject();
        trade.addProperty("orderNo", "T-DETAIL-1");
        trade.addProperty("agentNo", "8800000002");
        trade.addProperty("amount", "1234.50");
        trade.addProperty("status", "1");
        trade.addProperty("transTime", today + " 10:00:00");
        store.insert("trades", trade);

        ThreeDataActivity data = Robolectric.buildActivity(ThreeDataActivity.class).setup().get();
        TextView total = data.findViewById(R.id.tv_merchat_total);
        assertTrue(waitFor(() -> !total.getText().toString().isEmpty()));
        total.performClick();
        Intent next = shadowOf(data).getNextStartedActivity();
        // The detail screen is built from the intent that the total's click started.
        ThreeDataDetailAct detail = Robolectric.buildActivity(ThreeDataDetailAct.class, next).setup().get();

        ListView days = detail.findViewById(R.id.lv_threeDataRecord);
        // One day row is expected: the day of the inserted trade.
        assertTrue(waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() == 1));
        SuperTextView month = detail.findViewById(R.id.stv_transaction_total);
        // The month total shows the amount grouped as 1,234.50, while the day row shows it plain;
        // stv_data_total1 must repeat the first screen's merchant total.
        assertEquals("1,234.50", month.getLeftBottomTextView().getText().toString());
        assertEquals(total.getText().toString(), ((SuperTextView) detail.findViewById(R.id.stv_data_total1)).getLeftBottomTextView().getText().toString());
        // getView with no recycled view builds the first row fresh so its fields can be read.
        android.view.View row = days.getAdapter().getView(0, null, days);
        assertEquals(today, ((SuperTextView) row.findViewById(R.id.stv_date)).getLeftTextView().getText().toString());
        assertEquals("交易量 1234.50元", ((SuperTextView) row.findViewById(R.id.stv_day_detail)).getLeftTextView().getText().toString());
    }
}
