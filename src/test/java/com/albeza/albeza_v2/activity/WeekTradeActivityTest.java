/*
 * Drives the chart screens under Robolectric against a backend that setUp starts and signs a
 * merchant into, and that tearDown stops. Each test builds one activity from an Intent whose
 * extras pick the screen's mode. It then waits with waitFor until the asynchronous load fills a
 * list or legend, and reads labels through the text helper. The first test follows a row click
 * into the intent the screen starts and builds that intent's activity itself, because Robolectric
 * only records started activities and does not launch them.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.DashTestSupport.row;
import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lecho.lib.hellocharts.view.PieChartView;

/** The chart screens: the week's profit, a day's profit by product, a day's trades by type. */
@RunWith(RobolectricTestRunner.class)
public class WeekTradeActivityTest {

    @Before
    public void setUp() throws Exception {
        // StubBackend.start runs first because its returned store is what signIn is given; every
        // test here relies on that signed-in session.
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        // Stops the backend setUp started, so each test's start is paired with one stop.
        StubBackend.stop();
    }

    @Test
    public void aDayOfTheWeeksProfitOpensItsProducts() throws Exception {
        // The intent_flag extra picks the screen's mode; week_profit makes WeekTradeActivity list
        // the profit of each day.
        Intent week = new Intent().putExtra("intent_flag", "week_profit");
        WeekTradeActivity act = Robolectric.buildActivity(WeekTradeActivity.class, week).setup().get();
        ListView days = act.findViewById(R.id.lv_content);
        // The seven days up to the business day 2024-12-06, oldest first.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() == 7);
        // row(days, 1) takes position 1, the second-oldest of the seven days.
        View dec1 = row(days, 1);
        assertEquals("2024-12-01", text(dec1, R.id.tv_hiv_leftText));
        assertEquals("88.20元", text(dec1, R.id.tv_hiv_rightText));

        // Position 1 and id 1 match the row fetched above, so the click listener receives that
        // same day.
        days.performItemClick(dec1, 1, 1);
        // Robolectric only records the start, so the recorded intent is built into
        // MyMerchantActivity by hand to carry the day across.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MyMerchantActivity.class.getName(), next.getComponent().getClassName());
        MyMerchantActivity detail = Robolectric.buildActivity(MyMerchantActivity.class, next).setup().get();
        ViewGroup legend = detail.findViewById(R.id.layout_legend);
        // Two legend children mean the day's profit, split over two products, has arrived; the
        // title and second entry are read only after that.
        waitFor(() -> legend.getChildCount() == 2);
        assertEquals("2024-12-01产品分润明细", text(detail.getWindow().getDecorView(), R.id.tv_content_title));
        assertEquals("云闪付", text(legend.getChildAt(1), R.id.tv_legend_title));
        assertEquals("28.20元", text(legend.getChildAt(1), R.id.tv_legend_value));
        // The pie has one slice per legend entry, two here.
        assertEquals(2, ((PieChartView) detail.findViewById(R.id.pie_chart)).getPieChartData().getValues().size());
    }

    @Test
    public void aDaysTradesByTypeInAmountAndCount() throws Exception {
        // OneDayTradeDetailActivity takes the day from the date extra and opens on amounts, so the
        // first legend value reads in 元.
        Intent day = new Intent().putExtra("date", "2024-12-01");
        OneDayTradeDetailActivity act = Robolectric.buildActivity(OneDayTradeDetailActivity.class, day).setup().get();
        ViewGroup legend = act.findViewById(R.id.layout_legend);
        waitFor(() -> legend.getChildCount() == 2);
        assertEquals("128.00元", text(legend.getChildAt(0), R.id.tv_legend_value));
        // No wait follows the tap, so the switch to counts must redraw the title and legend at
        // once from the data already loaded.
        act.findViewById(R.id.tv_trade_number).performClick();
        assertEquals("2024-12-01产品交易笔数", text(act.getWindow().getDecorView(), R.id.tv_content_title));
        assertEquals("1笔", text(legend.getChildAt(1), R.id.tv_legend_value));
        // The second centre text is the day's total count: 2笔 with the second type at 1笔 leaves 1笔
        // for the first type.
        assertEquals("2笔", String.valueOf(((PieChartView) act.findViewById(R.id.pie_chart_single)).getPieChartData().getCenterText2()));
    }

    @Test
    public void theCountTabTappedWhileTheDayLoadsKeepsTheScreen() throws Exception {
        Intent day = new Intent().putExtra("date", "2024-12-01");
        OneDayTradeDetailActivity act;
        // the stub answers the day's trades only after the tap
        synchronized (stubserver.StubServer.store()) {
            act = Robolectric.buildActivity(OneDayTradeDetailActivity.class, day).setup().get();
            act.findViewById(R.id.tv_trade_number).performClick();
        }
        // The legend still shows amounts, 128.00元 in its first entry, so a count tap made before
        // the data arrived does not leave the screen stuck on counts.
        ViewGroup legend = act.findViewById(R.id.layout_legend);
        waitFor(() -> legend.getChildCount() == 2);
        assertEquals("128.00元", text(legend.getChildAt(0), R.id.tv_legend_value));
    }

    @Test
    public void myMerchantsByAgentOfTheTeam() throws Exception {
        // my_merchant turns the same MyMerchantActivity used for a day's products into a chart of
        // merchants per agent, with six legend entries awaited.
        Intent mine = new Intent().putExtra("intent_flag", "my_merchant");
        MyMerchantActivity act = Robolectric.buildActivity(MyMerchantActivity.class, mine).setup().get();
        ViewGroup legend = act.findViewById(R.id.layout_legend);
        waitFor(() -> legend.getChildCount() == 6);
        assertEquals("华东一级代理", text(legend.getChildAt(0), R.id.tv_legend_title));
        assertEquals("3个", text(legend.getChildAt(0), R.id.tv_legend_value));
    }

    /**
     * A missing id or a view that is not a TextView ends the test with an exception rather than a
     * failed assertion.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
