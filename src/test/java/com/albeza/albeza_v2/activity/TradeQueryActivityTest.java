/*
 * Follows a trade query from TradeQueryActivity into QueryResultActivity, one trade's
 * TradeDetailsActivity, the TradeCollectActivity totals and the 排序 popup; a second test checks an
 * unknown order number. Expected counts and sums are derived from the Store for the ten rows on
 * screen, so the checks follow the stub data rather than fixed figures. The amounts helper reads
 * the adapter each time it is called, so comparing its results before and after a sort shows the
 * reorder.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ListView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.QueryResult;
import com.albeza.albeza_v2.model.TradeInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** The trades of the agent's team, newest first, and one trade's details. */
@RunWith(RobolectricTestRunner.class)
public class TradeQueryActivityTest {

    /**
     * Backend data; set in setUp.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void queryListsTradesAndOpensTheDetails() {
        TradeQueryActivity query = Robolectric.buildActivity(TradeQueryActivity.class).setup().get();
        // 查询 with the filters left as they are starts the result screen, flagged trade_query.
        assertTrue(AppDriver.click(query.getWindow().getDecorView(), "查询"));
        Intent results = shadowOf(query).getNextStartedActivity();
        assertEquals("trade_query", results.getStringExtra("intent_flag"));

        QueryResultActivity list = Robolectric.buildActivity(QueryResultActivity.class, results).setup().get();
        ListView rows = list.findViewById(R.id.lv_result);
        // The team's ten successful trades (the default state), the newest first.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 10));
        // Row 0 is the newest trade; its detail intent carries the order number under trade_query.
        rows.performItemClick(null, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("T202412060001", detail.getStringExtra("trade_query"));

        TradeDetailsActivity details = Robolectric.buildActivity(TradeDetailsActivity.class, detail).setup().get();
        ListView info = details.findViewById(R.id.lv_trade_details);
        // The details load from the backend, so the test waits for a non-empty adapter.
        assertTrue(waitFor(() -> info.getAdapter() != null && info.getAdapter().getCount() > 0));
        TradeInfo first = (TradeInfo) info.getAdapter().getItem(0);
        assertEquals("T202412060001", first.getContent());
        // The stored amount is checked first so that the 金额 row below can be compared with it.
        assertEquals("999.00", Store.str(store.find("trades", "orderNo", "T202412060001"), "amount"));
        // Position 6 of the details adapter is the 金额 row; its right text must be drawn in color
        // 0xFF222222.
        LeftRightText amount = (LeftRightText) info.getAdapter().getView(6, null, info); // the 金额 row, in black
        assertEquals("金额：999.00", amount.getLeftText() + amount.getRightText());
        assertEquals(0xFF222222, amount.getRighTextView().getCurrentTextColor());

        // The collection of the same trades: by agent (btn_1, the default), then by product (btn_2).
        list.findViewById(R.id.hv_collect).performClick();
        TradeCollectActivity collect = Robolectric.buildActivity(TradeCollectActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        List<JsonObject> shown = new ArrayList<>();
        // The ten shown rows are mapped back to their Store trades by order number; the collect
        // screen must show their sum and the number of distinct agents.
        for (int i = 0; i < 10; i++) shown.add(store.find("trades", "orderNo", ((QueryResult) rows.getAdapter().getItem(i)).getOrderNumber()));
        // BigDecimal keeps two decimals when adding: 999.00 plus 1.50 gives 1000.50, which
        // toPlainString writes without exponent, matching the screen text.
        BigDecimal sum = shown.stream().map(t -> new BigDecimal(Store.str(t, "amount"))).reduce(BigDecimal.ZERO, BigDecimal::add);
        TextView count = collect.findViewById(R.id.tv_count_sum);
        TextView money = collect.findViewById(R.id.tv_money_sum);
        ListView groups = collect.findViewById(R.id.lv_content);
        long agents = shown.stream().map(t -> Store.str(t, "agentNo")).distinct().count();
        // The count reads 10笔, with one group per distinct agent.
        assertTrue(waitFor(() -> "10笔".equals(String.valueOf(count.getText())) && groups.getAdapter().getCount() == agents));
        assertEquals(sum.toPlainString() + "元", String.valueOf(money.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the first refresh ends (1 s)
        collect.findViewById(R.id.btn_2).performClick();
        // Each trade's product is its merchant's bpId; the by-product view must have one group per
        // distinct value while the count stays 10笔.
        long products = shown.stream().map(t -> Store.str(store.find("merchants", "merchantNo", Store.str(t, "merchantNo")), "bpId")).distinct().count();
        assertTrue(waitFor(() -> groups.getAdapter().getCount() == products && "10笔".equals(String.valueOf(count.getText()))));

        // 排序: the popup's rows are the sorts; 交易金额降序 lists the largest amounts first.
        List<BigDecimal> byTime = amounts(rows);
        assertTrue(AppDriver.click(list.getWindow().getDecorView(), "排序"));
        ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        // The popup's four rows are waited for, and the height check below ensures row 2 has been
        // laid out before it is clicked.
        assertTrue(waitFor(() -> sorts.getChildCount() == 4));
        TextView byAmount = (TextView) sorts.getChildAt(2);
        assertEquals("交易金额降序", String.valueOf(byAmount.getText()));
        assertTrue(byAmount.getHeight() > 0);
        sorts.performItemClick(byAmount, 2, 2);
        // Waiting until the amounts differ from the time order shows the sort has been applied.
        assertTrue(waitFor(() -> !amounts(rows).equals(byTime)));
        List<BigDecimal> sorted = new ArrayList<>(amounts(rows));
        sorted.sort(java.util.Collections.reverseOrder());
        // The list must equal its own amounts sorted descending, and its first amount must be at
        // least the largest one from before the sort.
        assertEquals(sorted, amounts(rows));
        assertTrue(sorted.get(0).compareTo(java.util.Collections.max(byTime)) >= 0);
    }

    /**
     * Reads each row's getSum as a BigDecimal so that amounts compare by value; a sum that is not
     * a number makes the BigDecimal constructor throw.
     */
    private static List<BigDecimal> amounts(ListView rows) {
        List<BigDecimal> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) out.add(new BigDecimal(((QueryResult) rows.getAdapter().getItem(i)).getSum()));
        return out;
    }

    @Test
    public void unknownTradeShowsTheServersMessage() {
        // T000 is an order number the backend does not know; the class name is set so the intent
        // targets the details screen.
        Intent detail = new Intent().putExtra("trade_query", "T000");
        detail.setClassName(RuntimeEnvironment.getApplication(), TradeDetailsActivity.class.getName());
        TradeDetailsActivity details = Robolectric.buildActivity(TradeDetailsActivity.class, detail).setup().get();
        // The backend's message comes back as a toast, and the list must stay empty.
        assertTrue(waitFor(() -> "交易不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((ListView) details.findViewById(R.id.lv_trade_details)).getAdapter().getCount());
    }
}
