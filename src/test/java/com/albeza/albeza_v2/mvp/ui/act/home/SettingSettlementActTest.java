/*
 * Robolectric tests of SettingSettlementAct run against the stub backend, each starting from a
 * signed-in parent agent and an empty AddAgentInfo. The open() helper feeds the screen the
 * parent's own product rows from the stub store, which is the same data the server compares new
 * prices against. row() and cost() reach the price field of the first row. One test sets a cost
 * the server accepts and reads the prices handed back to step 3; the other sets a cost below the
 * parent's and expects the refusal tip on the row, with no result.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.mvp.ui.act.home.AgentsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/**
 * Step 3's price screen: the settlement prices of a product for the new sub-agent, checked by
 * the server (checkbpServiceAdd) against the signed-in parent's prices.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingSettlementActTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Kept so open() can read the parent's product rows from the same store the server uses.
        store = StubBackend.start();
        store.signIn(store.find("users", "phone", "13900000001"));
        // AddAgentInfo is a getInstance() singleton, so clearing it keeps data left by an earlier
        // test out of this one.
        AddAgentInfo.getInstance().clear();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /** The screen as step 3 opens it for the parent's 传统POS (bpId 101), as getAgentDetailAdd gives it. */
    private SettingSettlementAct open() {
        List<SuperAgentDetailInfo.DataBean.BpListParentBean> list = new ArrayList<>();
        // Only the parent's (agentNo 8800000001) rows for bpId 101 are taken, so the list holds
        // just that product's prices.
        for (com.google.gson.JsonObject p : store.where("agentProducts",
                p -> "8800000001".equals(Store.str(p, "agentNo")) && "101".equals(Store.str(p, "bpId")))) {
            // Gson maps the stored JSON fields onto the bean by name, giving the same shape the
            // agent-detail response would.
            list.add(new Gson().fromJson(p, SuperAgentDetailInfo.DataBean.BpListParentBean.class));
        }
        // The cast picks the Serializable putExtra overload; an ArrayList of these beans is sent
        // whole as the "list" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingSettlementAct.class)
                .putExtra("list", (Serializable) list);
        return Robolectric.buildActivity(SettingSettlementAct.class, intent).setup().get();
    }

    private static View row(SettingSettlementAct act) {
        ListView lv = act.findViewById(R.id.lv_list);
        // Passing a null convertView inflates and binds a fresh row for position 0 on every call,
        // so a later call shows the row's current state, such as its tip text.
        return lv.getAdapter().getView(0, null, lv);
    }

    private static EditText cost(View row) {
        // The price widget wraps an EditText, and the text has to be set on that inner field.
        return ((SuperLabelEditText) row.findViewById(R.id.slet_primecost_amount)).getEditText();
    }

    @Test
    public void acceptedPricesGoBackToStep3() throws Exception {
        SettingSettlementAct act = open();
        cost(row(act)).setText("0.60");
        act.findViewById(R.id.btn_ok_confirm).performClick();
        // The confirm click waits on the server check, so the test polls until the screen
        // finishes.
        waitFor(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // The result's "list" holds AgentShareBean items; toPlainString on the BigDecimal cost
        // gives "0.60" exactly as typed, two decimals kept.
        List<?> shares = (List<?>) shadowOf(act).getResultIntent().getSerializableExtra("list");
        assertEquals("0.60", ((SuperAgentDetailInfo.DataBean.BpListParentBean.AgentShareBean) shares.get(0)).getCost().toPlainString());
    }

    @Test
    public void aPriceBelowTheParentsIsShownOnItsRow() throws Exception {
        SettingSettlementAct act = open();
        cost(row(act)).setText("0.40");
        act.findViewById(R.id.btn_ok_confirm).performClick();
        // The tip names the parent's settlement price, 0.50, as the floor; contentEquals compares
        // the CharSequence that getText returns.
        waitFor(() -> "结算价不能低于0.50".contentEquals(((TextView) row(act).findViewById(R.id.tv_tips)).getText()));
        // A null result intent means setResult was never called, so nothing went back to step 3.
        assertNull(shadowOf(act).getResultIntent());
    }
}
