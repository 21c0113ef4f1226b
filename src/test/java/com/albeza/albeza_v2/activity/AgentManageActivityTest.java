/*
 * Drives AgentManageActivity's filter with the stub backend and user 13900000001.
 * AgentListActivity is then built from the intent the 确定 button starts, and its list is compared
 * with the Store. The expected counts come from the store's team for 8800000001, less one, and
 * from its subAgents. The first load is expected to show at most 10 rows. The last test reaches
 * the add wizard's step 1 through 开设下级 and checks what that step keeps for step 2.
 */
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
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.rpc.AgentListData;
import stubserver.Store;

/** The old agent management, its filter and the agent list over gRPC (AgentApi). */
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
        // The default choice asks for the whole team, which is passed on as has_child set to true.
        assertTrue(all.getBooleanExtra("has_child", false));

        ListView rows = list(all);
        // One fewer than store.team returns, compared with at most 10 rows on the first load.
        int team = store.team("8800000001").size() - 1;
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == Math.min(team, 10)));
        AgentListData.AgentItem first = (AgentListData.AgentItem) rows.getAdapter().getItem(0);
        // The first row's name must match the store's record for that row's own agent id,
        // whichever agent comes first.
        assertEquals(Store.str(store.agent(first.agentId), "agentName"), first.agentName);
    }

    @Test
    public void directSubsOnlyAndByName() {
        AgentManageActivity manage = Robolectric.buildActivity(AgentManageActivity.class).setup().get();
        RadioGroup group = manage.findViewById(R.id.radio_group);
        // rb_no_child limits the list to direct sub-agents, counted from store.subAgents.
        group.check(R.id.rb_no_child);
        assertTrue(AppDriver.click(manage.getWindow().getDecorView(), "确定"));
        ListView direct = list(shadowOf(manage).getNextStartedActivity());
        int subs = store.subAgents("8800000001").size();
        assertTrue(waitFor(() -> direct.getAdapter() != null && direct.getAdapter().getCount() == Math.min(subs, 10)));

        ((LabelEditText) manage.findViewById(R.id.agent_name)).getEditText().setText("杭州");
        group.check(R.id.rb_has_child);
        assertTrue(AppDriver.click(manage.getWindow().getDecorView(), "确定"));
        ListView named = list(shadowOf(manage).getNextStartedActivity());
        // The name filter runs over the whole team, so the expected count is every team member
        // whose name contains 杭州. The hits > 0 check keeps the test from passing on an empty list.
        long hits = store.team("8800000001").stream().filter(a -> Store.str(a, "agentName").contains("杭州")).count();
        assertTrue(hits > 0);
        assertTrue(waitFor(() -> named.getAdapter() != null && named.getAdapter().getCount() == hits));
    }

    /**
     * 开设下级 opens the add wizard (for an agent with the right-share entrance, as the main screen's
     * query keeps it); step 1's form and area go on to step 2 in the wizard's stored data.
     */
    @Test
    public void openSubordinateFillsStepOneForTheWizard() {
        MerchantTestSupport.signIn(store, "13900000012");
        // The flag is set from 8800000001's rightShare in the store, as the main screen's query
        // would set it, so that 开设下级 opens the wizard.
        UserInfo.getInstance().setRightShareActivity(Store.bool(store.agent("8800000001"), "rightShare"));
        AgentManageActivity manage = Robolectric.buildActivity(AgentManageActivity.class).setup().get();
        assertTrue(AppDriver.click(manage.getWindow().getDecorView(), "开设下级"));
        AgentAddStep1 step1 = Robolectric.buildActivity(AgentAddStep1.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        int[] ids = {R.id.et_merchant_name, R.id.et_phone, R.id.et_email, R.id.et_people_name, R.id.et_area, R.id.et_sale_name};
        String[] values = {"西湖新代理", "13700002222", "agent@example.com", "赵六", "科技路1号", "销售甲"};
        for (int i = 0; i < ids.length; i++) ((LabelEditText) step1.findViewById(ids[i])).setEditContent(values[i]);
        assertTrue(AppDriver.click(step1.getWindow().getDecorView(), "下一步"));
        // The six fields alone are not enough; an address is still required.
        assertEquals("请选择代理商地址", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.click(step1.getWindow().getDecorView(), "省/市/区"));
        // Confirming the picker unmoved takes its first entries, which is why the area kept below
        // is 东城区.
        assertTrue(AppDriver.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定"));
        assertTrue(AppDriver.click(step1.getWindow().getDecorView(), "下一步"));
        assertEquals(AgentAddStep2.class.getName(), shadowOf(step1).getNextStartedActivity().getComponent().getClassName());
        // Step 1's fields reach step 2 through ShareDataStore, so the kept phone, address and area
        // are read from there.
        AgentAddInfo info = ShareDataStore.getAgentAddInfo();
        assertEquals("13700002222", info.getPhone());
        assertEquals("科技路1号", info.getAddress());
        assertEquals("东城区", info.getArea());
    }
}
