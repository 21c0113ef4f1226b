/*
 * Robolectric test of MerchantSummaryAct opened with queryScope ALL. It waits for the
 * product-summary fragment to show a total of 12, lays out that fragment's list and checks the
 * team row. It then turns the ViewPager to its second page and waits for the agent fragment's list
 * to hold 6 rows. The first of those rows must show its agent's name and the merchant count that
 * the store gives for that agent. The helper agents returns null until the agent fragment, its
 * list and its adapter all exist, which lets waitFor poll it. Before each test a fresh stub
 * backend is started and a user is signed in by phone; the backend is stopped after each test.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import static com.albeza.albeza_v2.DashTestSupport.fragmentView;
import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static com.albeza.albeza_v2.DashTestSupport.withText;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.mvp.ui.fragment.data.AgentSummaryFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.data.ProductSummaryFragment;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * The merchant summary by team and business product (merchant/merchantSummary), and by agent
 * (merchant/countByDirectAgent).
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantSummaryActTest {

    /**
     * Read by the test to work out the expected merchant count of one agent.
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
    public void showsTheTeamsMerchantsByTeam() throws Exception {
        // The scope travels as an intent extra, and the class name is set so that the intent names
        // this activity.
        Intent open = new Intent().putExtra("queryScope", "ALL");
        open.setClassName(RuntimeEnvironment.getApplication(), MerchantSummaryAct.class.getName());
        MerchantSummaryAct act = Robolectric.buildActivity(MerchantSummaryAct.class, open).setup().get();
        // Both parts are checked on every poll: fragmentView is null until the fragment is
        // attached, and the total reads 12 only after the summary has loaded.
        waitFor(() -> fragmentView(act, ProductSummaryFragment.class) != null && "12".contentEquals(
                ((TextView) fragmentView(act, ProductSummaryFragment.class).findViewById(R.id.tv_total_agent)).getText()));
        RecyclerView groups = fragmentView(act, ProductSummaryFragment.class).findViewById(R.id.listView);
        // The list is laid out at a fixed size so that its rows exist as child views for withText.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1920);
        // One team, 华东团队: 12 merchants, 7 of them activated.
        assertNotNull(withText(groups, "华东团队"));
        assertNotNull(withText(groups, "7"));
        assertNotNull(withText(groups, "5"));

        // The agent tab (merchant/countByDirectAgent): one row an agent with merchants of its own.
        ((ViewPager) act.findViewById(R.id.viewpager)).setCurrentItem(1);
        // agents(act) is checked for null before its count is read, because the fragment or its
        // adapter may not be ready when polling starts.
        waitFor(() -> agents(act) != null && agents(act).getAdapter().getItemCount() == 6);
        RecyclerView agents = agents(act);
        agents.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        agents.layout(0, 0, 1080, 1920);
        // Child 0 is the first row shown once layout has run.
        View first = agents.getChildAt(0);
        assertNotNull(withText(first, "华东一级代理"));
        // The expected number is how many merchants the store holds with agentNo 8800000001, so
        // the row has to count that agent's own merchants.
        assertNotNull(withText(first, String.valueOf(store.where("merchants",
                m -> "8800000001".equals(Store.str(m, "agentNo"))).size())));
    }

    /**
     * Returns the agent tab's list only when the fragment view, the list and its adapter all
     * exist, and null otherwise. waitFor can therefore call it again and again, and a caller can
     * use getAdapter() without another check.
     */
    private static RecyclerView agents(MerchantSummaryAct act) {
        View root = fragmentView(act, AgentSummaryFragment.class);
        RecyclerView list = root == null ? null : root.findViewById(R.id.listView);
        return list == null || list.getAdapter() == null ? null : list;
    }
}
