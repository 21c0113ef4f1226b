/*
 * Tests DevicesManageAct signed in as the top agent 8800000001 against the stub backend. setUp
 * puts the agent level and an empty public data object into UserInfo before building the screen,
 * because the tabs read them. list() reads the recycler view of the first fragment, the tab of the
 * agent's own issuable devices, and own() counts that pool in the store, so list sizes can be
 * compared with store counts. filterAndPick is shared by the issue and refusal tests. The long
 * recall test chains recall, unbind and activity change on one store, so each step relies on the
 * writes of the step before.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.model.publicdata.PublicDataModel;
import com.albeza.albeza_v2.mvp.ui.act.CommonSelectViewActivity;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.mvp.ui.fragment.home.DevAllFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.DevKxfFragment;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.v2_library.view.LabelEditTextCleared;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.Store;

/**
 * The issuable devices (可下发) of the device screen, filtered by SN, one issued to a sub-agent;
 * a sub-agent's device recalled, a merchant's device unbound and a device moved to another activity.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesManageActTest {

    /**
     * Started fresh in each setUp; terminals are read from it before and after each action.
     */
    private Store store;
    /**
     * Built at the end of setUp, after UserInfo is saved, so it reads the stored level and public
     * data.
     */
    private DevicesManageAct act;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
        UserInfo.getInstance().setAgentLevel("1"); // as login stores it; the all tab reads it with the public data
        // Gives the screen a public data object before it is built; the recall test later replaces
        // it with the one the backend returns.
        UserInfo.getInstance().setPubDataBean(new PubDataInfo());
        // Persists the two values set above so the screen reads them when it starts.
        UserInfo.saveUserInfo();
        act = Robolectric.buildActivity(DevicesManageAct.class).setup().get();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /**
     * Fragment 0 is taken to be the own-devices tab, which depends on the order in which the
     * fragment manager holds the tabs.
     */
    private RecyclerView list() {
        return act.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
    }

    /**
     * Returns the root view of the tab whose fragment has the given type, or null if none is
     * added.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        return null;
    }

    /**
     * Counts the agent's terminals with an empty merchantNo; for example, after one device is
     * issued the count drops by exactly one.
     */
    private int own() {
        return store.where("terminals", t -> "8800000001".equals(Store.str(t, "agentNo")) && Store.str(t, "merchantNo").isEmpty()).size();
    }

    /** Filters the list to the SN range, ticks its one row and opens the receiver dialog. */
    private TextView filterAndPick(String sn) {
        // the title bar's filter dialog, its SN range typed
        act.findViewById(R.id.tv_right).performClick();
        // Idling runs the pending work that shows the dialog, so getLatestDialog returns the
        // filter dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Checking the labels first ensures the dialog's fields exist before they are filled.
        assertTrue(AppDriver.texts(filter.getWindow().getDecorView()).containsAll(List.of("起始机具SN号", "结束机具SN号", "活动类型")));
        ((LabelEditTextCleared) filter.findViewById(R.id.let_sn_min)).getEditText().setText(sn);
        ((LabelEditTextCleared) filter.findViewById(R.id.let_sn_max)).getEditText().setText(sn);
        filter.findViewById(R.id.btn_confirm).performClick();
        // Using the same SN as both start and end narrows the list to one row; the adapter count
        // and the laid-out child count must both be 1 before that row's checkbox can be reached.
        assertTrue(waitFor(() -> list().getAdapter().getItemCount() == 1 && list().getChildCount() == 1));
        ((CheckBox) list().getChildAt(0).findViewById(R.id.cb_dev_check)).performClick();
        // Opens the issue dialog for the ticked rows.
        act.findViewById(R.id.btn_dev_xf).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView receiver = dialog.findViewById(R.id.tv_receiver);
        receiver.performClick();
        // The receiver field starts ListAgentInfoAct for a result; the test answers it directly
        // with the sub-agent's number, name and node path.
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(ListAgentInfoAct.class.getName(), pick.getComponent().getClassName());
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("agentNo", "8800000002")
                .putExtra("agentName", "杭州二级代理").putExtra("agentNode", "8800000001-8800000002"));
        // The dialog showing the returned name proves the result reached it.
        assertEquals("杭州二级代理", receiver.getText().toString());
        // The confirm button is returned unpressed, so a caller can change the store before
        // sending.
        return dialog.findViewById(R.id.confirm);
    }

    @Test
    public void listFilterAndIssueToASubAgent() {
        // Taken before the list loads, so the first full page can be matched against the store
        // count.
        int before = own();
        assertTrue(waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == before));
        filterAndPick("SN0000000003").performClick();
        // The toast carries the count of devices issued, 1 here.
        assertTrue(waitFor(() -> "下发成功1台".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("8800000002", Store.str(store.find("terminals", "sn", "SN0000000003"), "agentNo"));
        // The issued device leaves the own pool, so own() falls by one.
        assertEquals(before - 1, own());
    }

    @Test
    public void recallUnbindAndChangeActivity() {
        // the public data, stored as the main screen stores it: the top agent may unbind (funCode030)
        new PublicDataModel(act).process(new BaseCallbacks.SimpleCallback<PubDataInfo>() {
            // Stores the fetched data as the main screen does, so funCode030 can be read below.
            @Override
            public void onSuccess(String tag, PubDataInfo data) {
                UserInfo.getInstance().setPubDataBean(data);
                UserInfo.saveUserInfo();
            }

            // An error leaves funCode030 false, and the wait below then times out.
            @Override
            public void onError(String tag, String msg) {
            }
        });
        // The recall step needs this flag set before the all tab is used.
        assertTrue(waitFor(() -> UserInfo.getInstance().getPubDataBean().isFunCode030()));
        // Recall (回收) on the all tab: the direct sub-agents' unbound devices, the one ticked comes back.
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Switches the all tab into recall mode; the wait below expects row checkboxes to become
        // visible.
        act.findViewById(R.id.tv_rightCenterTitle).performClick();
        View all = page(DevAllFragment.class);
        RecyclerView rows = all.findViewById(R.id.listview);
        // Exactly one device, SN0000000005 per the check below, can be recalled from the direct
        // sub-agents.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1
                && rows.getChildAt(0).findViewById(R.id.cb_dev_check).getVisibility() == View.VISIBLE));
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_dev_check)).performClick();
        all.findViewById(R.id.btn_recovery).performClick();
        // showedToast searches every toast shown, not only the last one.
        assertTrue(waitFor(() -> ShadowToast.showedToast("回收成功1台")));
        // The recalled device belongs to the top agent again.
        assertEquals("8800000001", Store.str(store.find("terminals", "sn", "SN0000000005"), "agentNo"));

        // Unbind (解绑) in the plain list it comes back to: the first device, a merchant's.
        assertTrue(waitFor(() -> rows.getChildCount() > 0 && rows.getAdapter().getItemCount() == store.rows("terminals").size()
                && rows.getChildAt(0).findViewById(R.id.btn_unbind).getVisibility() == View.VISIBLE));
        // After the recall the tab lists every terminal in the store with unbind buttons; the
        // first row is SN0000000001, a merchant's device.
        rows.getChildAt(0).findViewById(R.id.btn_unbind).performClick();
        // The confirmation dialog's submit sends the unbind.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        JsonObject bound = store.find("terminals", "sn", "SN0000000001");
        // The same JsonObject is polled until the backend has emptied its merchantNo.
        assertTrue(waitFor(() -> Store.str(bound, "merchantNo").isEmpty()));

        // Activity change on the own devices' tab, pulled to refresh (the recalled and the unbound
        // device are now there too): one of them from 欢乐送99 to 欢乐送199 of the same group.
        ((TabLayout) act.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // autoRefresh returns false while an earlier refresh is still running, so two seconds are
        // idled first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last refresh ends
        assertTrue(((RefreshLayout) page(DevKxfFragment.class).findViewById(R.id.refreshLayout)).autoRefresh());
        // Three devices: SN0000000003, which was never issued in this test, plus the recalled
        // SN0000000005 and the unbound SN0000000001.
        assertTrue(waitFor(() -> list().getAdapter().getItemCount() == 3 && own() == 3));
        // rows by SN: SN0000000001, SN0000000003, SN0000000005
        assertTrue(waitFor(() -> list().getChildCount() == 3 && ((TextView) list().getChildAt(1)
                .findViewById(R.id.tv_sno)).getText().toString().equals("机具SN号  SN0000000003")));
        // Index 1 is SN0000000003 in the SN order asserted just above.
        View row = list().getChildAt(1);
        ((CheckBox) row.findViewById(R.id.cb_dev_check)).performClick();
        page(DevKxfFragment.class).findViewById(R.id.btn_update_act).performClick();
        // The latest toast is the failure message, so a refusal explains why no change dialog
        // appeared.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_updateAct) != null));
        Dialog change = ShadowDialog.getLatestDialog();
        change.findViewById(R.id.tv_updateAct).performClick();
        // The activity picker starts only after a request completes, hence the wait.
        assertTrue(waitFor(() -> shadowOf(act).peekNextStartedActivity() != null));
        Intent select = shadowOf(act).getNextStartedActivity();
        assertEquals(CommonSelectViewActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(2, select.getStringArrayExtra("select_key").length); // the group's two activities
        // Answers the picker with the code and name of the target activity.
        shadowOf(act).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("sys_Value", "A02").putExtra("sys_Name", "欢乐送199"));
        // Pressing confirm in the change dialog sends the change for the one ticked device.
        change.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("已更改1台机具的活动")));
        // The change is stored in terminalActivities, keyed by SN, not on the terminal row.
        assertEquals("A02", Store.str(store.find("terminalActivities", "sn", "SN0000000003"), "activityTypeNo"));
    }

    @Test
    public void filterDialogOfARecreatedScreenIsNotShownEmpty() {
        // A separate controller is built here because recreate() has to be called on it.
        ActivityController<DevicesManageAct> screen = Robolectric.buildActivity(DevicesManageAct.class).setup();
        screen.get().findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before recreation, the filter dialog fragment has a view.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag("kefDialog").getView() != null);
        // turned: the screen is made again, and no filter dialog without its fields is left
        screen.recreate();
        // Idling lets fragment restoration finish after recreate.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment filter = screen.get().getSupportFragmentManager().findFragmentByTag("kefDialog");
        // Passes if the restored dialog is gone or has a view again; a restored dialog without a
        // view fails.
        assertTrue(filter == null || filter.getView() != null);
    }

    @Test
    public void nothingPickedOrTheServerRefuses() {
        // The list must be loaded so the press below finds no ticked row rather than no rows.
        assertTrue(waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0));
        act.findViewById(R.id.btn_dev_xf).performClick();
        assertTrue(waitFor(() -> "请选择需要下发的机具".equals(ShadowToast.getTextOfLatestToast())));

        // The one device to issue is filtered and picked as in the issue test.
        TextView confirm = filterAndPick("SN0000000003");
        JsonObject terminal = store.find("terminals", "sn", "SN0000000003");
        // Locks the store while the row is changed, as the backend may read it at the same time.
        synchronized (store) {
            terminal.addProperty("merchantNo", "M100000001"); // bound meanwhile: no longer issuable
        }
        confirm.performClick();
        // The server's refusal text is shown after the 下发失败 prefix.
        assertTrue(waitFor(() -> "下发失败：机具已绑定商户".equals(ShadowToast.getTextOfLatestToast())));
        // A refused issue leaves the device with the top agent.
        assertEquals("8800000001", Store.str(terminal, "agentNo"));
    }
}
