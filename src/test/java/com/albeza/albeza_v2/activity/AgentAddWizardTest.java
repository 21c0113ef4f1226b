package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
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

import stubserver.Store;

/**
 * J16b: the old add-agent wizard from step 2 (the step-1 data as step 1 keeps it) through the
 * settlement card, the products and their profit shares to the submit (AddAgentService over gRPC).
 * Agent 8800000005 has one product (101) and no activities, so step 4 submits itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentAddWizardTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000005");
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

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Step 2 up to a private card with its bank and branch (Beijing, the picker's first city). */
    private AgentAddStep2 cardStep(String idNo) {
        AgentAddStep2 step2 = Robolectric.buildActivity(AgentAddStep2.class).setup().get();
        type(step2, R.id.let_open_name, "赵六");
        type(step2, R.id.let_open_number, "6222021234567890123");
        type(step2, R.id.let_id_number, idNo);
        LeftRightText bank = step2.findViewById(R.id.lrt_open_bank);
        bank.performClick();
        assertTrue(waitFor(() -> "中国工商银行".equals(bank.getRighText())));
        step2.findViewById(R.id.lrt_open_area).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        step2.findViewById(R.id.lrt_open_zh).performClick();
        Intent[] pick = new Intent[1];
        assertTrue(waitFor(() -> (pick[0] = shadowOf(step2).getNextStartedActivity()) != null));
        SelectBankActivity branches = Robolectric.buildActivity(SelectBankActivity.class, pick[0]).setup().get();
        ListView list = branches.findViewById(R.id.lv_select_branch);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(step2).receiveResult(pick[0], shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("中国工商银行北京东城支行", ((LeftRightText) step2.findViewById(R.id.lrt_open_zh)).getRighText());
        return step2;
    }

    @Test
    public void cardProductsAndSharesThenTheNewAgentIsStored() {
        AgentAddStep2 step2 = cardStep("33010619900101123X");
        step2.findViewById(R.id.btn_next).performClick();
        assertTrue(waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null));
        AgentAddStep3 step3 = next(step2, AgentAddStep3.class);

        ListView products = step3.findViewById(R.id.lv_add_agent);
        assertTrue(waitFor(() -> products.getAdapter() != null && products.getAdapter().getCount() == 1));
        step3.findViewById(R.id.btn_next).performClick();
        assertEquals("请勾选业务产品", ShadowToast.getTextOfLatestToast());
        products.performItemClick(products.getAdapter().getView(0, null, products), 0, 0);
        step3.findViewById(R.id.btn_next).performClick();
        AgentAddStep4 step4 = next(step3, AgentAddStep4.class);

        ListView shares = step4.findViewById(R.id.lv_add_agent);
        assertTrue(waitFor(() -> shares.getAdapter() != null && shares.getAdapter().getCount() == 2));
        step4.findViewById(R.id.btn_next).performClick();
        assertTrue(waitFor(step4::isFinishing));

        JsonObject agent = store.find("agents", "mobilephone", "13700002222");
        assertNotNull(agent);
        String agentNo = Store.str(agent, "agentNo");
        assertEquals("新增代理商成功，代理商编号" + agentNo, ShadowToast.getTextOfLatestToast());
        assertEquals("西湖新代理", Store.str(agent, "agentName"));
        assertEquals("8800000005", Store.str(agent, "parentNo"));
        JsonObject card = store.find("bankCards", "agentNo", agentNo);
        assertEquals("6222021234567890123", Store.str(card, "accountNo"));
        assertEquals("102100000111", Store.str(card, "cnapsNo"));
        JsonObject product = store.where("agentProducts", p -> agentNo.equals(Store.str(p, "agentNo"))).get(0);
        assertEquals("101", Store.str(product, "bpId"));
        assertEquals("0.55", Store.str(product.getAsJsonArray("agentShare").get(0).getAsJsonObject(), "cost"));
        assertNull(ShareDataStore.getAgentAddInfo());
    }

    @Test
    public void aRegisteredPhoneStopsAtTheCard() {
        AgentAddInfo info = ShareDataStore.getAgentAddInfo();
        info.setPhone("13900000003");
        ShareDataStore.saveAgentAddInfo(info);
        AgentAddStep2 step2 = cardStep("33010619900101123X");
        step2.findViewById(R.id.btn_next).performClick();
        assertTrue(waitFor(() -> "该手机号码已注册代理商".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(step2).getNextStartedActivity());
    }
}
