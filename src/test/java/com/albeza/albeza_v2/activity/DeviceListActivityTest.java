/*
 * Drives device management. The DeviceManageActivity query leads to the device list, whose 可下发 tab
 * is filtered by SN range, ticked and issued to an agent picked in AgentQueryActivity, and the
 * Store's terminals row is checked afterwards. Other tests open a row's action popup and cancel
 * it, check the colour of an assigned device, and fill the query from the type and activity
 * pickers. Popups are found through the application's latest PopupWindow. frame() idles the main
 * looper between steps so that popups and rows are laid out before they are touched.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.AppDriver.click;
import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.adapter.DeviceListAdapter;
import com.albeza.albeza_v2.model.DeviceInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.Store;

/** Issuing a device to a lower agent picked in AgentQueryActivity; the type and activity pickers of the filter. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest {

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

    /** Lets a frame lay out what the last step showed. */
    private static void frame() {
        // Idling the main looper for 100 ms runs posted layout work; without it, popups and list
        // children may not exist yet or may have no size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void issuesADeviceToThePickedAgent() {
        DeviceManageActivity manage = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        assertTrue(click(manage.getWindow().getDecorView(), "查询"));
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        View screen = list.getWindow().getDecorView();
        ListView all = list.findViewById(R.id.lv_all);
        ListView issue = list.findViewById(R.id.lv_can_issue);
        DeviceListAdapter issuable = (DeviceListAdapter) issue.getAdapter();
        // Waits for both the full list and the issuable tab with its single row.
        assertTrue(waitFor(() -> all.getAdapter().getCount() > 0 && issuable.getCount() == 1));
        DeviceListAdapter rows = (DeviceListAdapter) all.getAdapter();
        int at = 0;
        while (!"SN0000000003".equals(rows.getDevice(at).getSN())) at++;
        // The item click starts the detail screen, which must show the same SN.
        all.performItemClick(null, at, at);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("SN0000000003", ((LeftRightText) detail.findViewById(R.id.lrv_device_sn)).getRightText());

        // The 可下发 tab (it reloads its one row): its title-bar filter takes an SN range through the range popup;
        // a range that leaves SN0000000003 out empties the list, one that holds it shows it again.
        DeviceInfo[] shown = {issuable.getDevice(0)};
        assertTrue(click(screen, "可下发"));
        assertTrue(waitFor(() -> issuable.getCount() == 1 && issuable.getDevice(0) != shown[0]));
        frame();
        // tv_right is the title bar's right-hand action, here the filter that opens the range
        // popup.
        list.findViewById(R.id.tv_right).performClick();
        frame();
        // The range popup comes from the application shadow, and the same content view is filled
        // again for the second filter below.
        View range = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((LabelEditText) range.findViewById(R.id.et_start_sn)).setEditContent("SN0000000004");
        ((LabelEditText) range.findViewById(R.id.et_end_sn)).setEditContent("SN0000000009");
        assertTrue(click(range, "确定"));
        // SN0000000003 lies outside the range SN0000000004 to SN0000000009, so the tab becomes
        // empty.
        assertTrue(waitFor(() -> issuable.getCount() == 0));
        frame();
        list.findViewById(R.id.tv_right).performClick();
        frame();
        ((LabelEditText) range.findViewById(R.id.et_start_sn)).setEditContent("SN0000000001");
        ((LabelEditText) range.findViewById(R.id.et_end_sn)).setEditContent("SN0000000009");
        assertTrue(click(range, "确定"));
        // The range SN0000000001 to SN0000000009 includes SN0000000003, so it comes back as the
        // only row.
        assertTrue(waitFor(() -> issuable.getCount() == 1 && "SN0000000003".equals(issuable.getDevice(0).getSN())));
        frame();

        // Its one row ticked, 下发 opens the issue popup, which wants an agent first.
        issue.getChildAt(0).findViewById(R.id.iv_select).performClick();
        assertEquals("已选择1个", ((TextView) list.findViewById(R.id.tv_selectTip)).getText().toString());
        assertTrue(click(screen, "下发"));
        frame();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(AppDriver.texts(popup).containsAll(Arrays.asList("机具数量", "1个", "代理商", "请选择代理商")));
        assertTrue(click(popup, "确定"));
        // 确定 with no agent chosen is refused with a toast.
        assertEquals("请选择代理商", ShadowToast.getTextOfLatestToast());

        assertTrue(AppDriver.click(popup, "请选择代理商"));
        // The agent picker is started for a result, and its Intent is used to build a real
        // AgentQueryActivity.
        ShadowActivity.IntentForResult toAgents = shadowOf(list).getNextStartedActivityForResult();
        AgentQueryActivity agents = Robolectric.buildActivity(AgentQueryActivity.class, toAgents.intent).setup().get();
        // The include-lower option stays hidden when an agent is picked for issuing.
        assertEquals(View.GONE, agents.findViewById(R.id.llayout_include_lower).getVisibility());
        ListView agentRows = agents.findViewById(R.id.lv_query_content);
        assertTrue(waitFor(() -> agentRows.getAdapter().getCount() > 0));
        // Clicking the first agent sets the picker's result, which carries agentNo.
        agentRows.performItemClick(null, 0, 0);
        Intent agent = shadowOf(agents).getResultIntent();
        assertEquals("8800000002", agent.getStringExtra("agentNo"));
        // Delivers that result to the list, so the popup's next 确定 has an agent to issue to.
        shadowOf(list).receiveResult(toAgents.intent, Activity.RESULT_OK, agent);

        assertTrue(click(popup, "确定"));
        assertTrue(waitFor(() -> "下发成功".equals(ShadowToast.getTextOfLatestToast())));
        // Issuing moves the terminal to the picked agent's agentNo in the Store.
        assertEquals("8800000002", Store.str(store.find("terminals", "sn", "SN0000000003"), "agentNo"));
    }

    /** Opens the device list from 查询 and scrolls it to the device sn; returns that device's row. */
    private static View rowOf(String sn) {
        DeviceManageActivity manage = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        assertTrue(click(manage.getWindow().getDecorView(), "查询"));
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        ListView all = list.findViewById(R.id.lv_all);
        assertTrue(waitFor(() -> all.getAdapter().getCount() > 0));
        frame();
        DeviceListAdapter rows = (DeviceListAdapter) all.getAdapter();
        int at = 0;
        while (!sn.equals(rows.getDevice(at).getSN())) at++;
        // setSelection scrolls the row into view; after a frame, its child index is its position
        // minus the first visible position, so position 5 with first visible 3 is child 2.
        all.setSelection(at);
        frame();
        return all.getChildAt(at - all.getFirstVisiblePosition());
    }

    @Test
    public void cancelClosesTheRowActionPopup() {
        View row = rowOf("SN0000000003");
        // The row's 机具下发 opens its popup, and the title bar's 取消 closes it again.
        assertTrue(click(row, "机具下发"));
        frame();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // While the row popup is showing, the title bar's right text reads 取消; it is reached
        // through the row's root view.
        TextView cancel = row.getRootView().findViewById(R.id.tv_right);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void anAssignedDeviceIsShownInTheAssignedColour() {
        // SN0000000001 is bound (state "1"): its label and its colour both say 已分配.
        LeftRightText state = rowOf("SN0000000001").findViewById(R.id.lrv_device_state);
        assertEquals("已分配", state.getRightText());
        // Compares the green colour resource with the right text view's current colour, not only
        // the label.
        assertEquals(state.getResources().getColor(R.color.green), state.getRighTextView().getCurrentTextColor());
    }

    @Test
    public void typeAndActivityPickersFillTheQuery() {
        DeviceManageActivity manage = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();

        manage.findViewById(R.id.tv_device_type).performClick();
        ShadowActivity.IntentForResult toTypes = shadowOf(manage).getNextStartedActivityForResult();
        PosTypeActivity types = Robolectric.buildActivity(PosTypeActivity.class, toTypes.intent).setup().get();
        LinearLayout typeRows = types.findViewById(R.id.layout_content);
        // The hardware types of the team's terminals: 智能POS, 电签POS, 码牌.
        assertTrue(waitFor(() -> typeRows.getChildCount() == 3));
        // The third row, 码牌, returns both its name and its hp_id, HP03.
        typeRows.getChildAt(2).performClick();
        Intent type = shadowOf(types).getResultIntent();
        assertEquals("码牌", type.getStringExtra("device_type"));
        assertEquals("HP03", type.getStringExtra("hp_id"));
        shadowOf(manage).receiveResult(toTypes.intent, Activity.RESULT_OK, type);

        manage.findViewById(R.id.tv_activity_type).performClick();
        ShadowActivity.IntentForResult toActivities = shadowOf(manage).getNextStartedActivityForResult();
        ChooseActivity activities = Robolectric.buildActivity(ChooseActivity.class, toActivities.intent).setup().get();
        LinearLayout activityRows = activities.findViewById(R.id.layout_content);
        // One row for each seeded activityTypes entry.
        assertTrue(waitFor(() -> activityRows.getChildCount() == store.rows("activityTypes").size()));
        activityRows.getChildAt(2).performClick();
        Intent chosen = shadowOf(activities).getResultIntent();
        assertEquals("码牌激活返现", chosen.getStringExtra("activity_type"));
        assertEquals("B01", chosen.getStringExtra("activity_value"));
        shadowOf(manage).receiveResult(toActivities.intent, Activity.RESULT_OK, chosen);

        // Confirm starts the list with the picked codes: the hp_id rather than the type name, and
        // the activity value rather than its label.
        manage.findViewById(R.id.btn_confirm).performClick();
        Intent query = shadowOf(manage).getNextStartedActivity();
        assertEquals("HP03", query.getStringExtra("device_type"));
        assertEquals("B01", query.getStringExtra("activity_type"));
    }
}
