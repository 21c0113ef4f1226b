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
import android.widget.TextView;

import com.albeza.albeza_v2.MerchantTestSupport;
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
 * J19: the three-party data home (threeData/threeDataHome) for the signed-in agent's team, and
 * from its day block the day-by-day detail (threeDataDetail).
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDataActivityTest {

    @Before
    public void setUp() throws Exception {
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void showsTheTeamsFiguresAndTheDayDetail() throws Exception {
        ThreeDataActivity act = Robolectric.buildActivity(ThreeDataActivity.class).setup().get();
        waitFor(() -> "12".equals(center(act.getWindow().getDecorView(), R.id.stv_merchant)));
        View screen = act.getWindow().getDecorView();
        assertEquals("6", center(screen, R.id.stv_agent));
        assertEquals("10", center(screen, R.id.stv_count));
        // The day before the business day (2024-12-05): 310.20 + 45.00.
        assertTrue(((TextView) act.findViewById(R.id.tv_yesterday_trans)).getText().toString().contains("355.2"));

        act.findViewById(R.id.ctl_yesterday).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(ThreeDatasDetailAct.class.getName(), detail.getComponent().getClassName());
        ThreeDatasDetailAct days = Robolectric.buildActivity(ThreeDatasDetailAct.class, detail).setup().get();
        waitFor(() -> list(days) != null);
        View first = row(list(days), 0);
        assertEquals("2024-12-06", left(first, R.id.stv_day));
        assertTrue(center(first, R.id.stv_totalOrderAmount).contains("(共1笔)"));
    }

    private static ListView list(ThreeDatasDetailAct act) {
        View root = fragmentView(act, DayThreeDatasDetailFragment.class);
        ListView list = root == null ? null : root.findViewById(R.id.lv_incomelist);
        return list == null || list.getAdapter() == null || list.getAdapter().getCount() == 0 ? null : list;
    }
}
