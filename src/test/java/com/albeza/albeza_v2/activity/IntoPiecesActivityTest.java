package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.util.QueryStatusCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J12: onboard a merchant, from the SN and phone through the draft's steps to the submit. */
@RunWith(RobolectricTestRunner.class)
public class IntoPiecesActivityTest {

    private static final String SN = "SN00000000000010";
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
        // A terminal of the long SN form, in the agent's stock (kept out of the seed, whose
        // terminal counts other screens show).
        JsonObject terminal = new JsonObject();
        terminal.addProperty("sn", SN);
        terminal.addProperty("agentNo", "8800000001");
        terminal.addProperty("merchantNo", "");
        terminal.addProperty("hpId", "HP02");
        terminal.addProperty("typeName", "电签POS");
        terminal.addProperty("status", "0");
        store.insert("terminals", terminal);
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((LabelEditText) a.findViewById(id)).getEditText().setText(text);
    }

    /** Step 1: phone and SN give the products; next loads the onboarding items and opens the draft. */
    private Intent firstStep(String phone) {
        IntoPiecesActivity into = Robolectric.buildActivity(IntoPiecesActivity.class).setup().get();
        type(into, R.id.let_merchant_phone, phone);
        type(into, R.id.let_sno, SN);
        ListView products = into.findViewById(R.id.lv_into_person);
        assertTrue(waitFor(() -> products.getAdapter().getCount() == store.rows("businessProducts").size()));
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);
        into.findViewById(R.id.btn_into_next).performClick();
        waitFor(() -> shadowOf(into).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(into).getNextStartedActivity();
    }

    @Test
    public void wizardSubmitsTheNewMerchant() {
        Intent draft = firstStep("13711112222");
        assertEquals(CompleteDataActivity.class.getName(), draft.getComponent().getClassName());
        IntoPiecesInfo info = ShareDataStore.getIntoPiecesInfo();
        assertEquals("BP01", info.getProId());
        assertEquals("5812", info.getMcc()); // the first MCC of the first type

        // Basic data: the legal person's age is checked by the server.
        BasicDataActivity basic = Robolectric.buildActivity(BasicDataActivity.class).setup().get();
        type(basic, R.id.let_legal_person, "张三");
        type(basic, R.id.let_legal_id, "33010619900101123X");
        basic.findViewById(R.id.btn_basic_next).performClick();
        assertTrue(waitFor(basic::isFinishing));
        assertEquals("已完成", QueryStatusCache.getInstance().getBasicData());

        // Business information and settlement: pickers and a bank-branch list; their result, as
        // those screens leave it in the draft.
        info = ShareDataStore.getIntoPiecesInfo();
        info.setMerchantName("杭州西湖小吃店");
        info.setArea("浙江省杭州市西湖区");
        info.setAddress("文三路1号");
        info.setAccountType("1");
        info.setAccountName("张三");
        info.setAccountNo("6222020200001234");
        info.setZh("中国工商银行杭州西湖支行");
        info.setCnapsNo("102331000123");
        info.setZhAddress("浙江省杭州市");
        info.setBankMobilePhone("13711112222");
        ShareDataStore.saveIntoPiecesInfo(info);
        QueryStatusCache.getInstance().setBisInfo("已完成");
        QueryStatusCache.getInstance().setSettlement("已完成");

        // Rates and limits as the server gave them.
        ServiceRateActivity rate = Robolectric.buildActivity(ServiceRateActivity.class).setup().get();
        rate.findViewById(R.id.btn_service_rate).performClick();
        ServiceLimitActivity limit = Robolectric.buildActivity(ServiceLimitActivity.class).setup().get();
        limit.findViewById(R.id.btn_limit_complete).performClick();
        assertEquals("已完成", QueryStatusCache.getInstance().getLimit());

        CompleteDataActivity complete = Robolectric.buildActivity(CompleteDataActivity.class, draft).setup().get();
        complete.findViewById(R.id.hiv_data).performClick(); // this product asks for no photos
        type(complete, R.id.let_remarks, "新店");
        complete.findViewById(R.id.btn_data_submit).performClick();
        assertTrue(waitFor(complete::isFinishing));
        assertEquals("进件提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject merchant = store.find("merchants", "mobilephone", "13711112222");
        assertNotNull(merchant);
        assertEquals("杭州西湖小吃店", Store.str(merchant, "merchantName"));
        assertEquals("BP01", Store.str(merchant, "bpId"));
        assertEquals(Store.str(merchant, "merchantNo"), Store.str(store.find("terminals", "sn", SN), "merchantNo"));
        JsonObject application = store.find("merchantApplications", "merchantNo", Store.str(merchant, "merchantNo"));
        assertEquals("33010619900101123X", Store.str(application, "idCardNo"));
    }

    @Test
    public void rulesOfTheFirstStepsAreShown() {
        // A phone that already holds a merchant is refused by the server.
        assertEquals(null, firstStep("13700000001"));
        assertEquals("该手机号已进件", ShadowToast.getTextOfLatestToast());

        // A legal person under 18 is refused.
        firstStep("13711113333");
        BasicDataActivity basic = Robolectric.buildActivity(BasicDataActivity.class).setup().get();
        type(basic, R.id.let_legal_person, "李四");
        type(basic, R.id.let_legal_id, "330106201501011236");
        basic.findViewById(R.id.btn_basic_next).performClick();
        assertTrue(waitFor(() -> "法人年龄须在18至70周岁之间".equals(ShadowToast.getTextOfLatestToast())));
    }
}
