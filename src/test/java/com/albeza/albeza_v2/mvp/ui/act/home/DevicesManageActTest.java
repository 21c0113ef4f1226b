package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J17: the issuable devices (可下发) of the device screen, filtered by SN, one issued to a sub-agent. */
@RunWith(RobolectricTestRunner.class)
public class DevicesManageActTest {

    private Store store;
    private DevicesManageAct act;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
        UserInfo.getInstance().setAgentLevel("1"); // as login stores it; the all tab reads it with the public data
        UserInfo.getInstance().setPubDataBean(new PubDataInfo());
        UserInfo.saveUserInfo();
        act = Robolectric.buildActivity(DevicesManageAct.class).setup().get();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private RecyclerView list() {
        return act.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
    }

    private int own() {
        return store.where("terminals", t -> "8800000001".equals(Store.str(t, "agentNo")) && Store.str(t, "merchantNo").isEmpty()).size();
    }

    /** Filters the list to the SN range, ticks its one row and opens the receiver dialog. */
    private TextView filterAndPick(String sn) {
        Intent range = new Intent().putExtra("sn_min", sn).putExtra("sn_max", sn);
        act.onActivityResult(100, 0, range); // the filter dialog's result, as its button hands it on
        assertTrue(waitFor(() -> list().getAdapter().getItemCount() == 1 && list().getChildCount() == 1));
        ((CheckBox) list().getChildAt(0).findViewById(R.id.cb_dev_check)).performClick();
        act.findViewById(R.id.btn_dev_xf).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView receiver = dialog.findViewById(R.id.tv_receiver);
        receiver.performClick();
        Intent pick = shadowOf(act).getNextStartedActivity();
        assertEquals(ListAgentInfoAct.class.getName(), pick.getComponent().getClassName());
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("agentNo", "8800000002")
                .putExtra("agentName", "杭州二级代理").putExtra("agentNode", "8800000001-8800000002"));
        assertEquals("杭州二级代理", receiver.getText().toString());
        return dialog.findViewById(R.id.confirm);
    }

    @Test
    public void listFilterAndIssueToASubAgent() {
        int before = own();
        assertTrue(waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == before));
        filterAndPick("SN0000000003").performClick();
        assertTrue(waitFor(() -> "下发成功1台".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("8800000002", Store.str(store.find("terminals", "sn", "SN0000000003"), "agentNo"));
        assertEquals(before - 1, own());
    }

    @Test
    public void nothingPickedOrTheServerRefuses() {
        assertTrue(waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0));
        act.findViewById(R.id.btn_dev_xf).performClick();
        assertTrue(waitFor(() -> "请选择需要下发的机具".equals(ShadowToast.getTextOfLatestToast())));

        TextView confirm = filterAndPick("SN0000000003");
        JsonObject terminal = store.find("terminals", "sn", "SN0000000003");
        synchronized (store) {
            terminal.addProperty("merchantNo", "M100000001"); // bound meanwhile: no longer issuable
        }
        confirm.performClick();
        assertTrue(waitFor(() -> "下发失败：机具已绑定商户".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("8800000001", Store.str(terminal, "agentNo"));
    }
}
