/*
 * Runs SaleCenterFragment and its twin FragmentSaleCenter in a bare FragmentActivity against the
 * backend setUp starts. setUp signs in and adds the agent's top-agent number and level. The show
 * helper commits each fragment synchronously and returns its view, so tests can grab widgets at
 * once and then wait for the asynchronous loads: merchant count, trade total, advert banner and
 * entry grid. The last test rewrites the saved agent between two shows to see how a second
 * fragment handles an agent the server rejects.
 */
package com.albeza.albeza_v2.fragment;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.ShopInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.view.CustomDisplayView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.pulltorefresh.PullToRefreshScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * The old sales centre (SaleCenterFragment, the tab of the old MainActivity, and its unopened
 * twin FragmentSaleCenter) for the signed-in top agent 8800000001.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleCenterFragmentTest {

    /**
     * Kept so a test can read seeded records, such as the survey order, straight from the backend.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
        // What the login also keeps of the agent, and the notice total sends.
        UserInfo.getInstance().setOneAgentNo("8800000001");
        UserInfo.getInstance().setAgentLevel("1");
        // saveUserInfo comes after both setters, so what it stores carries the agent number and
        // level.
        UserInfo.saveUserInfo();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private static View show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view before returning, so getView is not
        // null here.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static List<String> entries(GridView grid) {
        List<String> names = new ArrayList<>();
        // Casts each adapter item to ShopInfo and collects its name in adapter order.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((ShopInfo) grid.getAdapter().getItem(i)).getName());
        return names;
    }

    @Test
    public void showsTheTeamsFiguresAdvertsAndEntries() {
        View root = show(new SaleCenterFragment());
        TextView merchants = root.findViewById(R.id.tv_myBis_count);
        TextView trades = root.findViewById(R.id.tv_todayTrade_count);
        GridView grid = root.findViewById(R.id.gv_shop);
        RelativeLayout adv = root.findViewById(R.id.rl_adv);
        // The team's 12 merchants, the business day's successful trades, then the two adverts on show.
        assertTrue(waitFor(() -> "12".equals(merchants.getText().toString())));
        // Read without waiting: the trade total is expected to be set by the time the merchant
        // count shows.
        assertEquals("999.00", trades.getText().toString());
        // The banner is taken as the last child of rl_adv.
        CustomDisplayView banner = (CustomDisplayView) adv.getChildAt(adv.getChildCount() - 1);
        assertTrue(waitFor(() -> banner.getDisPager().getAdapter().getCount() == 2));
        assertEquals(View.VISIBLE, adv.getVisibility());
        // The five fixed entries, then 调单管理 (a survey order waits), 三方数据 and 拓展代理.
        assertTrue(waitFor(() -> grid.getAdapter().getCount() == 8));
        assertTrue(entries(grid).containsAll(java.util.Arrays.asList("调单管理", "三方数据", "拓展代理")));
        // Status 0 is the waiting order that brings in 调单管理, and showing the screen leaves it
        // unchanged in the store.
        assertEquals("0", Store.str(store.find("surveyOrders", "agentNo", "8800000001"), "status"));
    }

    @Test
    public void firstAdvertsDotIsCheckedAlsoAfterARefresh() {
        View root = show(new SaleCenterFragment());
        RelativeLayout adv = root.findViewById(R.id.rl_adv);
        CustomDisplayView banner = (CustomDisplayView) adv.getChildAt(adv.getChildCount() - 1);
        RadioGroup dots = banner.findViewById(R.id.vp_radiogroup);
        assertTrue(waitFor(() -> banner.getDisPager().getAdapter().getCount() == 2));
        // The first dot starts checked once both adverts load.
        assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());
        // a refresh pulled while the second advert is on show
        banner.getDisPager().setCurrentItem(1);
        ((PullToRefreshScrollView) root.findViewById(R.id.pull_refresh_scroll_view)).setRefreshing();
        // Although item 1 was current when the refresh began, the dot for the first advert must be
        // checked again once the banner reloads.
        assertTrue(waitFor(() -> ((RadioButton) dots.getChildAt(0)).isChecked()));
    }

    @Test
    public void twinShowsTheSameAndAnUnknownAgentGetsTheServersMessage() {
        View root = show(new FragmentSaleCenter());
        GridView grid = root.findViewById(R.id.gv_shop);
        TextView merchants = root.findViewById(R.id.tv_myBis_count);
        // The twin is held to the same figures as the first test: 12 merchants and 8 entries.
        assertTrue(waitFor(() -> "12".equals(merchants.getText().toString()) && grid.getAdapter().getCount() == 8));

        // The saved user's agent becomes a number the backend does not know, and the save lets the
        // next fragment read it.
        UserInfo.getUserInfo2SP().setAgentNo("8899999999");
        UserInfo.saveUserInfo();
        View other = show(new SaleCenterFragment());
        assertTrue(waitFor(() -> "代理商不存在".equals(ShadowToast.getTextOfLatestToast())));
        // On that error the count field stays empty rather than showing a number.
        assertEquals("", ((TextView) other.findViewById(R.id.tv_myBis_count)).getText().toString());
        // Without an agent the status query fails (调单管理 comes plain) and no team sees three-party
        // data: 拓展代理 but no 三方数据.
        GridView otherGrid = other.findViewById(R.id.gv_shop);
        // Seven entries: the five fixed ones plus 调单管理 and 拓展代理.
        assertTrue(waitFor(() -> otherGrid.getAdapter().getCount() == 7));
        assertTrue(!entries(otherGrid).contains("三方数据"));
    }
}
