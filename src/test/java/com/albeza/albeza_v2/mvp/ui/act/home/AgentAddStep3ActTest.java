/*
 * Robolectric tests of steps 3 and 4 of adding a sub-agent, run against the stub store and the
 * AddAgentInfo instance that carries the draft from screen to screen. setUp signs in by phone and
 * fills that instance as steps 1 and 2 would leave it, with both activity steps switched on, so
 * each test can build a later step directly. The helpers row, setActivity and setCashBack bind one
 * list row, open its settings form, type values into it and return the form's result by hand. The
 * first test chains step 3, the happy-back step and the happy-give step to a submit, then reads
 * the new agent back from the store. The other two tests check a refusal by the server and a
 * refusal by the form.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.mvp.ui.act.home.AgentsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.adapter.GroupPriceAdapter;
import com.albeza.albeza_v2.adapter.HappyBackSetPriceAdapter;
import com.albeza.albeza_v2.adapter.NewHappyGiveSetPriceAdapter;
import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.SuperLabelEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import stubserver.Store;

/**
 * Steps 3 and 4 of adding a sub-agent: a product with its settlement price, a happy-back
 * and a new happy-give activity with their cash back, then the submit (addAgentLowerLevel) that stores the new agent.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentAddStep3ActTest {
    /**
     * Read after a submit to find what the server stored.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        store.signIn(store.find("users", "phone", "13900000001"));
        // The draft as steps 1 and 2 leave it (AgentAddStep1ActTest drives those screens).
        AddAgentInfo draft = AddAgentInfo.getInstance();
        draft.clear();
        AddAgentInfo.AgentInfo info = new AddAgentInfo.AgentInfo();
        info.setAgentName("杭州新代理");
        info.setMobilephone("13912345678");
        info.setProvince("北京市");
        info.setCity("北京市");
        info.setArea("东城区");
        info.setAddress("文三路1号");
        draft.setAgentInfo(info);
        AddAgentInfo.AccountCard card = new AddAgentInfo.AccountCard();
        card.setAccountName("李四");
        card.setIdCardNo("33010619900101123X");
        card.setAccountNo("6222020200001234567");
        card.setAccountType("2");
        card.setBankName("中国工商银行");
        card.setCnapsNo("102100000111");
        draft.setAccountCard(card);
        // With both flags on, the happy-back screen leads to the happy-give screen, which submits.
        // The second test turns happy-give off so that happy-back submits instead.
        draft.setShowHappyBack(true);
        draft.setShowHappyGive(true);
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /** Row i of a step's list, bound as the list shows it. */
    private static View row(Activity act, int i) {
        RecyclerView list = act.findViewById(R.id.listView);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Checks row at of a step-4 list, opens its settings screen and saves the values typed into the given fields. */
    private static void setActivity(Activity step, int at, Class<? extends Activity> formClass, Object... idsAndValues) {
        // The name is clicked first to check the row; a fresh binding then gives the price button
        // in its new state.
        row(step, at).findViewById(R.id.tv_agentBPName).performClick();
        row(step, at).findViewById(R.id.tv_set_price).performClick();
        // The settings form is the activity that the price button started.
        Intent setting = shadowOf(step).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(formClass, setting).setup().get();
        // idsAndValues alternates a view id and the text to type into that field, so it must hold
        // an even number of entries: ten values set five fields.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            ((SuperLabelEditText) form.findViewById((Integer) idsAndValues[i])).getEditText().setText((String) idsAndValues[i + 1]);
        }
        assertTrue(AppDriver.click(form.getWindow().getDecorView(), "确定"));
        assertTrue(form.isFinishing());
        // The form's result is returned to the step with RESULT_OK, since Robolectric does not
        // carry it back by itself.
        shadowOf(step).receiveResult(setting, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    /** Step 4's happy-back activity HB01 with the given cash back at 100%. */
    private static void setCashBack(AgentAddStep4HappyBackAct step4, String cash) throws Exception {
        RecyclerView acts = step4.findViewById(R.id.listView);
        waitFor(() -> acts.getAdapter().getItemCount() > 0);
        List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> rows = ((HappyBackSetPriceAdapter) acts.getAdapter()).getDataList();
        // Finds HB01 by its activity type rather than by a fixed index, and getAsInt throws if
        // HB01 is absent. A return scale of 1 is the 100% named in the method comment.
        setActivity(step4, IntStream.range(0, rows.size()).filter(i -> "HB01".equals(rows.get(i).getActivityTypeNo())).findFirst().getAsInt(),
                AddAgentHappyBackSettingAct.class, R.id.slet_return_amount, cash, R.id.slet_return_scale, "1",
                R.id.stv_rewardRate, "0.5", R.id.slet_fullPrizeAmount, "20", R.id.slet_notFullDeductAmount, "10");
    }

    @Test
    public void productsAndHappyBackAreSubmitted() throws Exception {
        AgentAddStep3Act step3 = Robolectric.buildActivity(AgentAddStep3Act.class).setup().get();
        RecyclerView products = step3.findViewById(R.id.listView);
        // Waits for step 3's products to load before it reads the adapter's items.
        waitFor(() -> products.getAdapter().getItemCount() > 0);
        List<SuperAgentDetailInfo.DataBean.BpListParentBean> items = ((GroupPriceAdapter) products.getAdapter()).getItems();
        int pos = 0;
        while (items.get(pos).getViewType() == 0 || !"101".equals(items.get(pos).getBpId())) pos++;
        row(step3, pos).findViewById(R.id.tv_agentBPName).performClick();
        row(step3, pos).findViewById(R.id.tv_set_price).performClick();
        Intent priceIntent = shadowOf(step3).getNextStartedActivity();
        SettingSettlementAct prices = Robolectric.buildActivity(SettingSettlementAct.class, priceIntent).setup().get();
        ListView lv = prices.findViewById(R.id.lv_list);
        ((SuperLabelEditText) lv.getAdapter().getView(0, null, lv).findViewById(R.id.slet_primecost_amount)).getEditText().setText("0.60");
        assertTrue(AppDriver.click(prices.getWindow().getDecorView(), "保存"));
        // Saving may finish later, so the test waits for the form to finish before it reads the
        // form's result.
        waitFor(prices::isFinishing);
        shadowOf(step3).receiveResult(priceIntent, Activity.RESULT_OK, shadowOf(prices).getResultIntent());
        assertTrue(AppDriver.click(step3.getWindow().getDecorView(), "下一步"));
        // The next activity must be the happy-back step, because setUp switched happy-back on.
        Intent next = shadowOf(step3).getNextStartedActivity();
        assertEquals(AgentAddStep4HappyBackAct.class.getName(), next.getComponent().getClassName());

        // Step 4: the happy-back activity HB01 with a cash back of 50 at 100%.
        AgentAddStep4HappyBackAct step4 = Robolectric.buildActivity(AgentAddStep4HappyBackAct.class, next).setup().get();
        setCashBack(step4, "50");
        assertTrue(AppDriver.click(step4.getWindow().getDecorView(), "下一步"));
        Intent give = shadowOf(step4).getNextStartedActivity();
        assertEquals(AgentAddStep4HappyGiveAct.class.getName(), give.getComponent().getClassName());

        // Step 4 goes on with the new happy-give activity NG01 (cash back 60, each reward tier 10), then submits.
        AgentAddStep4HappyGiveAct step5 = Robolectric.buildActivity(AgentAddStep4HappyGiveAct.class, give).setup().get();
        RecyclerView gives = step5.findViewById(R.id.listView);
        waitFor(() -> gives.getAdapter().getItemCount() > 0);
        List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> giveRows = ((NewHappyGiveSetPriceAdapter) gives.getAdapter()).getDataList();
        // NG01 is found by type in the same way as HB01, with its four reward tiers and its
        // deduction each set to 10.
        setActivity(step5, IntStream.range(0, giveRows.size()).filter(i -> "NG01".equals(giveRows.get(i).getActivityTypeNo())).findFirst().getAsInt(),
                AddAgentHappyGiveSettingAct.class, R.id.slet_return_amount, "60", R.id.slet_return_scale, "1", R.id.slet_rewardRate, "0.5",
                R.id.slet_oneRewardAmount, "10", R.id.slet_twoRewardAmount, "10", R.id.slet_threeRewardAmount, "10",
                R.id.slet_fourRewardAmount, "10", R.id.slet_deductionAmount, "10");
        // Clicking 提交 on the last step sends the whole draft to the server, and the screen
        // finishes once the server accepts it.
        assertTrue(AppDriver.click(step5.getWindow().getDecorView(), "提交"));
        waitFor(step5::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("新增代理商成功"));

        // The new agent is found by the phone set in setUp; its agentNo links the card, product
        // and activities stored with it.
        JsonObject agent = store.find("agents", "mobilephone", "13912345678");
        assertNotNull(agent);
        String agentNo = Store.str(agent, "agentNo");
        assertEquals("8800000001", Store.str(agent, "parentNo"));
        assertEquals("6222020200001234567", Store.str(store.find("bankCards", "agentNo", agentNo), "accountNo"));
        JsonObject product = store.where("agentProducts", p -> agentNo.equals(Store.str(p, "agentNo"))).get(0);
        assertEquals("101", Store.str(product, "bpId"));
        // Compared as a string, so the stored cost must keep the two decimals typed as 0.60.
        assertEquals("0.60", Store.str(product.getAsJsonArray("agentShare").get(0).getAsJsonObject(), "cost"));
        List<JsonObject> activities = store.where("agentActivities", a -> agentNo.equals(Store.str(a, "agentNo")));
        // One activity each for the two kinds that were set.
        assertEquals(2, activities.size());
        for (JsonObject a : activities) {
            assertEquals("happyBack".equals(Store.str(a, "kind")) ? "HB01" : "NG01", Store.str(a, "activityTypeNo"));
            // BigDecimal.compareTo ignores scale, so a stored 50.00 still equals 50.
            assertEquals(0, new BigDecimal("happyBack".equals(Store.str(a, "kind")) ? "50" : "60").compareTo(new BigDecimal(Store.str(a, "cashBackAmount"))));
        }
    }

    /** A cash back above the parent's (80) passes the screen's own check but the server refuses it at submit. */
    @Test
    public void aCashBackAboveTheParentsIsRefusedAtSubmit() throws Exception {
        // Takes the parent agent's first stored product and converts it with Gson to the bean type
        // that step 3 uses.
        SuperAgentDetailInfo.DataBean.BpListParentBean product = new Gson().fromJson(
                store.where("agentProducts", p -> "8800000001".equals(Store.str(p, "agentNo"))).get(0),
                SuperAgentDetailInfo.DataBean.BpListParentBean.class);
        product.setChecked(true);
        // Marked checked and edited, so the draft carries this product as a chosen one.
        product.setEdited(true);
        // Replacing the draft's product list stands in for the whole of step 3.
        AddAgentInfo.getInstance().setBpList(new ArrayList<>(Collections.singletonList(product)));
        AddAgentInfo.getInstance().setShowHappyGive(false); // happy-back is the last step and submits
        AgentAddStep4HappyBackAct step4 = Robolectric.buildActivity(AgentAddStep4HappyBackAct.class).setup().get();
        setCashBack(step4, "100");
        assertTrue(AppDriver.click(step4.getWindow().getDecorView(), "提交"));
        // The server's refusal reaches the screen as this toast.
        waitFor(() -> "设置有误，请按提示修改".equals(ShadowToast.getTextOfLatestToast()));
        // No agent with the draft's phone was stored by the refused submit.
        assertNull(store.find("agents", "mobilephone", "13912345678"));
        // The step stays open, so the values can be corrected and sent again.
        assertFalse(step4.isFinishing());
    }

    /** A lone "." typed as the deduction of NG01 is refused with a message; the form stays open. */
    @Test
    public void aLoneDotAsTheDeductionIsRefused() throws Exception {
        // Built straight from the draft that setUp wrote, with no earlier step run.
        AgentAddStep4HappyGiveAct step5 = Robolectric.buildActivity(AgentAddStep4HappyGiveAct.class).setup().get();
        RecyclerView gives = step5.findViewById(R.id.listView);
        waitFor(() -> gives.getAdapter().getItemCount() > 0);
        List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> giveRows = ((NewHappyGiveSetPriceAdapter) gives.getAdapter()).getDataList();
        int at = IntStream.range(0, giveRows.size()).filter(i -> "NG01".equals(giveRows.get(i).getActivityTypeNo())).findFirst().getAsInt();
        row(step5, at).findViewById(R.id.tv_agentBPName).performClick();
        // A fresh binding again, as in setActivity, before the price button is clicked.
        row(step5, at).findViewById(R.id.tv_set_price).performClick();
        Activity form = Robolectric.buildActivity(AddAgentHappyGiveSettingAct.class, shadowOf(step5).getNextStartedActivity()).setup().get();
        ((SuperLabelEditText) form.findViewById(R.id.slet_deductionAmount)).getEditText().setText(".");
        assertTrue(AppDriver.click(form.getWindow().getDecorView(), "确定"));
        assertEquals("不达标扣款输入格式不对", ShadowToast.getTextOfLatestToast());
        // The form did not finish, so nothing goes back to the step.
        assertFalse(form.isFinishing());
    }
}
