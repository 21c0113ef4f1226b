/*
 * Robolectric tests of ListAgentInfoAct run against a stub backend. setUp starts the stub store
 * and signs in user U1001 before any activity is built, and tearDown stops the store after each
 * test. The first test waits until the list holds the whole team of 8800000001. It then narrows
 * the list with a search, clicks the one row left and reads the agent's number, node path and name
 * from the result intent. The second test searches for a name that no agent has and waits for the
 * empty-state message.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static com.albeza.albeza_v2.DashTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The agent picker: it lists the signed-in agent's team from agentInfo/listAgentInfo, searches
 * it, and hands the chosen agent back.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAgentInfoActTest {

    /**
     * Kept so that a test can read the expected team size from the same data the screen loads.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        store.signIn(store.find("users", "userId", "U1001"));
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void searchesTheTeamAndReturnsThePickedAgent() throws Exception {
        ListAgentInfoAct act = Robolectric.buildActivity(ListAgentInfoAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.lv_content);
        // The expected count comes from the store, so agents added to the fixture change the
        // target without breaking the test.
        int team = store.team("8800000001").size();
        waitFor(() -> list.getAdapter().getItemCount() == team);

        ((SearchView) act.findViewById(R.id.sv_searchview)).setQuery("西湖", true);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A fixed 1080x1920 measure and layout makes the RecyclerView create its child views,
        // which withText needs in order to find a row by its text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = withText(list, "西湖三级代理");
        assertNotNull(row);
        // Clicks the whole row that holds the matched text, not only the text view.
        list.findContainingViewHolder(row).itemView.performClick();

        Intent result = shadowOf(act).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals("8800000005", result.getStringExtra("agentNo"));
        // The node joins agent numbers with dashes: the team's root, then the agent below it, then
        // the agent that was picked.
        assertEquals("8800000001-8800000002-8800000005", result.getStringExtra("agentNode"));
        assertEquals("西湖三级代理", result.getStringExtra("agentName"));
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyState() throws Exception {
        ListAgentInfoAct act = Robolectric.buildActivity(ListAgentInfoAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.lv_content);
        // Waits for the first load before searching, so the search filters a filled list.
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        ((SearchView) act.findViewById(R.id.sv_searchview)).setQuery("不存在的代理", true);
        // The message is looked up anywhere in the window, because it is not one of the list's
        // rows.
        waitFor(() -> withText(act.getWindow().getDecorView(), "代理商不存在，请检查输入是否有误") != null);
    }
}
