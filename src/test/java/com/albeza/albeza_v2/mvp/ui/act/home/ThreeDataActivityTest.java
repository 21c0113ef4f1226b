/*
 * Robolectric tests of the three-party data screens against the stub backend, signed in as agent
 * 13900000001. One test reads the team figures on ThreeDataActivity, follows its yesterday block
 * to ThreeDatasDetailAct, and builds that screen from the captured intent. Another opens the
 * home's title drop-down, then builds the detail screen directly to check its own drop-down and
 * its agent picker. A third opens the agent census for a month and checks the order of the
 * sub-agents. The list() helper returns null until the day fragment's list has rows, so waiting
 * for a non-null list also waits for the data.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.DashTestSupport.center;
import static com.albeza.albeza_v2.DashTestSupport.fragmentView;
import static com.albeza.albeza_v2.DashTestSupport.left;
import static com.albeza.albeza_v2.DashTestSupport.row;
import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.mvp.ui.fragment.home.DayThreeDatasDetailFragment;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The three-party data home (threeData/threeDataHome) for the signed-in agent's team, and
 * from its day block the day-by-day detail (threeDataDetail).
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDataActivityTest {

    @Before
    public void setUp() throws Exception {
        // start() returns the stub's store, which signIn uses to sign in the user with that phone.
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void showsTheTeamsFiguresAndTheDayDetail() throws Exception {
        ThreeDataActivity act = Robolectric.buildActivity(ThreeDataActivity.class).setup().get();
        // The figures load asynchronously; once the merchant count shows 12 the test treats the
        // screen as loaded and reads the other figures without waiting.
        waitFor(() -> "12".equals(center(act.getWindow().getDecorView(), R.id.stv_merchant)));
        View screen = act.getWindow().getDecorView();
        // center() reads the centre text of the labelled view with that id.
        assertEquals("6", center(screen, R.id.stv_agent));
        assertEquals("10", center(screen, R.id.stv_count));
        // The day before the business day (2024-12-05): 310.20 + 45.00.
        assertTrue(((TextView) act.findViewById(R.id.tv_yesterday_trans)).getText().toString().contains("355.2"));

        act.findViewById(R.id.ctl_yesterday).performClick();
        // Robolectric records the started activity instead of launching it, so the detail screen
        // is built from this intent by hand.
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ThreeDatasDetailAct.class.getName(), detail.getComponent().getClassName());
        ThreeDatasDetailAct days = Robolectric.buildActivity(ThreeDatasDetailAct.class, detail).setup().get();
        waitFor(() -> list(days) != null);
        // row() gets the bound view for position 0 of the detail list.
        View first = row(list(days), 0);
        assertEquals("2024-12-06", left(first, R.id.stv_day));
        // The day total carries the order count in brackets; this day has one order.
        assertTrue(center(first, R.id.stv_totalOrderAmount).contains("(共1笔)"));
    }

    @Test
    public void theTitleDropDownPicksATeamAndTheRightButtonAnAgent() throws Exception {
        ThreeDataActivity act = Robolectric.buildActivity(ThreeDataActivity.class).setup().get();
        waitFor(() -> "12".equals(center(act.getWindow().getDecorView(), R.id.stv_merchant)));
        // AppDriver.click finds a view by its text and reports whether it clicked one.
        assertTrue(AppDriver.click(act.getWindow().getDecorView(), "数据明细"));
        View drop = shadowOf(act.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's texts are passed as the failure message, so a failed check shows what the
        // drop-down actually held.
        assertTrue(AppDriver.texts(drop).toString(), AppDriver.texts(drop).containsAll(java.util.Arrays.asList("全部", "注：筛选不对代理商生效")));

        // The details' own title drop-down and agent picker, on the same team list.
        Intent day = new Intent(act, ThreeDatasDetailAct.class).putExtra("intent_flag", "day");
        // This detail screen is built from a hand-made intent with intent_flag "day", not from the
        // home's click.
        ThreeDatasDetailAct days = Robolectric.buildActivity(ThreeDatasDetailAct.class, day).setup().get();
        waitFor(() -> list(days) != null);
        assertTrue(AppDriver.click(days.getWindow().getDecorView(), "全部明细"));
        PopupWindow teams = shadowOf(days.getApplication()).getLatestPopupWindow();
        assertTrue(teams.isShowing() && AppDriver.texts(teams.getContentView()).contains("全部"));
        // Dismissed so the team popup is closed before the picker is clicked.
        teams.dismiss();
        View picker = days.findViewById(R.id.tv_right);
        // isShown and a non-zero height check that the picker is visible and laid out, not merely
        // present in the layout.
        assertTrue(picker.isShown() && picker.getHeight() > 0);
        picker.performClick();
        // The right-hand button opens the agent list screen.
        assertEquals(ListAgentInfoAct.class.getName(), shadowOf(days).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAgentCensusRanksTheSubAgentsByTradeAmount() throws Exception {
        Intent census = new Intent().putExtra("data_scope_tag", "2024-12").putExtra("time_unit", "month");
        // The census screen is opened on its own, with the month (2024-12) and unit ("month") as
        // extras.
        census.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), ThreeDatasAgentCensusAct.class.getName());
        ThreeDatasAgentCensusAct act = Robolectric.buildActivity(ThreeDatasAgentCensusAct.class, census).setup().get();
        RecyclerView list = act.findViewById(R.id.listView);
        // Three sub-agents are expected in the census list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Measuring and laying out the list at 1080x1920 makes it create its child rows, so
        // getChildAt can reach both the first and the third.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // 杭州二级代理's team traded 3828.20 in 2024-12, 苏州二级代理 516.00, 南京二级代理 nothing.
        assertEquals("杭州二级代理", left(list.getChildAt(0), R.id.stv_day));
        // The sub-agent with no trades in the month ranks last, at index 2.
        assertEquals("南京二级代理", left(list.getChildAt(2), R.id.stv_day));
    }

    private static ListView list(ThreeDatasDetailAct act) {
        // fragmentView returns the day fragment's root view, or null while the fragment has none.
        View root = fragmentView(act, DayThreeDatasDetailFragment.class);
        ListView list = root == null ? null : root.findViewById(R.id.lv_incomelist);
        // An absent list, a missing adapter and an empty adapter all give null, so callers can
        // wait on one condition.
        return list == null || list.getAdapter() == null || list.getAdapter().getCount() == 0 ? null : list;
    }
}
