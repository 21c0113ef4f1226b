/*
 * Tests the old merchant search form together with the picker screens it opens for a result. Each
 * picker is started through startActivityForResult. The test builds the picker from the captured
 * intent, selects a row, reads the result intent and hands it back with receiveResult and
 * RESULT_OK. The 查询 button then starts QueryResultActivity with the narrowed criteria, and the
 * rows are checked against the seeded store. A malformed phone is refused before anything starts.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.MerchantInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The old merchant search's filter screen: the agent and business-product pickers it opens, and the search they narrow. */
@RunWith(RobolectricTestRunner.class)
public class MerchantQueryActivityTest {

    /**
     * Source of expected counts such as the team size and the number of business products.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The store must exist before signIn, which takes it as an argument.
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        // Stops the backend so every test starts from the seed.
        StubBackend.stop();
    }

    @Test
    public void pickedAgentAndProductNarrowTheSearch() {
        MerchantQueryActivity query = Robolectric.buildActivity(MerchantQueryActivity.class).setup().get();

        assertTrue(AppDriver.click(query.getWindow().getDecorView(), "代理商"));
        // getNextStartedActivityForResult returns the intent and request code. Only the intent is
        // needed here, both to build the picker and to answer it.
        ShadowActivity.IntentForResult toAgents = shadowOf(query).getNextStartedActivityForResult();
        AgentQueryActivity agents = Robolectric.buildActivity(AgentQueryActivity.class, toAgents.intent).setup().get();
        ListView agentRows = agents.findViewById(R.id.lv_query_content);
        // The agents below the signed-in one, by their place in the tree.
        assertTrue(waitFor(() -> agentRows.getAdapter().getCount() == store.team("8800000001").size() - 1));
        // The click listener is driven by position alone, so no row view is needed.
        agentRows.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(agents).getResultCode());
        Intent agent = shadowOf(agents).getResultIntent();
        assertEquals("杭州二级代理", agent.getStringExtra("agentName"));
        // agentNode is the chain of agent numbers from the signed-in agent down to the picked one,
        // joined by "-".
        assertEquals("8800000001-8800000002", agent.getStringExtra("agentNode"));
        // Without this hand-off, the form would search with no agent.
        shadowOf(query).receiveResult(toAgents.intent, Activity.RESULT_OK, agent);

        assertTrue(AppDriver.click(query.getWindow().getDecorView(), "设备类型"));
        ShadowActivity.IntentForResult toProducts = shadowOf(query).getNextStartedActivityForResult();
        DeviceTypeActivity products = Robolectric.buildActivity(DeviceTypeActivity.class, toProducts.intent).setup().get();
        // Products are added as child views of a LinearLayout instead of an adapter, so
        // getChildCount is the count to wait for.
        LinearLayout productRows = products.findViewById(R.id.layout_content);
        // The business products the team's merchants are on.
        assertTrue(waitFor(() -> productRows.getChildCount() == store.rows("businessProducts").size()));
        // The second child is BP02. Clicking it sets the result that carries both the name and the
        // id.
        productRows.getChildAt(1).performClick();
        Intent product = shadowOf(products).getResultIntent();
        assertEquals("优惠费率收单", product.getStringExtra("device_type"));
        assertEquals("BP02", product.getStringExtra("hp_id"));
        shadowOf(query).receiveResult(toProducts.intent, Activity.RESULT_OK, product);

        assertTrue(AppDriver.click(query.getWindow().getDecorView(), "查询"));
        // 查询 uses a plain start, so getNextStartedActivity returns the results intent.
        Intent results = shadowOf(query).getNextStartedActivity();
        QueryResultActivity list = Robolectric.buildActivity(QueryResultActivity.class, results).setup().get();
        ListView rows = list.findViewById(R.id.lv_result);
        // 8800000002's team on BP02: 拱墅面馆 and 滨江汽修, the newer first.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 2));
        assertEquals("M100000011", ((MerchantInfo) rows.getAdapter().getItem(0)).getNo());
        assertEquals("M100000004", ((MerchantInfo) rows.getAdapter().getItem(1)).getNo());
    }

    @Test
    public void pickedStateNarrowsTheSearch() {
        MerchantQueryActivity query = Robolectric.buildActivity(MerchantQueryActivity.class).setup().get();
        assertTrue(AppDriver.click(query.getWindow().getDecorView(), "商户状态"));
        ShadowActivity.IntentForResult toStates = shadowOf(query).getNextStartedActivityForResult();
        MerchantStateActivity states = Robolectric.buildActivity(MerchantStateActivity.class, toStates.intent).setup().get();
        // choose_view_4 is the 正常 option, returning state code "4".
        states.findViewById(R.id.choose_view_4).performClick();
        Intent state = shadowOf(states).getResultIntent();
        assertEquals("正常", state.getStringExtra("state"));
        assertEquals("4", state.getStringExtra("stateCode"));
        shadowOf(query).receiveResult(toStates.intent, Activity.RESULT_OK, state);

        assertTrue(AppDriver.click(query.getWindow().getDecorView(), "查询"));
        QueryResultActivity list = Robolectric.buildActivity(QueryResultActivity.class, shadowOf(query).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.lv_result);
        // The team's merchants whose business product is open (mbpStatus "1").
        int open = store.where("merchants", m -> "1".equals(Store.str(m, "mbpStatus"))).size();
        // At most ten rows show on the first load. With 14 open merchants the list shows 10; with
        // 6 it shows 6.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == Math.min(open, 10)));
    }

    @Test
    public void wrongPhoneIsRefused() {
        MerchantQueryActivity query = Robolectric.buildActivity(MerchantQueryActivity.class).setup().get();
        ((LabelEditText) query.findViewById(R.id.let_merchant_query_phone)).getEditText().setText("2390000000");
        assertTrue(AppDriver.click(query.getWindow().getDecorView(), "查询"));
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // A null intent proves the results screen was not started after the toast.
        assertNull(shadowOf(query).getNextStartedActivity());
    }
}
