/*
 * Drives the device management screen under Robolectric against a stub backend. Each test signs
 * in, submits DeviceManageActivity's filter and builds a DeviceListActivity from the intent that
 * 查询 starts. It then checks the listed rows against counts computed from the store's terminals.
 * Row actions (recall, issue) are reached by scrolling the row to the top, clicking its button and
 * confirming in the latest popup window. Results are read from the toast and from the store's
 * terminal rows. The backend is started before and stopped after each test.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.AppDriver.click;
import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.adapter.DeviceListAdapter;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import stubserver.Store;

/** The old device management: its filter, the team's devices, the ones it may issue, a recall. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageActivityTest {

    /**
     * Handle on the stub backend's data: used both to compute the expected list sizes and to check
     * what a recall or issue wrote.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Signs in as the user the store holds under this phone number; the second test signs in
        // again as another user on top of this one.
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /** Lets a frame lay out what the last step showed. */
    private static void frame() {
        // Runs main-looper work scheduled within the next 100 ms, so a setSelection relayout or a
        // click's popup exists before the next lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void filterListsTheTeamsDevicesAndRecallsOne() {
        DeviceManageActivity manage = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        assertTrue(click(manage.getWindow().getDecorView(), "查询"));
        // Pops the intent 查询 started; the list screen is built from it so it gets whatever filter
        // the form put in the extras.
        Intent query = shadowOf(manage).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), query.getComponent().getClassName());

        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, query).setup().get();
        ListView all = list.findViewById(R.id.lv_all);
        ListView issue = list.findViewById(R.id.lv_can_issue);
        Set<String> team = new HashSet<>();
        store.team("8800000001").forEach(a -> team.add(Store.str(a, "agentNo")));
        // Terminals held by any member of the team, e.g. 12 held means the list is expected to
        // show min(12, 10) = 10 rows.
        int held = store.where("terminals", t -> team.contains(Store.str(t, "agentNo"))).size();
        // waitFor polls until the asynchronous loads fill both adapters; asserting its result
        // makes a timeout fail here.
        assertTrue(waitFor(() -> all.getAdapter().getCount() == Math.min(held, 10) && issue.getAdapter().getCount() == 1));
        // The agent's one unbound device is the one it may issue.
        assertEquals("SN0000000003", ((DeviceListAdapter) issue.getAdapter()).getDevice(0).getSN());

        // A lower agent's unbound device is recalled through its row and the popup's confirm.
        DeviceListAdapter rows = (DeviceListAdapter) all.getAdapter();
        int at = 0;
        while (!"SN0000000005".equals(rows.getDevice(at).getSN())) at++;
        all.setSelection(at);
        frame();
        assertTrue(click(all.getChildAt(0), "机具回收"));
        frame();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppDriver.texts(popup).contains("机具回收"));
        assertTrue(click(popup, "确定"));
        assertTrue(waitFor(() -> "回收成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the recall the terminal belongs to the signed-in top agent again.
        assertEquals("8800000001", Store.str(store.find("terminals", "sn", "SN0000000005"), "agentNo"));

        // 可分配 lists the team's unbound devices, the ones it may still hand out.
        assertTrue(click(manage.getWindow().getDecorView(), "可分配"));
        // 可分配 only changes the filter; 查询 must be clicked again to start a new list with it.
        assertTrue(click(manage.getWindow().getDecorView(), "查询"));
        ListView free = Robolectric.buildActivity(DeviceListActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get().findViewById(R.id.lv_all);
        // Team terminals with an empty merchantNo; requiring more than zero keeps the count check
        // from passing on two empty lists.
        int unbound = store.where("terminals", t -> team.contains(Store.str(t, "agentNo")) && Store.str(t, "merchantNo").isEmpty()).size();
        assertTrue(unbound > 0 && waitFor(() -> free.getAdapter().getCount() == unbound));

        // After 重置, a 16-character SN (the length the field takes when it loses focus) finds its device.
        View form = manage.getWindow().getDecorView();
        assertTrue(click(form, "重置"));
        EditText sn = ((LabelEditText) manage.findViewById(R.id.et_sn)).getEditText();
        // Focus is put on the SN field first, so moving it to the agent-name field afterwards
        // makes the SN field lose focus.
        sn.requestFocus();
        sn.setText("SN20240612000006");
        ((LabelEditText) manage.findViewById(R.id.et_agent_name)).getEditText().requestFocus();
        assertTrue(click(form, "查询"));
        DeviceListAdapter found = (DeviceListAdapter) ((ListView) Robolectric.buildActivity(DeviceListActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get().findViewById(R.id.lv_all)).getAdapter();
        assertTrue(waitFor(() -> found.getCount() == 1 && "SN20240612000006".equals(found.getDevice(0).getSN())));

        // An agent's name (苏州) lists only the devices that agent holds.
        assertTrue(click(form, "重置"));
        ((LabelEditText) manage.findViewById(R.id.et_agent_name)).setEditContent("苏州");
        assertTrue(click(form, "查询"));
        DeviceListAdapter suzhou = (DeviceListAdapter) ((ListView) Robolectric.buildActivity(DeviceListActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get().findViewById(R.id.lv_all)).getAdapter();
        // Expected rows are exactly the terminals of agent 8800000003, and the first row must
        // carry that agent's name.
        int held3 = store.where("terminals", t -> "8800000003".equals(Store.str(t, "agentNo"))).size();
        assertTrue(waitFor(() -> suzhou.getCount() == held3 && "苏州二级代理".equals(suzhou.getDevice(0).getAgentName())));
    }

    /** The top agent's user of another manage role (shown 设备管理 on 我的) issues its free device to a sub-agent. */
    @Test
    public void issuesADeviceToASubAgent() {
        // Replaces the user from setUp with the one whose role shows 设备管理.
        MerchantTestSupport.signIn(store, "13900000012");
        DeviceManageActivity manage = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        assertTrue(click(manage.getWindow().getDecorView(), "查询"));
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        ListView all = list.findViewById(R.id.lv_all);
        assertTrue(waitFor(() -> all.getAdapter().getCount() > 0));
        DeviceListAdapter rows = (DeviceListAdapter) all.getAdapter();
        int at = 0;
        while (!"SN0000000003".equals(rows.getDevice(at).getSN())) at++;
        all.setSelection(at);
        frame();
        assertTrue(click(all.getChildAt(0), "机具下发"));
        frame();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(click(popup, "请选择代理商"));
        // The agent picker is started by the list screen, so its intent is taken from the list's
        // shadow, not the form's.
        Intent pick = shadowOf(list).getNextStartedActivity();
        AgentQueryActivity agents = Robolectric.buildActivity(AgentQueryActivity.class, pick).setup().get();
        ListView subs = agents.findViewById(R.id.lv_query_content);
        assertTrue(waitFor(() -> subs.getAdapter().getCount() > 0));
        // Clicks row 0 with a freshly inflated view; the selection becomes AgentQueryActivity's
        // result intent.
        subs.performItemClick(subs.getAdapter().getView(0, null, subs), 0, 0);
        // Robolectric does not deliver activity results by itself, so the picker's code and intent
        // are handed back to the list screen by hand.
        shadowOf(list).receiveResult(pick, shadowOf(agents).getResultCode(), shadowOf(agents).getResultIntent());
        String to = shadowOf(agents).getResultIntent().getStringExtra("agentNo");
        // The chosen agent must be a direct sub-agent of the signed-in top agent.
        assertEquals("8800000001", Store.str(store.agent(to), "parentNo"));
        assertTrue(click(popup, "确定"));
        assertTrue(waitFor(() -> "下发成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(to, Store.str(store.find("terminals", "sn", "SN0000000003"), "agentNo"));
    }
}
