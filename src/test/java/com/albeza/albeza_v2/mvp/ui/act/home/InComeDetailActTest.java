/*
 * Opens InComeDetailAct signed in as agent 8800000001, checks the first row of the day tab, then
 * switches the view pager to the month tab and checks its first row there. list() returns a tab's
 * list only once it exists and has an adapter, so the waits can poll it directly.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.DashTestSupport.center;
import static com.albeza.albeza_v2.DashTestSupport.fragmentView;
import static com.albeza.albeza_v2.DashTestSupport.left;
import static com.albeza.albeza_v2.DashTestSupport.row;
import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.mvp.ui.fragment.home.DayDimensionFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.MonthDimensionFragment;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The signed-in agent's income, day by day and month by month (income/incomeDetail). */
@RunWith(RobolectricTestRunner.class)
public class InComeDetailActTest {

    @Before
    public void setUp() throws Exception {
        // signIn gets the store straight from start, since this test never reads it.
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        // Paired with the start in setUp.
        StubBackend.stop();
    }

    @Test
    public void showsTheIncomeOfEachDayAndMonth() throws Exception {
        InComeDetailAct act = Robolectric.buildActivity(InComeDetailAct.class).setup().get();
        // The day tab loads in the background; six rows are expected from the seeded income data.
        waitFor(() -> list(act, DayDimensionFragment.class) != null && list(act, DayDimensionFragment.class).getCount() == 6);
        // The business day 2024-12-06 first: 8.66 of profit share, 3.16 of it on the sub-agents' business.
        View day = row(list(act, DayDimensionFragment.class), 0);
        // Row 0 holds the first business day of the seed.
        assertEquals("2024-12-06", left(day, R.id.stv_day));
        assertEquals("8.66元", center(day, R.id.stv_totalIncome));
        // The part of the total earned on the sub-agents' business.
        assertEquals("3.16元", center(day, R.id.stv_subIncome));
        // The remainder: 8.66 minus 3.16 gives 5.50.
        assertEquals("5.50元", center(day, R.id.stv_leftIncome));

        ((ViewPager) act.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The month fragment's list appears only after the page change and its own load, so the
        // test waits again.
        waitFor(() -> list(act, MonthDimensionFragment.class) != null && list(act, MonthDimensionFragment.class).getCount() > 0);
        View month = row(list(act, MonthDimensionFragment.class), 0);
        assertEquals("2024-12", left(month, R.id.stv_day));
        // The month total, formatted with the 元 suffix like the day rows.
        assertEquals("126.66元", center(month, R.id.stv_totalIncome));
    }

    /**
     * Returns null while the fragment view, the list or the adapter is not there yet, which the
     * waits treat as not loaded.
     */
    private static ListView list(InComeDetailAct act, Class<? extends androidx.fragment.app.Fragment> type) {
        View root = fragmentView(act, type);
        ListView list = root == null ? null : root.findViewById(R.id.lv_incomelist);
        return list == null || list.getAdapter() == null ? null : list;
    }
}
