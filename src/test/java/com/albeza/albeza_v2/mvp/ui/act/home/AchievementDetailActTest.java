/*
 * Robolectric tests of AchievementDetailAct, whose ViewPager holds a day fragment and a month
 * fragment, each of which fills a ListView. The first test opens the screen with no extras and
 * reads the first day row and the first month row through the helper list. It then checks that the
 * title bar's right button starts ListAgentInfoAct. The second test passes the OFFICAL scope with
 * an agent number and checks the second day row's counts. The third passes an agent number the
 * stub does not know and waits for the toast. list returns null until a fragment's list has an
 * adapter with at least one row, so waitFor also waits for the data.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.DashTestSupport.center;
import static com.albeza.albeza_v2.DashTestSupport.fragmentView;
import static com.albeza.albeza_v2.DashTestSupport.left;
import static com.albeza.albeza_v2.DashTestSupport.row;
import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.mvp.ui.fragment.home.DayAchievementDimensionFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.MonthAchievementDimensionFragment;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The team's achievement day by day and month by month (order/achievementDetail), and the
 * direct-merchant scope the data tab passes.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementDetailActTest {

    /**
     * Starts the stub backend and signs in by phone before each test; no field keeps the store,
     * because no test reads it.
     */
    @Before
    public void setUp() throws Exception {
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void showsTheTeamsTradesOfEachDayAndMonth() throws Exception {
        AchievementDetailAct act = Robolectric.buildActivity(AchievementDetailAct.class).setup().get();
        // The day page is polled, because its rows arrive after setup() returns.
        waitFor(() -> list(act, DayAchievementDimensionFragment.class) != null);
        // 2024-12-06: one successful trade of 999.00 (the other one of the day failed).
        View day = row(list(act, DayAchievementDimensionFragment.class), 0);
        assertEquals("2024-12-06", left(day, R.id.stv_day));
        // The first argument is the failure message, so a failing run prints the cell's whole
        // text.
        assertTrue(center(day, R.id.stv_totalOrderAmount), center(day, R.id.stv_totalOrderAmount).contains("(共1笔)"));

        ((ViewPager) act.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> list(act, MonthAchievementDimensionFragment.class) != null);
        View month = row(list(act, MonthAchievementDimensionFragment.class), 0);
        assertEquals("2024-12", left(month, R.id.stv_day));
        assertTrue(center(month, R.id.stv_totalOrderAmount).contains("(共10笔)"));
        // The counts are matched with contains, so the amounts printed before them are not pinned
        // down.
        assertTrue(center(month, R.id.stv_posOrder).contains("(共6笔)"));

        // The title bar's right button opens the agent picker.
        View picker = act.findViewById(R.id.tv_right);
        // Requires the button to be shown and laid out, not only present, because performClick
        // would also work on a hidden view.
        assertTrue(picker.isShown() && picker.getHeight() > 0);
        picker.performClick();
        // getNextStartedActivity removes the started intent from the queue as it reads it, so it
        // is read once.
        assertEquals(ListAgentInfoAct.class.getName(), org.robolectric.Shadows.shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDirectScopeLeavesTheSubAgentsOut() throws Exception {
        // Scope and agent number travel as extras; with OFFICAL the trades of the sub-agents must
        // not be counted.
        Intent direct = new Intent().putExtra("queryScope", "OFFICAL").putExtra("agentNo", "8800000001");
        direct.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), AchievementDetailAct.class.getName());
        AchievementDetailAct act = Robolectric.buildActivity(AchievementDetailAct.class, direct).setup().get();
        waitFor(() -> list(act, DayAchievementDimensionFragment.class) != null);
        // 2024-12-05: the agent's own NOCARD trade of 45.00; the sub-agent's POS trade is left out.
        View day = row(list(act, DayAchievementDimensionFragment.class), 1);
        assertEquals("2024-12-05", left(day, R.id.stv_day));
        assertTrue(center(day, R.id.stv_totalOrderAmount).contains("(共1笔)"));
        // A POS count of zero shows that the sub-agent's POS trade was left out.
        assertTrue(center(day, R.id.stv_posOrder).contains("(共0笔)"));
    }

    @Test
    public void anAgentTheServerDoesNotKnowShowsItsMessage() throws Exception {
        Intent unknown = new Intent().putExtra("queryScope", "ALL").putExtra("agentNo", "8899999999");
        unknown.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), AchievementDetailAct.class.getName());
        // Only setup() is needed, because the refusal shows up as a toast rather than in the
        // activity's views.
        Robolectric.buildActivity(AchievementDetailAct.class, unknown).setup();
        // String.valueOf turns a missing toast into the text "null", so the comparison does not
        // throw before any toast has appeared.
        waitFor(() -> "代理商不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Null when the fragment view, its lv_incomelist list or the list's adapter is missing, or
     * when the adapter holds no rows.
     */
    private static ListView list(AchievementDetailAct act, Class<? extends Fragment> type) {
        View root = fragmentView(act, type);
        ListView list = root == null ? null : root.findViewById(R.id.lv_incomelist);
        return list == null || list.getAdapter() == null || list.getAdapter().getCount() == 0 ? null : list;
    }
}
