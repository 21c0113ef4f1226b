package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.util.QueryStatusCache;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import stubserver.Store;

/** Onboard a merchant, from the SN and phone through the draft's steps to the submit. */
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

    /** Opens the area picker of this item and confirms its first choice. */
    private static void pickArea(android.app.Activity a, int item) {
        a.findViewById(item).performClick();
        PopupWindow picker = shadowOf(a.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Step 1: phone and SN give the products; the product at this row is picked (row 0 is picked
     * at first); next loads the product's onboarding items and opens the draft.
     */
    private Intent firstStep(String phone, int product) {
        ShadowToast.reset();
        IntoPiecesActivity into = Robolectric.buildActivity(IntoPiecesActivity.class).setup().get();
        type(into, R.id.let_merchant_phone, phone);
        type(into, R.id.let_sno, SN);
        ListView products = into.findViewById(R.id.lv_into_person);
        assertTrue(waitFor(() -> products.getAdapter().getCount() == store.rows("businessProducts").size()));
        if (product > 0) {
            // scrolled to the product's row, which the user taps; the list is back at its top
            // before it redraws
            products.setSelection(product);
            assertTrue(waitFor(() -> products.getFirstVisiblePosition() == product));
            products.getChildAt(0).performClick();
            products.setSelection(0);
        }
        assertTrue(AppDriver.click(into.getWindow().getDecorView(), "下一步"));
        waitFor(() -> shadowOf(into).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(into).getNextStartedActivity();
    }

    /** Taps the photo item at position, picks image in the gallery and brings the photo back. */
    private static void attachPhoto(PapersActivity papers, int position, byte[] image) throws IOException {
        ((GridView) papers.findViewById(R.id.gv_papers)).performItemClick(null, position, position);
        Intent open = shadowOf(papers).getNextStartedActivity();
        ChooseImageActivity choose = Robolectric.buildActivity(ChooseImageActivity.class, open).setup().get();
        choose.findViewById(R.id.btn_picture).performClick();
        Intent pick = shadowOf(choose).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image is the gallery's: an entry of the media store, holding the image.
        Uri picked = MeTestSupport.albumImage(choose, "shot" + position + ".png", "image/png", image);
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(waitFor(choose::isFinishing));
        shadowOf(papers).receiveResult(open, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    @Test
    public void wizardSubmitsTheNewMerchant() throws Exception {
        Intent draft = firstStep("13711112222", 2);
        assertEquals(CompleteDataActivity.class.getName(), draft.getComponent().getClassName());
        IntoPiecesInfo info = ShareDataStore.getIntoPiecesInfo();
        assertEquals("BP03", info.getProId());
        assertEquals("5812", info.getMcc()); // the first MCC of the first type

        // Photos: this product asks for two; each is picked in the gallery.
        ActivityController<CompleteDataActivity> completing = Robolectric.buildActivity(CompleteDataActivity.class, draft).setup();
        CompleteDataActivity complete = completing.get();
        complete.findViewById(R.id.hiv_data).performClick();
        Intent next = shadowOf(complete).getNextStartedActivity();
        PapersActivity papers = Robolectric.buildActivity(PapersActivity.class, next).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image); // a camera photo's size
        assertTrue(AppDriver.click(papers.getWindow().getDecorView(), "下一步"));
        assertEquals("请上传身份证正面 的证件资料", ShadowToast.getTextOfLatestToast());
        attachPhoto(papers, 0, image.toByteArray());
        attachPhoto(papers, 1, image.toByteArray());
        assertTrue(AppDriver.click(papers.getWindow().getDecorView(), "下一步"));
        assertTrue(papers.isFinishing());
        assertEquals("已完成", QueryStatusCache.getInstance().getPaper());

        // Basic data: the legal person's age is checked by the server.
        next = shadowOf(papers).getNextStartedActivity();
        BasicDataActivity basic = Robolectric.buildActivity(BasicDataActivity.class, next).setup().get();
        type(basic, R.id.let_legal_person, "张三");
        type(basic, R.id.let_legal_id, "33010619900101123X");
        assertTrue(AppDriver.click(basic.getWindow().getDecorView(), "下一步"));
        assertTrue(waitFor(basic::isFinishing));
        assertEquals("已完成", QueryStatusCache.getInstance().getBasicData());

        // Business information: name, address and an area from the picker the area rule allows.
        next = shadowOf(basic).getNextStartedActivity();
        assertEquals(BisInfoActivity.class.getName(), next.getComponent().getClassName());
        BisInfoActivity bis = Robolectric.buildActivity(BisInfoActivity.class, next).setup().get();
        // 下一步 is enabled by typing once the area is chosen
        assertTrue(waitFor(() -> "浙江省".equals(ShareDataStore.getString("add_province"))));
        pickArea(bis, R.id.hiv_bisInfo_area);
        type(bis, R.id.let_bisInfo_merchant_name, "杭州西湖小吃店");
        type(bis, R.id.let_bisInfo_add_detail, "文三路1号");
        assertTrue(AppDriver.click(bis.getWindow().getDecorView(), "下一步"));
        assertTrue(bis.isFinishing());
        assertEquals("浙江省-杭州市-上城区", ShareDataStore.getIntoPiecesInfo().getArea());

        // Settlement: the card's bank, the area's branches, the card holder checked by the server.
        next = shadowOf(bis).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), next.getComponent().getClassName());
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class, next).setup().get();
        type(settle, R.id.let_settle_account_name, "张三");
        type(settle, R.id.let_settle_account_number, "6222020200001234567");
        type(settle, R.id.lrt_settle_bank_mobile_phone, "13711112222");
        LeftRightText bank = settle.findViewById(R.id.lrt_settle_account_bank);
        bank.performClick();
        assertTrue(waitFor(() -> "中国工商银行".equals(bank.getRighText())));
        pickArea(settle, R.id.lrt_settle_account_area);
        settle.findViewById(R.id.lrt_settle_account_zh).performClick();
        assertTrue(waitFor(() -> shadowOf(settle).peekNextStartedActivity() != null));
        Intent pick = shadowOf(settle).getNextStartedActivity();
        assertEquals(SelectBankActivity.class.getName(), pick.getComponent().getClassName());
        java.util.List<BankInfo> branches = (java.util.List<BankInfo>) pick
                .getSerializableExtra("list");
        assertEquals(2, branches.size()); // the bank's two branches in Hangzhou
        shadowOf(settle).receiveResult(new Intent(settle, SelectBankActivity.class), 100,
                new Intent().putExtra("TAG", branches.get(0)));
        assertTrue(AppDriver.click(settle.getWindow().getDecorView(), "下一步"));
        assertTrue(waitFor(settle::isFinishing));
        info = ShareDataStore.getIntoPiecesInfo();
        assertEquals("102331000123", info.getCnapsNo());
        assertEquals("已完成", QueryStatusCache.getInstance().getSettlement());

        // Rates as the server gave them; limits open with the product's, an emptied one is
        // refused, and the typed ones are kept.
        ServiceRateActivity rate = Robolectric.buildActivity(ServiceRateActivity.class).setup().get();
        assertTrue(AppDriver.click(rate.getWindow().getDecorView(), "下一步"));
        ServiceLimitActivity limit = Robolectric.buildActivity(ServiceLimitActivity.class).setup().get();
        EditText single = limit.findViewById(R.id.et_limit_single_largest);
        assertEquals("20000", single.getText().toString());
        single.setText("");
        assertTrue(AppDriver.click(limit.getWindow().getDecorView(), "完成"));
        assertEquals("限额填写不完整", ShadowToast.getTextOfLatestToast());
        ((EditText) limit.findViewById(R.id.et_limit_minimum_amount)).setText("5");
        single.setText("15000");
        ((EditText) limit.findViewById(R.id.et_limit_single_day_largest)).setText("40000");
        ((EditText) limit.findViewById(R.id.et_limit_day_card_largest)).setText("12000");
        ((EditText) limit.findViewById(R.id.et_limit_day_card_largest_count)).setText("8");
        assertTrue(AppDriver.click(limit.getWindow().getDecorView(), "完成"));
        assertEquals("已完成", QueryStatusCache.getInstance().getLimit());

        completing.pause().resume(); // back on the wizard's page: each step reads 已完成, 提交 is enabled by typing
        type(complete, R.id.let_remarks, "新店");
        assertTrue(AppDriver.click(complete.getWindow().getDecorView(), "提交"));
        assertTrue(waitFor(complete::isFinishing));
        assertEquals("进件提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject merchant = store.find("merchants", "mobilephone", "13711112222");
        assertNotNull(merchant);
        assertEquals("杭州西湖小吃店", Store.str(merchant, "merchantName"));
        assertEquals("BP03", Store.str(merchant, "bpId"));
        assertEquals(Store.str(merchant, "merchantNo"), Store.str(store.find("terminals", "sn", SN), "merchantNo"));
        JsonObject application = store.find("merchantApplications", "merchantNo", Store.str(merchant, "merchantNo"));
        assertEquals("33010619900101123X", Store.str(application, "idCardNo"));
        assertEquals("[\"9.png\",\"11.png\"]", application.get("files").toString());

        // The application's detail shows the business address as the wizard joined it.
        Intent open = new Intent().putExtra("mer_no", Store.str(merchant, "merchantNo")).putExtra("bp_id", "BP03");
        DataDetailsActivity detail = Robolectric.buildActivity(DataDetailsActivity.class, open).setup().get();
        assertTrue(waitFor(() -> detail.findViewById(R.id.let_bisInfo_add_detail) != null));
        assertEquals("浙江省杭州市上城区", ((HorizontalItemView) detail.findViewById(R.id.hiv_bisInfo_area)).getRightText());
        assertEquals("文三路1号", ((LabelEditText) detail.findViewById(R.id.let_bisInfo_add_detail)).getEditContent());
        // and the rates and limits it was given (both rates of the step, the one limit as typed)
        java.util.List<String> shown = AppDriver.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("0.50", "0.60", "储蓄卡", "信用卡", "5元", "15000元", "40000元", "12000元", "8笔")));
    }

    @Test
    public void typedAmountOfAPerTradeRateIsKept() {
        // A product's rate charged per trade (type 1): its amount is shown and can be changed.
        JsonObject perTrade = new JsonObject();
        perTrade.addProperty("id", "R03");
        perTrade.addProperty("serviceId", "S01");
        perTrade.addProperty("serviceName", "刷卡");
        perTrade.addProperty("cardType", "0");
        perTrade.addProperty("serviceTime", "0");
        perTrade.addProperty("rateType", "1");
        perTrade.addProperty("fixedRate", "0");
        perTrade.addProperty("rate", "");
        perTrade.addProperty("capping", "");
        perTrade.addProperty("safeLine", "");
        perTrade.addProperty("singleNumAmount", "2.00");
        store.insert("onboardRates", perTrade);
        assertEquals(CompleteDataActivity.class.getName(), firstStep("13711114444", 0).getComponent().getClassName());

        ServiceRateActivity rate = Robolectric.buildActivity(ServiceRateActivity.class).setup().get();
        ListView rows = rate.findViewById(R.id.lv_service_rate);
        rows.setSelection(2);
        assertTrue(waitFor(() -> rows.getLastVisiblePosition() == 2));
        EditText amount = rows.getChildAt(2 - rows.getFirstVisiblePosition()).findViewById(R.id.et_amount1);
        assertEquals("2.00", amount.getText().toString());
        amount.setText("3.50");
        assertTrue(AppDriver.click(rate.getWindow().getDecorView(), "下一步"));
        assertEquals("3.50", ((com.albeza.albeza_v2.model.RateInfo) ShareDataStore.getList("Rate").get(2)).getSingle_num_amount());
    }

    @Test
    public void rulesOfTheFirstStepsAreShown() {
        // A phone that already holds a merchant is refused by the server.
        assertEquals(null, firstStep("13700000001", 0));
        assertEquals("该手机号已进件", ShadowToast.getTextOfLatestToast());

        // The first product asks for no photos: its photo item is done at a tap.
        Intent draft = firstStep("13711113333", 0);
        CompleteDataActivity complete = Robolectric.buildActivity(CompleteDataActivity.class, draft).setup().get();
        complete.findViewById(R.id.hiv_data).performClick();
        assertEquals("已完成", ((HorizontalItemView) complete.findViewById(R.id.hiv_data)).getRightText());

        // A legal person under 18 is refused.
        BasicDataActivity basic = Robolectric.buildActivity(BasicDataActivity.class).setup().get();
        type(basic, R.id.let_legal_person, "李四");
        type(basic, R.id.let_legal_id, "330106201501011236");
        assertTrue(AppDriver.click(basic.getWindow().getDecorView(), "下一步"));
        assertTrue(waitFor(() -> "法人年龄须在18至70周岁之间".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void basicDataKeepsTheAddedSns() {
        assertNotNull(firstStep("13711114444", 0));
        BasicDataActivity basic = Robolectric.buildActivity(BasicDataActivity.class).setup().get();
        type(basic, R.id.let_legal_person, "张三");
        type(basic, R.id.let_legal_id, "33010619900101123X");
        assertTrue(AppDriver.click(basic.getWindow().getDecorView(), "添加SN"));
        android.view.ViewGroup added = basic.findViewById(R.id.ll_basic_data_addSn);
        ((LabelEditText) added.getChildAt(0)).setEditContent("SN00000000000011");
        assertTrue(AppDriver.click(basic.getWindow().getDecorView(), "下一步"));
        assertTrue(waitFor(basic::isFinishing));
        assertEquals(java.util.Arrays.asList(SN, "SN00000000000011"), ShareDataStore.getIntoPiecesInfo().getAddSnList());
    }

    @Test
    public void areaRuleOfCitiesOnlyStillGivesAnArea() {
        // A rule naming a city but no province: the picker opens on every area.
        store.rows("addressRules").get(0).addProperty("provinces", "");
        BisInfoActivity bis = Robolectric.buildActivity(BisInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> "杭州市".equals(ShareDataStore.getString("add_ci_ty"))));
        pickArea(bis, R.id.hiv_bisInfo_area);
        assertEquals("北京市-北京市-东城区", ((HorizontalItemView) bis.findViewById(R.id.hiv_bisInfo_area)).getRightText());
    }

    @Test
    public void refusedSnEmptiesTheBusinessProducts() {
        ShadowToast.reset();
        IntoPiecesActivity into = Robolectric.buildActivity(IntoPiecesActivity.class).setup().get();
        assertTrue(AppDriver.click(into.getWindow().getDecorView(), "对公商户"));
        type(into, R.id.let_merchant_phone, "13711115555");
        type(into, R.id.let_sno, SN);
        ListView products = into.findViewById(R.id.lv_into_merBis);
        assertTrue(waitFor(() -> products.getAdapter().getCount() == store.rows("businessProducts").size()));
        // An SN the server refuses leaves no product of the previous SN to pick.
        type(into, R.id.let_sno, "SN00000000000099");
        assertTrue(waitFor(() -> "机具不存在或不属于本团队".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> products.getAdapter().getCount() == 0));
    }

    @Test
    public void settlementWithoutASavedApplicationAsksForTheIdCard() {
        SettlementActivity settle = Robolectric.buildActivity(SettlementActivity.class).setup().get();
        type(settle, R.id.let_settle_account_name, "张三");
        assertTrue(AppDriver.click(settle.getWindow().getDecorView(), "下一步"));
        assertEquals("身份证未填写，请先在基本信息界面填写", ShadowToast.getTextOfLatestToast());
    }
}
