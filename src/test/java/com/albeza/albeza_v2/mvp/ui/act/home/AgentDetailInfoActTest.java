/*
 * Drives AgentDetailInfoAct under Robolectric against the stub backend. Each test starts the
 * backend, signs a seeded user in, opens the screen with an agentNo extra and waits for the name
 * label to fill before doing anything else. The edit test moves from view mode to edit mode, ticks
 * a product, lets UpdateSettlementAct set its share, submits through the confirm dialog and then
 * reads the stored agentProducts row back. The other tests stop at the unsaved-edits dialog, or
 * check the refusal toast for an agent number outside the team.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.mvp.ui.act.home.AgentsTestSupport.waitFor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.allen.library.SuperTextView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.Store;

/**
 * A sub-agent's detail, opened from the agent list with its agent number, as the signed-in
 * top agent 8800000001 sees it.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentDetailInfoActTest {

    /**
     * Set again in every setUp from the freshly started backend; used for sign-in and to read back
     * what the screen submitted.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The backend has to be running before signIn, because the user row is looked up in its
        // store.
        store = StubBackend.start();
        store.signIn(store.find("users", "phone", "13900000001"));
    }

    @After
    public void tearDown() {
        // Paired with the start in setUp, so each test runs on a backend started for it alone.
        StubBackend.stop();
    }

    /**
     * setup() runs create, start and resume, so the detail request is already under way when this
     * returns but its answer may not be shown yet; callers wait on the name label.
     */
    private static AgentDetailInfoAct open(String agentNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentDetailInfoAct.class)
                .putExtra("agentNo", agentNo);
        return Robolectric.buildActivity(AgentDetailInfoAct.class, intent).setup().get();
    }

    @Test
    public void showsTheSubAgentsDetail() throws Exception {
        AgentDetailInfoAct act = open("8800000002");
        SuperTextView name = act.findViewById(R.id.stv_agent_name);
        // The name label's left text is filled only after the detail response arrives, so it works
        // as the load-done signal.
        waitFor(() -> "杭州二级代理".contentEquals(name.getLeftTextView().getText()));
    }

    /** 修改, a share of 传统POS set on the price screen, 提交, confirmed: the store holds the share. */
    @Test
    public void aSettlementPriceIsEditedAndStored() throws Exception {
        AgentDetailInfoAct act = open("8800000002");
        View root = act.getWindow().getDecorView();
        SuperTextView name = act.findViewById(R.id.stv_agent_name);
        waitFor(() -> "杭州二级代理".contentEquals(name.getLeftTextView().getText()));
        // click returns whether a view with that text was found and clicked; false here shows that
        // 取消 is absent before editing starts.
        assertFalse(AppDriver.click(root, "取消")); // view mode: no cancel yet
        assertTrue(AppDriver.click(root, "修改"));

        // Edit mode lists the parent's products: tick 传统POS, then set its price.
        ArrayList<View> found = new ArrayList<>();
        // The product rows need a further load, so the search is retried until 传统POS appears;
        // found is cleared on each pass because findViewsWithText appends to the list.
        waitFor(() -> {
            found.clear();
            root.findViewsWithText(found, "传统POS", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // findViewsWithText returns the inner text view, so the loop climbs the parents to the
        // enclosing SuperTextView, the row that takes the tick click.
        View product = found.get(0);
        while (!(product instanceof SuperTextView)) product = (View) product.getParent();
        product.performClick();
        // 设置结算价 is searched for only inside the ticked row, so this product's price button is
        // pressed and not another row's.
        assertTrue(AppDriver.click(product, "设置结算价"));
        // next gives the intent the detail screen started, and open builds that activity; the cast
        // allows the price screen's own views to be read.
        UpdateSettlementAct price = (UpdateSettlementAct) AppDriver.open(AppDriver.next(act));
        // Row 0 is the first share; its percentage is set to exactly the string that the store is
        // later checked for.
        ListView shares = price.findViewById(R.id.lv_list);
        ((SuperLabelEditText) shares.getChildAt(0).findViewById(R.id.slet_percentage)).getEditText().setText("85.00");
        assertTrue(AppDriver.click(price.getWindow().getDecorView(), "保存"));
        // The price screen finishing shows that Save was accepted and its result can return to the
        // detail screen.
        waitFor(price::isFinishing);

        assertTrue(AppDriver.click(root, "提交"));
        // 提交 only opens a confirm dialog; the request is sent by its 确定.
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确定"));
        // get(0) runs before the submit has been answered, so the row must already exist; the wait
        // below polls that same object's first agentShare entry until it reads 85.00.
        JsonObject stored = store.where("agentProducts", p -> "8800000002".equals(Store.str(p, "agentNo"))
                && "101".equals(Store.str(p, "bpId"))).get(0);
        waitFor(() -> "85.00".equals(Store.str(stored.getAsJsonArray("agentShare").get(0).getAsJsonObject(), "share")));
        // The confirm button reads 修改 again once the submit has succeeded.
        waitFor(() -> "修改".contentEquals(((TextView) act.findViewById(R.id.btn_ok_confirm)).getText())); // back in view mode
    }

    /** 修改, 传统POS ticked, then the back key: the unsaved-edits dialog shows and the screen stays open. */
    @Test
    public void theBackKeyWithATickedProductAsksFirst() throws Exception {
        AgentDetailInfoAct act = open("8800000002");
        View root = act.getWindow().getDecorView();
        SuperTextView name = act.findViewById(R.id.stv_agent_name);
        waitFor(() -> "杭州二级代理".contentEquals(name.getLeftTextView().getText()));
        assertTrue(AppDriver.click(root, "修改"));
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            root.findViewsWithText(found, "传统POS", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View product = found.get(0);
        while (!(product instanceof SuperTextView)) product = (View) product.getParent();
        product.performClick();

        // A back press is sent as a down event followed by an up event, the pair a real key press
        // delivers.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The dialog appearing while the activity is not finishing shows the press was intercepted
        // rather than closing the screen.
        waitFor(() -> AppDriver.dialog() != null);
        assertFalse(act.isFinishing());
    }

    @Test
    public void anAgentOutsideTheTeamIsRefused() throws Exception {
        // 8800000001 is the signed-in agent itself, not one below it.
        open("8800000001");
        // The refusal appears only as a toast; waitFor's timeout message includes the last toast,
        // which shows what was received instead.
        waitFor(() -> "代理商不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
