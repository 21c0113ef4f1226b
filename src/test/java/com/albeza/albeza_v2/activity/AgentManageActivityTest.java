package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.rpc.AgentListData;
import stubserver.Store;

/** J16b: the old agent management, its filter and the agent list over gRPC (AgentApi). */
@RunWith(RobolectricTestRunner.class)
public class AgentManageActivityTest {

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

    private ListView list(Intent intent) {
        AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class, intent).setup().get();
        return list.findViewById(R.id.lv_content);
    }

    @Test
    public void filterListsTheTeamAndOpensAnAgent() {
        AgentManageActivity manage = Robolectric.buildActivity(AgentManageActivity.class).setup().get();
        assertTrue(AppDriver.click(manage.getWindow().getDecorView(), "确定"));
        Intent all = shadowOf(manage).getNextStartedActivity();
        assertTrue(all.getBooleanExtra("has_child", false));

        ListView rows = list(all);
        int team = store.team("8800000001").size() - 1;
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == Math.min(team, 10)));
        AgentListData.AgentItem first = (AgentListData.AgentItem) rows.getAdapter().getItem(0);
        assertEquals(Store.str(store.agent(first.agentId), "agentName"), first.agentName);
    }

    @Test
    public void directSubsOnlyAndByName() {
        AgentManageActivity manage = Robolectric.buildActivity(AgentManageActivity.class).setup().get();
        RadioGroup group = manage.findViewById(R.id.radio_group);
        group.check(R.id.rb_no_child);
        assertTrue(AppDriver.click(manage.getWindow().getDecorView(), "确定"));
        ListView direct = list(shadowOf(manage).getNextStartedActivity());
        int subs = store.subAgents("8800000001").size();
        assertTrue(waitFor(() -> direct.getAdapter() != null && direct.getAdapter().getCount() == Math.min(subs, 10)));

        ((LabelEditText) manage.findViewById(R.id.agent_name)).getEditText().setText("杭州");
        group.check(R.id.rb_has_child);
        assertTrue(AppDriver.click(manage.getWindow().getDecorView(), "确定"));
        ListView named = list(shadowOf(manage).getNextStartedActivity());
        long hits = store.team("8800000001").stream().filter(a -> Store.str(a, "agentName").contains("杭州")).count();
        assertTrue(hits > 0);
        assertTrue(waitFor(() -> named.getAdapter() != null && named.getAdapter().getCount() == hits));
    }
}
