/*
 * Runs the later steps of the add-agent wizard against the stub backend, with the step-1 fields
 * saved into ShareDataStore in setUp. Each screen is built from the intent the previous one
 * started, through next(). Picker results are handed back with receiveResult, so the test drives
 * the activities one at a time and not through a real back stack. Assertions read the toast after
 * each check and, at the end, the Store's agents, bankCards, agentProducts and agentActivities
 * rows written by the submit. The three tests cover the full path for a one-product agent, a stop
 * at step 2 on a registered phone, and the activity-settings path.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * The old add-agent wizard from step 2 (the step-1 data as step 1 keeps it) through the
 * settlement card, the products and their profit shares to the submit (AddAgentService over gRPC).
 * Agent 8800000005 has one product (101) and no activities, so step 4 submits itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentAddWizardTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        // The store is kept so tests can read what the submit wrote and sign in as another user
        // later.
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000005");
        // These fields seed the wizard's data. A test that needs different step-1 values reads
        // this object back, changes it and saves it again, as aRegisteredPhoneStopsAtTheCard does
        // with the phone.
        AgentAddInfo info = new AgentAddInfo();
        info.setAgentName("西湖新代理");
        info.setPhone("13700002222");
        info.setEmail("agent@example.com");
        info.setUserName("赵六");
        info.setProvince("浙江省");
        info.setCity("杭州市");
        info.setArea("西湖区");
        info.setAddress("科技路1号");
        info.setSaleName("销售甲");
        ShareDataStore.saveAgentAddInfo(info);
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private static void type(Activity step, int id, String text) {
        ((LabelEditText) step.findViewById(id)).setEditContent(text);
    }

    private static boolean click(Activity screen, String word) {
        return AppDriver.click(screen.getWindow().getDecorView(), word);
    }

    /** Step 4's button reads 完成 until an activity list has come in, then 下一步. */
    private static void submit(Activity step4) {
        // Because of the short-circuit, 下一步 is tried only when the 完成 click returns false; the
        // assertion fails if neither returns true.
        assertTrue(click(step4, "完成") || click(step4, "下一步"));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken only once; callers that only need to know one was started use
        // peekNextStartedActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The next screen is built with the same intent the last one started, so its extras reach
        // it as they would in the app.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Step 2 up to a private card with its bank and branch (Beijing, the picker's first city). */
    private AgentAddStep2 cardStep(String idNo) {
        AgentAddStep2 step2 = Robolectric.buildActivity(AgentAddStep2.class).setup().get();
        type(step2, R.id.let_open_name, "赵六");
        type(step2, R.id.let_open_number, "6222021234567890123");
        type(step2, R.id.let_id_number, idNo);
        LeftRightText bank = step2.findViewById(R.id.lrt_open_bank);
        assertTrue(AppDriver.click(step2.getWindow().getDecorView(), "开户银行"));
        // The bank name is filled in asynchronously after the click, so the test polls until
        // 中国工商银行 appears.
        assertTrue(waitFor(() -> "中国工商银行".equals(bank.getRighText())));
        assertTrue(AppDriver.click(step2.getWindow().getDecorView(), "开户地区"));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The area is confirmed before the branch is chosen, because the branch list that follows
        // depends on it.
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppDriver.click(step2.getWindow().getDecorView(), "开户支行"));
        Intent[] pick = new Intent[1];
        // The one-element array lets the lambda hand out the intent it saw; polling waits until
        // the branch screen has been started.
        assertTrue(waitFor(() -> (pick[0] = shadowOf(step2).getNextStartedActivity()) != null));
        SelectBankActivity branches = Robolectric.buildActivity(SelectBankActivity.class, pick[0]).setup().get();
        ListView list = branches.findViewById(R.id.lv_select_branch);
        // Clicking the first row's view makes the branch screen set its result. That result is
        // then passed back to step 2 by hand, since nothing else delivers it in this test.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(step2).receiveResult(pick[0], shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("中国工商银行北京东城支行", ((LeftRightText) step2.findViewById(R.id.lrt_open_zh)).getRighText());
        return step2;
    }

    @Test
    public void cardProductsAndSharesThenTheNewAgentIsStored() {
        AgentAddStep2 step2 = cardStep("33010619900101123X");
        assertTrue(click(step2, "下一步"));
        // peekNextStartedActivity leaves the intent in place, so next() below can still take it.
        assertTrue(waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null));
        AgentAddStep3 step3 = next(step2, AgentAddStep3.class);

        ListView products = step3.findViewById(R.id.lv_add_agent);
        // The adapter may be null until the products arrive; agent 8800000005 has exactly one
        // product, so there is one row.
        assertTrue(waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 1));
        assertTrue(click(step3, "下一步"));
        // Step 3 refuses to go on with nothing ticked; clicking the row's view then ticks product
        // 101.
        assertEquals("请勾选业务产品", ShadowToast.getTextOfLatestToast());
        products.performItemClick(products.getAdapter().getView(0, null, products), 0, 0);
        assertTrue(click(step3, "下一步"));
        AgentAddStep4 step4 = next(step3, AgentAddStep4.class);

        ListView shares = step4.findViewById(R.id.lv_add_agent);
        // The chosen product gives two share rows, and row 0 is the one edited below.
        assertTrue(waitFor(() -> shares.getAdapter() != null && shares.getAdapter().getCount() == 2));
        // each row starts at the agent's own settlement price; the new one's may not be lower
        EditText cost = shares.getAdapter().getView(0, null, shares).findViewById(R.id.et_shareData);
        assertEquals("0.55", cost.getText().toString());
        // The empty cost is caught before any request is made, so its toast is read at once
        // without polling.
        cost.setText("");
        submit(step4);
        assertEquals("请完成 传统POS 的分润设置填写", ShadowToast.getTextOfLatestToast());
        cost.setText("0.50");
        submit(step4);
        // 0.50 passes the local check, but the server refuses it below 0.55. The toast therefore
        // arrives asynchronously, and no agent with the new phone exists yet.
        assertTrue(waitFor(() -> "传统POS(借记卡刷卡)：结算价不能低于0.55".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(store.find("agents", "mobilephone", "13700002222"));
        // 0.58 is above the 0.55 floor, so this submit succeeds and step 4 finishes.
        cost.setText("0.58");
        submit(step4);
        assertTrue(waitFor(step4::isFinishing));

        JsonObject agent = store.find("agents", "mobilephone", "13700002222");
        assertNotNull(agent);
        // The agent number is assigned by the store, so the toast is checked against whatever
        // number it chose.
        String agentNo = Store.str(agent, "agentNo");
        assertEquals("新增代理商成功，代理商编号" + agentNo, ShadowToast.getTextOfLatestToast());
        assertEquals("西湖新代理", Store.str(agent, "agentName"));
        assertEquals("8800000005", Store.str(agent, "parentNo"));
        JsonObject card = store.find("bankCards", "agentNo", agentNo);
        assertEquals("6222021234567890123", Store.str(card, "accountNo"));
        // This is the cnaps number of the branch picked from the list in cardStep, carried through
        // to the stored card.
        assertEquals("102100000111", Store.str(card, "cnapsNo"));
        JsonObject product = store.where("agentProducts", p -> agentNo.equals(Store.str(p, "agentNo"))).get(0);
        assertEquals("101", Store.str(product, "bpId"));
        assertEquals("0.58", Store.str(product.getAsJsonArray("agentShare").get(0).getAsJsonObject(), "cost"));
        // A successful submit clears the wizard's stored data.
        assertNull(ShareDataStore.getAgentAddInfo());
    }

    @Test
    public void aRegisteredPhoneStopsAtTheCard() {
        AgentAddInfo info = ShareDataStore.getAgentAddInfo();
        // 13900000003 already belongs to an agent in the seed, so step 2's phone check refuses to
        // go on.
        info.setPhone("13900000003");
        ShareDataStore.saveAgentAddInfo(info);
        AgentAddStep2 step2 = cardStep("33010619900101123X");
        assertTrue(click(step2, "下一步"));
        assertTrue(waitFor(() -> "该手机号码已注册代理商".equals(ShadowToast.getTextOfLatestToast())));
        // No step 3 is started after the refusal.
        assertNull(shadowOf(step2).getNextStartedActivity());
    }

    /**
     * Agent 8800000002 has activities: step 4 (the choice of step 3 as it keeps it) goes on to the
     * cash-back settings (HappyReturnSettingAct) and the new-happy ones (NewHappyJoyActivity,
     * SettingNewHappyJoyActivity), each checking its fields, and the last one submits them all.
     */
    @Test
    public void activitiesAreSetThenSubmittedWithTheAgent() {
        // Signing in again replaces the user set in setUp. The step-1 data saved there stays, and
        // the outputs of steps 2 and 3 are added to it directly below.
        MerchantTestSupport.signIn(store, "13900000002");
        AgentAddInfo info = ShareDataStore.getAgentAddInfo();
        info.setAccountType("对私");
        info.setAccountName("赵六");
        info.setAccountNo("6222021234567890123");
        info.setIdNo("33010619900101123X");
        info.setBankName("中国工商银行");
        info.setZh("中国工商银行杭州西湖支行");
        info.setCnapsNo("102331000123");
        info.setAccount_province("浙江省");
        info.setAccount_city("杭州");
        info.setZhArea("浙江省-杭州市-西湖区");
        ShareDataStore.saveAgentAddInfo(info);
        AgentProfitInfo chosen = new AgentProfitInfo();
        chosen.setBpId("101");
        chosen.setBpName("传统POS");
        // Step 3's choice is kept under the key agent_add_list; step 4 reads it from there, not
        // from an intent.
        ShareDataStore.saveList(java.util.Collections.singletonList(chosen), "agent_add_list");

        AgentAddStep4 step4 = Robolectric.buildActivity(AgentAddStep4.class).setup().get();
        Button next = step4.findViewById(R.id.btn_next);
        ListView shares = step4.findViewById(R.id.lv_add_agent);
        // Step 4 is ready only once its button reads 下一步, meaning an activity list has arrived,
        // and the share list has an adapter.
        assertTrue(waitFor(() -> "下一步".equals(next.getText().toString()) && shares.getAdapter() != null));
        Intent[] happy = new Intent[1];
        // The click is repeated inside the poll because an early click may start the next screen
        // before the second list has loaded. Such an intent, or one for another screen, is taken
        // and discarded, and the poll tries again.
        assertTrue(waitFor(() -> {
            click(step4, "下一步");
            happy[0] = shadowOf(step4).getNextStartedActivity();
            // both activity lists are in (each loads on its own): the cash-back settings come first
            return happy[0] != null && HappyReturnSettingAct.class.getName().equals(happy[0].getComponent().getClassName())
                    && ((List<?>) happy[0].getSerializableExtra("newhappyjoydata_list")).size() == 1;
        }));

        HappyReturnSettingAct cashBack = Robolectric.buildActivity(HappyReturnSettingAct.class, happy[0]).setup().get();
        ListView rows = cashBack.findViewById(R.id.listView);
        // The shown row names each of its four fields beside it.
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        int[] fields = {R.id.et_returnamount, R.id.et_returnpercent, R.id.et_repeatamount, R.id.et_repeatpercent};
        String[] words = {"下发返现金额", "固定返现百分比", "重复注册返现金额", "重复注册返现比例"};
        for (int i = 0; i < fields.length; i++) {
            EditText field = rows.getChildAt(0).findViewById(fields[i]);
            // Each field's parent row must read exactly the label followed by the field's own
            // text, in that order.
            assertEquals(Arrays.asList(words[i], field.getText().toString()), AppDriver.texts((View) field.getParent()));
            // A width above zero shows the field was given room in the layout beside its label.
            assertTrue(field.getWidth() > 0);
        }
        // Edits go to the row view the adapter returns for position 0, not to the laid-out child
        // checked above.
        EditText amount = rows.getAdapter().getView(0, null, rows).findViewById(R.id.et_returnamount);
        amount.setText("");
        assertTrue(click(cashBack, "下一步"));
        // With the amount emptied, the toast names both the activity, 欢乐返99, and the missing
        // field.
        assertEquals("请完成 欢乐返99 下发返现金额设置填写", ShadowToast.getTextOfLatestToast());
        amount.setText("60");
        assertTrue(click(cashBack, "下一步"));
        NewHappyJoyActivity joy = next(cashBack, NewHappyJoyActivity.class);

        assertTrue(click(joy, "保存并提交"));
        assertEquals("请设置新欢乐送", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the rows out
        // The 设置 click starts SettingNewHappyJoyActivity, which is built from that intent below.
        assertTrue(click(joy, "设置"));
        Intent setting = shadowOf(joy).getNextStartedActivity();
        SettingNewHappyJoyActivity set = Robolectric.buildActivity(SettingNewHappyJoyActivity.class, setting).setup().get();
        assertTrue(click(set, "保存"));
        // With the form empty, the first field reported missing is the first-registration cash
        // back.
        assertEquals("请输入首次注册返现", ShadowToast.getTextOfLatestToast());
        ((SuperLabelEditText) set.findViewById(R.id.slet_firtst_register_return_amount)).setEditContent("80");
        ((SuperLabelEditText) set.findViewById(R.id.slet_repeat_register_return_amount)).setEditContent("0");
        ((SuperLabelEditText) set.findViewById(R.id.slet_activation_return_amount)).setEditContent("100");
        assertTrue(click(set, "保存"));
        // The settings screen's result is handed back to the new-happy screen by hand, as was done
        // with the branch picker.
        shadowOf(joy).receiveResult(setting, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        assertTrue(click(joy, "保存并提交"));
        // The submit runs asynchronously; the screen finishes after it completes, and only then
        // are the store rows read.
        assertTrue(waitFor(joy::isFinishing));

        String agentNo = Store.str(store.find("agents", "mobilephone", "13700002222"), "agentNo");
        assertEquals("8800000002", Store.str(store.agent(agentNo), "parentNo"));
        List<JsonObject> mine = store.where("agentActivities", a -> agentNo.equals(Store.str(a, "agentNo")));
        // Two activity rows belong to the new agent: the cash-back one set to 60 and then the
        // new-happy one set to 80, in that order.
        assertEquals(2, mine.size());
        assertEquals("60", Store.str(mine.get(0), "cashBackAmount"));
        assertEquals("80", Store.str(mine.get(1), "cashBackAmount"));
    }
}
