/*
 * Tests the data tab fragment, hosted either in a bare AppCompatActivity or reached from the
 * launched main screen, against the stub backend's seeded orders, merchants, terminals and agents.
 * Filtering goes through DataScreenActivity, and through ListAgentInfoAct when an agent is picked.
 * The tests feed the filter's result straight into the fragment's onActivityResult with request
 * code 100 instead of routing it through the host. Figures are read as TextView text, the trend
 * chart's points by reflection on BroLineChart's private fields, and the explanation dialogs
 * through their WebView's last loaded data.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.data;

import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static com.albeza.albeza_v2.DashTestSupport.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.mvp.ui.act.data.DataScreenActivity;
import com.albeza.albeza_v2.mvp.ui.act.data.DataTrendActivity;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.view.BroLineChart;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.Store;

/**
 * The data tab's figures for the signed-in agent's team (order/dataCensus), narrowed by the
 * filter screen to a sub-agent, and the trend screen it opens (data/viewIncomeTrend,
 * data/viewDataTrend).
 */
@RunWith(RobolectricTestRunner.class)
public class DataFragmentTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // The merchant-side sign-in takes the store as well as the phone.
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void showsTheTeamsFiguresFiltersToAnAgentAndOpensTheTrend() throws Exception {
        // A plain AppCompatActivity hosts the fragment, so only the tab's own views are on screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DataFragment tab = DataFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its views exist before the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Marks the tab as shown, as a pager would when its page is selected.
        tab.setUserVisibleHint(true);
        // The merchant total reaching 12 marks the census as loaded; the next figures are read
        // without waiting.
        waitFor(() -> "12".equals(text(host, R.id.tv_total_merchant)));
        assertEquals("10", text(host, R.id.tv_trade_count));
        assertEquals("5", text(host, R.id.tv_total_agent));
        // Every terminal of the store is the team's (8800000001 is the top agent).
        assertEquals(String.valueOf(store.rows("terminals").size()), text(host, R.id.tv_total_device));
        // The activity counts load apart from the census, so they get their own wait.
        waitFor(() -> "(3户)".equals(text(host, R.id.tv_newHappyGiveCount)));

        // On the filter screen the user picks 杭州二级代理 (its two sub-agents come with it) and 本月, and confirms.
        assertTrue(AppDriver.click(host.findViewById(android.R.id.content), "筛选"));
        // The filter screen is started from the host activity, so the host's shadow holds the
        // intent.
        Intent screen = shadowOf(host).getNextStartedActivity();
        assertEquals(DataScreenActivity.class.getName(), screen.getComponent().getClassName());
        DataScreenActivity filter = Robolectric.buildActivity(DataScreenActivity.class, screen).setup().get();
        // hiv_select_agent starts the agent picker.
        filter.findViewById(R.id.hiv_select_agent).performClick();
        Intent pick = shadowOf(filter).getNextStartedActivity();
        ListAgentInfoAct picker = Robolectric.buildActivity(ListAgentInfoAct.class, pick).setup().get();
        RecyclerView agents = picker.findViewById(R.id.lv_content);
        // Waits for the picker to list any agent before searching, so the query filters a loaded
        // list.
        waitFor(() -> agents.getAdapter() != null && agents.getAdapter().getItemCount() > 0);
        ((SearchView) picker.findViewById(R.id.sv_searchview)).setQuery("杭州二级", true);
        // Submitting the query leaves a single match.
        waitFor(() -> agents.getAdapter().getItemCount() == 1);
        // The RecyclerView is measured and laid out by hand at 1080 by 1920, so its item views
        // exist for withText to find.
        agents.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        agents.layout(0, 0, 1080, 1920);
        // findContainingViewHolder maps the matched text view to its row; clicking that row's
        // itemView sets the picker's result.
        agents.findContainingViewHolder(withText(agents, "杭州二级代理")).itemView.performClick();
        // The picker's result goes back to the filter screen, which then shows the chosen agent.
        shadowOf(filter).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "本月"));
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "确定"));
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // Request code 100 is passed directly; the fragment gets the filter's result as if the
        // host had forwarded it.
        tab.onActivityResult(100, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Narrowed to that agent and this month, the merchant total falls from 12 to 6 and the
        // trade count from 10 to 4.
        waitFor(() -> "6".equals(text(host, R.id.tv_total_merchant)));
        assertEquals("4", text(host, R.id.tv_trade_count));
        // No merchant of the activities was added this month: the activity block goes.
        waitFor(() -> host.findViewById(R.id.ll_activity).getVisibility() == View.GONE);
        // The chosen agent's name and the visible reset link both show that the filter is active.
        assertTrue(text(host, R.id.tv_agentName).contains("杭州二级代理") && host.findViewById(R.id.tv_reset).isShown());

        // The trend icon starts DataTrendActivity, taken from the host's shadow.
        host.findViewById(R.id.iv_trend).performClick();
        Intent trend = shadowOf(host).getNextStartedActivity();
        DataTrendActivity trends = Robolectric.buildActivity(DataTrendActivity.class, trend).setup().get();
        BroLineChart income = trends.findViewById(R.id.layout_income_trend).findViewById(R.id.blc_trend);
        // Empty x labels mean the trend has not been drawn yet.
        waitFor(() -> !drawn(income, "xStrings").isEmpty());
        // The week up to the business day 2024-12-06, oldest first; 12-03: 45.20 + 60.00.
        assertEquals("12-06", drawn(income, "xStrings").get(6));
        // Index 3 is the fourth day counting the oldest as 0; the 0.001 delta absorbs double
        // rounding in the summed amounts.
        assertEquals(105.2, ((double[]) field(income, "datas"))[3], 0.001);

        // 直营数据 on the scope button: 杭州二级代理's own merchants, and no agent.
        assertTrue(AppDriver.click(host.findViewById(android.R.id.content), "全部"));
        // The scope choices open in a popup whose list is lv_data.
        ListView scopes = shadowOf(host.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_data);
        // The row view comes from the adapter's getView, so the click works without the popup
        // laying out its list; position and id are both 1, the second entry.
        scopes.performItemClick(scopes.getAdapter().getView(1, null, scopes), 1, 1);
        waitFor(() -> "2".equals(text(host, R.id.tv_total_merchant)));
        // The direct scope counts no agents, only the agent's own merchants.
        assertEquals("0", text(host, R.id.tv_total_agent));
    }

    @Test
    public void fromTheLauncherTheDataTabOpensTheTrendAndBothExplanations() throws Exception {
        // loginAs yields the intent for the signed-in main screen, and open starts it.
        Activity main = AppDriver.open(AppDriver.loginAs("13900000001"));
        AppDriver.settle(1500);
        AppDriver.dialog().findViewById(R.id.iv_close).performClick(); // the pop-up notice
        View root = main.getWindow().getDecorView();
        // Switches to the bottom tab labelled 数据.
        assertTrue(AppDriver.click(root, "数据"));
        AppDriver.settle(1000);
        // tap refuses a hidden or zero-sized view, so this also checks that the trend icon is laid
        // out on the launched screen.
        tap(root, R.id.iv_trend);
        assertEquals(DataTrendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(root, R.id.iv_question_income);
        // The income explanation's text is checked through what its dialog's web view loaded.
        assertTrue(loaded().contains("累计收入、分润收入及活动补贴数据均不包含当天的数据"));
        // 我知道了 closes this dialog, so AppDriver.dialog() below finds the next one.
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "我知道了"));
        tap(root, R.id.iv_question_data); // the explanation comes from the server (SIX_MONTH_ORDER_MARK)
        // The server's text arrives later, so AppDriver.waitFor polls until a dialog exists and
        // its page holds the text; its boolean result is asserted.
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog() != null && loaded().contains("交易量为近六个月的成功交易<br>不含退款")));
    }

    @Test
    public void eachRangesActivityGroupShowsItsHeaderAndItsCountsUnderTheirWords() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DataFragment tab = DataFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        // The first load shows three merchants under 新欢乐送, which marks the tab as ready before
        // filtering.
        waitFor(() -> "(3户)".equals(text(host, R.id.tv_newHappyGiveCount)));
        // 2024-03..04: 湖滨咖啡 (交易达标, 未达标) and 钱塘五金, both 新欢乐送 only.
        range(host, tab, "2024-03-01", "2024-04-30");
        // The narrower range drops the count to two and hides the 欢乐返 group.
        waitFor(() -> "(2户)".equals(text(host, R.id.tv_newHappyGiveCount)) && !host.findViewById(R.id.ll_happyBack).isShown());
        assertTrue(host.findViewById(R.id.iv_newHappyGive_more).isShown());
        // Each count stands under its own status's word, the four side by side.
        RecyclerView rows = host.findViewById(R.id.listView);
        // Row 0 of the list is the group header holding the status labels, row 1 its counts.
        View header = rows.getChildAt(0), counts = rows.getChildAt(1);
        int[] labels = {R.id.tv_notBegin_label, R.id.tv_examining_label, R.id.tv_unReach_label, R.id.tv_reach_label};
        int[] cells = {R.id.tv_notBegin, R.id.tv_examining, R.id.tv_unReach, R.id.tv_reach};
        // Collects each label's x; four distinct values show that no two columns share a position.
        java.util.Set<Integer> columns = new java.util.HashSet<>();
        for (int i = 0; i < 4; i++) {
            // Each count must start at the same x as its label.
            assertEquals(x(header.findViewById(labels[i])), x(counts.findViewById(cells[i])));
            columns.add(x(header.findViewById(labels[i])));
        }
        assertEquals(4, columns.size());
        // Joins label and count text, so one assert checks both the word and the number under it.
        assertEquals("未达标 1", ((TextView) header.findViewById(R.id.tv_unReach_label)).getText() + " " + ((TextView) counts.findViewById(R.id.tv_unReach)).getText());
        // 2024-05: 拱墅面馆, 欢乐返 only; then 新欢乐送 only again; then 重置: both.
        range(host, tab, "2024-05-01", "2024-05-31");
        // For this range only the 欢乐返 group has merchants, so the 新欢乐送 block is hidden.
        waitFor(() -> !host.findViewById(R.id.ll_newHappyGive).isShown());
        assertEquals("(1户)", text(host, R.id.tv_happyBackCount));
        assertTrue(host.findViewById(R.id.tv_happyBackCount).isShown() && host.findViewById(R.id.iv_happyBack_more).isShown());
        range(host, tab, "2024-03-01", "2024-04-30");
        waitFor(() -> !host.findViewById(R.id.ll_happyBack).isShown());
        assertTrue(host.findViewById(R.id.tv_newHappyGiveCount).isShown() && host.findViewById(R.id.iv_newHappyGive_more).isShown());
        // 重置 on the tab itself clears the date range without going through the filter screen.
        assertTrue(AppDriver.click(host.findViewById(android.R.id.content), "重置"));
        waitFor(() -> "(3户)".equals(text(host, R.id.tv_newHappyGiveCount)));
        // With both groups back, both 'more' arrows show.
        assertTrue(host.findViewById(R.id.iv_newHappyGive_more).isShown() && host.findViewById(R.id.iv_happyBack_more).isShown());
    }

    /** On the filter screen the user picks the start and end dates in their pickers and confirms. */
    private static void range(AppCompatActivity host, DataFragment tab, String from, String to) {
        // Each call starts a fresh filter screen from the tab's 筛选.
        assertTrue(AppDriver.click(host.findViewById(android.R.id.content), "筛选"));
        DataScreenActivity filter = Robolectric.buildActivity(DataScreenActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 2; i++) {
            // Round 0 opens the start field input_1 and sets it from `from`; round 1 opens input_2
            // and sets it from `to`.
            filter.findViewById(i == 0 ? R.id.input_1 : R.id.input_2).performClick();
            // Gives the date dialog time to appear before AppDriver.dialog() reads it.
            AppDriver.settle(100);
            // Splits a yyyy-MM-dd string; DatePicker months start at 0, so a month part of 03 is
            // passed as 2.
            String[] ymd = (i == 0 ? from : to).split("-");
            ((android.widget.DatePicker) AppDriver.dialog().findViewById(R.id.new_act_date_picker))
                    .updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            // 确定 in the date dialog writes the picked date into the field.
            assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确定"));
        }
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "确定"));
        // Request code 100 again, handed straight to the fragment.
        tab.onActivityResult(100, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /** Where a view lies across the window. */
    private static int x(View v) {
        // Only the left edge (index 0) is returned, the one value the column checks compare.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }

    /** Taps an image the screen shows with a size, as a finger does. */
    private static void tap(View root, int id) {
        View v = root.findViewById(id);
        // Fails unless the view is shown and has both a width and a height, so a tap on a view not
        // laid out is caught.
        assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        // Lets whatever the click started, such as a dialog or an activity, settle before the
        // caller checks it.
        AppDriver.settle(300);
    }

    /** What the explanation dialog on top shows in its web view. */
    private static String loaded() {
        // The explanation dialog's view with id R.id.content is a WebView.
        android.webkit.WebView web = AppDriver.dialog().findViewById(R.id.content);
        // String.valueOf turns null data into "null", so a page not yet loaded makes contains
        // return false rather than throw.
        return String.valueOf(shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    private static String text(AppCompatActivity host, int id) {
        // String.valueOf turns the CharSequence into a String, so equals against a literal works.
        return String.valueOf(((TextView) host.findViewById(id)).getText());
    }

    @SuppressWarnings("unchecked")
    private static List<String> drawn(BroLineChart chart, String name) {
        // The cast is unchecked; callers pass only the name of a List<String> field.
        return (List<String>) field(chart, name);
    }

    /** What the chart draws (it has no getters for its points). */
    private static Object field(BroLineChart chart, String name) {
        try {
            // getDeclaredField finds only fields BroLineChart declares itself, and setAccessible
            // opens private ones.
            Field f = BroLineChart.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(chart);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test with the reflection error as its
            // cause.
            throw new AssertionError(e);
        }
    }
}
