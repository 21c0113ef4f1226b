package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.mvp.ui.act.home.AgentsTestSupport.waitFor;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.allen.library.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * J15: a sub-agent's detail, opened from the agent list with its agent number, as the signed-in
 * top agent 8800000001 sees it.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentDetailInfoActTest {

    @Before
    public void setUp() throws Exception {
        Store store = StubBackend.start();
        store.signIn(store.find("users", "phone", "13900000001"));
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private static AgentDetailInfoAct open(String agentNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentDetailInfoAct.class)
                .putExtra("agentNo", agentNo);
        return Robolectric.buildActivity(AgentDetailInfoAct.class, intent).setup().get();
    }

    @Test
    public void showsTheSubAgentsDetail() throws Exception {
        AgentDetailInfoAct act = open("8800000002");
        SuperTextView name = act.findViewById(R.id.stv_agent_name);
        waitFor(() -> "杭州二级代理".contentEquals(name.getLeftTextView().getText()));
    }

    @Test
    public void anAgentOutsideTheTeamIsRefused() throws Exception {
        // 8800000001 is the signed-in agent itself, not one below it.
        open("8800000001");
        waitFor(() -> "代理商不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
