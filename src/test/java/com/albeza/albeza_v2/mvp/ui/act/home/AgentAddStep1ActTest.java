/*
 * Robolectric tests of the first two screens for adding a sub-agent, AgentAddStep1Act and
 * AgentAddStep2Act, run against the stub backend. The first test reaches step 1 from
 * AgentInfoManagerAct's title bar and checks the toast for the empty name. It fills the fields,
 * picks an area and moves on to step 2. There it picks the account type, waits for the bank to
 * load, picks an area, takes the first branch from the list that the card screen starts, and
 * expects step 3 to open. The second test shows that picking the area again after a branch drops
 * that branch. The third expects the server to refuse a phone that an agent already uses. pick
 * confirms whatever dialog was shown last, so it must follow the click that opens a picker.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.view.ScrollerDataPicker;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditTextCleared;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Adding a sub-agent: the base information with its area from city.json, the settlement card with its bank and branch, the server's checks. */
@RunWith(RobolectricTestRunner.class)
public class AgentAddStep1ActTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh stub backend with the agent of this phone signed in.
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /**
     * Fills name, phone and an address that is the same in every test; the area is set separately
     * by pickArea.
     */
    private static void fill(AgentAddStep1Act step, String name, String phone) {
        ((EditText) step.findViewById(R.id.et_agentName)).setText(name);
        ((EditText) step.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) step.findViewById(R.id.et_address)).setText("文三路1号");
    }

    /** Opens the area picker and takes its first province, city and district. */
    private static void pickArea(AgentAddStep1Act step) {
        step.findViewById(R.id.tv_area).performClick();
        pick();
    }

    /**
     * Clicks the first view labelled 确定 in the latest dialog, which accepts whatever the picker
     * shows. If the dialog has no such view, ok.get(0) throws.
     */
    private static void pick() {
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    @Test
    public void baseInformationLeadsToStep2() throws Exception {
        // The only entry: the agent manager's title bar.
        ActivityController<AgentInfoManagerAct> manager = Robolectric.buildActivity(AgentInfoManagerAct.class,
                new Intent().putExtra("agentExpandPush", "0")).setup();
        assertTrue(AppDriver.click(manager.get().getWindow().getDecorView(), "新增代理商"));
        // AppDriver.next takes the intent the manager started and AppDriver.open builds it, so the
        // step under test is the one the button launched.
        AgentAddStep1Act step = (AgentAddStep1Act) AppDriver.open(AppDriver.next(manager.get()));
        manager.pause().stop().destroy(); // leaves the app's bus
        View root = step.getWindow().getDecorView();
        // With nothing filled in, the first check to fail is the missing name.
        assertTrue(AppDriver.click(root, "下一步"));
        assertEquals("请输入代理商名称", ShadowToast.getTextOfLatestToast());

        fill(step, "杭州新代理", "13912345678");
        pickArea(step);
        // pickArea accepts the picker's first entries, so the area text has to contain the
        // district that comes first.
        assertTrue(String.valueOf(((TextView) step.findViewById(R.id.tv_area)).getText()).contains("东城区"));
        assertTrue(AppDriver.click(root, "下一步"));
        // Step 1 waits for the server before starting step 2, so the test polls. peek leaves the
        // intent in place for the get on the next line.
        assertTrue(waitFor(() -> shadowOf(step).peekNextStartedActivity() != null));
        Intent next = shadowOf(step).getNextStartedActivity();
        assertEquals(AgentAddStep2Act.class.getName(), next.getComponent().getClassName());

        // Step 2, a private settlement card: its bank and branch come from the server.
        AgentAddStep2Act card = Robolectric.buildActivity(AgentAddStep2Act.class, next).setup().get();
        ((LabelEditTextCleared) card.findViewById(R.id.let_name)).setEditContent("李四");
        ((LabelEditTextCleared) card.findViewById(R.id.let_id_number)).setEditContent("33010619900101123X");
        // The account-type picker opens as a PopupWindow, found through the application's shadow
        // rather than ShadowDialog.
        card.findViewById(R.id.hiv_account_type).performClick();
        PopupWindow types = shadowOf(card.getApplication()).getLatestPopupWindow();
        ((ScrollerDataPicker) types.getContentView().findViewById(R.id.picker)).setDefault(1); // 对私
        types.getContentView().findViewById(R.id.tv_confirm).performClick();
        ((LabelEditTextCleared) card.findViewById(R.id.let_card_no)).setEditContent("6222020200001234567");
        // Clicking the bank field starts a request whose answer fills the field's right text, so
        // the test waits for that text.
        card.findViewById(R.id.hiv_open_bank).performClick();
        HorizontalItemView bank = card.findViewById(R.id.hiv_open_bank);
        assertTrue(waitFor(() -> "中国工商银行".equals(bank.getRightText())));
        // The opening-area picker is a dialog like the one in step 1, so pick confirms its first
        // entries.
        card.findViewById(R.id.hiv_open_area).performClick();
        pick();
        // Clicking the branch field leads, after a request, to a started activity that carries the
        // branches in its list extra.
        card.findViewById(R.id.let_open_zh).performClick();
        assertTrue(waitFor(() -> shadowOf(card).peekNextStartedActivity() != null));
        Intent branches = shadowOf(card).getNextStartedActivity();
        // Takes the first branch from that extra instead of driving the list screen.
        BankInfo branch = (BankInfo) ((List<?>) branches.getSerializableExtra("list")).get(0);
        assertEquals("102100000111", branch.getCnaps_no());
        // Delivers the chosen branch to the card screen's onActivityResult under the TAG key with
        // RESULT_OK.
        shadowOf(card).receiveResult(branches, Activity.RESULT_OK, new Intent().putExtra("TAG", branch));
        assertTrue(AppDriver.click(card.getWindow().getDecorView(), "下一步"));
        assertTrue(waitFor(() -> shadowOf(card).peekNextStartedActivity() != null));
        // The card screen also waits for the server before it starts step 3.
        assertEquals(AgentAddStep3Act.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    /** Step 2, a private card with its branch picked, then another area: the branch must be picked again. */
    @Test
    public void aNewAreaDropsTheChosenBranch() throws Exception {
        // Built directly, with no step 1 run before it.
        AgentAddStep2Act card = Robolectric.buildActivity(AgentAddStep2Act.class).setup().get();
        ((LabelEditTextCleared) card.findViewById(R.id.let_name)).setEditContent("李四");
        ((LabelEditTextCleared) card.findViewById(R.id.let_id_number)).setEditContent("33010619900101123X");
        card.findViewById(R.id.hiv_account_type).performClick();
        PopupWindow types = shadowOf(card.getApplication()).getLatestPopupWindow();
        ((ScrollerDataPicker) types.getContentView().findViewById(R.id.picker)).setDefault(1); // 对私
        types.getContentView().findViewById(R.id.tv_confirm).performClick();
        ((LabelEditTextCleared) card.findViewById(R.id.let_card_no)).setEditContent("6222020200001234567");
        card.findViewById(R.id.hiv_open_area).performClick();
        pick();
        card.findViewById(R.id.let_open_zh).performClick();
        assertTrue(waitFor(() -> shadowOf(card).peekNextStartedActivity() != null));
        Intent branches = shadowOf(card).getNextStartedActivity();
        BankInfo branch = (BankInfo) ((List<?>) branches.getSerializableExtra("list")).get(0);
        shadowOf(card).receiveResult(branches, Activity.RESULT_OK, new Intent().putExtra("TAG", branch));

        // Choosing an area again after the branch has been set is the change under test.
        card.findViewById(R.id.hiv_open_area).performClick();
        pick();
        assertTrue(AppDriver.click(card.getWindow().getDecorView(), "下一步"));
        // Every other field is filled, so the toast names the branch that was dropped.
        assertEquals("请选择开户支行", ShadowToast.getTextOfLatestToast());
        // peek rather than get: null shows that step 3 was not started.
        assertNull(shadowOf(card).peekNextStartedActivity());
    }

    @Test
    public void aPhoneOfAnAgentIsRefused() {
        AgentAddStep1Act step = Robolectric.buildActivity(AgentAddStep1Act.class).setup().get();
        // The phone is the one signed in by setUp, so the server already holds an agent with it.
        fill(step, "杭州新代理", "13900000001");
        pickArea(step);
        // Clicks the button by its id here rather than by its text.
        step.findViewById(R.id.btn_next).performClick();
        assertTrue(waitFor(() -> "该手机号码已注册代理商".equals(ShadowToast.getTextOfLatestToast())));
    }
}
