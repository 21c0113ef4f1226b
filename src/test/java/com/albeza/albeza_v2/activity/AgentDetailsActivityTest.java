/*
 * Opens AgentDetailsActivity for agent 8800000002 with user 13900000001 signed in, and follows its
 * entries into the sub-screens. Where it can, it compares what each list shows with values read
 * from the stub Store and not with fixed strings. open() clicks an entry, checks which screen was
 * started and builds that screen from the intent. share() finds a product's share row in the
 * store. The second test gives the first cost row's ProfitInfo to ProfitSetActivity and checks two
 * cases: a cost below the floor is refused and left unchanged, and a higher one is saved.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.ProfitInfo;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;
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

/**
 * The old agent detail (as the agent list opens it) and its base information, product, cost,
 * rate and limit screens over gRPC (AgentApi, ProductApi), showing the store's values; the cost
 * screen's editor (ProfitSetActivity) and the rule it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentDetailsActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private AgentDetailsActivity detail() {
        // The extras match those the agent list passes; isDirectChild is the string 1, not a
        // boolean.
        Intent intent = new Intent().putExtra("agent_id", "8800000002").putExtra("agent_name", "杭州二级代理")
                .putExtra("isDirectChild", "1");
        return Robolectric.buildActivity(AgentDetailsActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T open(Activity from, String entry, Class<T> type) {
        assertTrue(AppDriver.click(from.getWindow().getDecorView(), entry));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The assertion fails if the click started a different screen than expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private JsonObject share(String agentNo, String bpId, int index) {
        // Takes the first product matching both agent and bpId; get(0) throws if the store holds
        // none.
        JsonObject product = store.where("agentProducts", p -> agentNo.equals(Store.str(p, "agentNo")) && bpId.equals(Store.str(p, "bpId"))).get(0);
        return product.getAsJsonArray("agentShare").get(index).getAsJsonObject();
    }

    @Test
    public void productsCostsRatesAndLimitsOfTheAgent() {
        AgentDetailsActivity detail = detail();
        assertEquals("杭州二级代理", ((TextView) detail.findViewById(R.id.tv_agent_name)).getText().toString());

        AgentBaseInfoActivity base = open(detail, "代理商基本信息", AgentBaseInfoActivity.class);
        LeftRightText parent = base.findViewById(R.id.lrv_super_agent);
        // The parent's name is awaited, while the agent's own name below is checked at once
        // without waiting.
        assertTrue(waitFor(() -> "华东一级代理".equals(parent.getRighText())));
        assertEquals("杭州二级代理", ((LeftRightText) base.findViewById(R.id.lrv_agent_name)).getRighText());

        LinearLayout products = open(detail, "代理商业务产品", AgentProductActivity.class).findViewById(R.id.layout_product);
        // Two products, 传统POS and then 电签POS, each shown as one CustomChooseView.
        assertTrue(waitFor(() -> products.getChildCount() == 2));
        assertEquals("传统POS", ((CustomChooseView) products.getChildAt(0)).getLeftTitle());
        assertEquals("电签POS", ((CustomChooseView) products.getChildAt(1)).getLeftTitle());

        ListView costs = open(detail, "代理商分润信息", ProfitInfoActivity.class).findViewById(R.id.lv_profit_info);
        assertTrue(waitFor(() -> costs.getAdapter().getCount() == 4));
        HorizontalItemView cost = costs.getAdapter().getView(0, null, costs).findViewById(R.id.hv_income);
        // The screen shows the stored cost with a percent sign added.
        assertEquals(Store.str(share("8800000002", "101", 0), "cost") + "%", cost.getRightText());

        ListView rates = open(detail, "服务费率", ServeRateActivity.class).findViewById(R.id.lv_profit_info);
        assertTrue(waitFor(() -> rates.getAdapter().getCount() == 4));
        HorizontalItemView rate = rates.getAdapter().getView(1, null, rates).findViewById(R.id.hv_income);
        // Row 1 of the rate list is service 101-2, and its rate is shown exactly as stored.
        assertEquals(Store.str(store.find("bpServices", "serviceId", "101-2"), "rate"), rate.getRightText());

        ListView limits = open(detail, "服务额度", ServeQuotaActivity.class).findViewById(R.id.lv_service_limit);
        assertTrue(waitFor(() -> limits.getAdapter().getCount() == 4));
        TextView most = limits.getAdapter().getView(0, null, limits).findViewById(R.id.et_limit_single_largest);
        // The single-transaction limit shows the stored countAmount with .00 appended.
        assertEquals(Store.str(store.find("bpServices", "serviceId", "101-1"), "countAmount") + ".00", most.getText().toString());
    }

    @Test
    public void costEditorKeepsTheParentsFloor() {
        ListView costs = open(detail(), "代理商分润信息", ProfitInfoActivity.class).findViewById(R.id.lv_profit_info);
        assertTrue(waitFor(() -> costs.getAdapter().getCount() == 4));
        ProfitInfo row = (ProfitInfo) costs.getAdapter().getItem(0);
        Intent edit = new Intent().putExtra("profit_info", row);
        ProfitSetActivity set = Robolectric.buildActivity(ProfitSetActivity.class, edit).setup().get();
        LabelEditText income = set.findViewById(R.id.et_income);
        // The editor opens with row 0's current cost of 0.53.
        assertEquals("0.53", income.getEditContent());
        TitleBar bar = set.findViewById(R.id.title_bar);

        income.setEditContent("0.45");
        assertTrue(AppDriver.click(bar, "保存"));
        assertTrue(waitFor(set::isFinishing));
        // 0.45 is below the 0.50 floor, so the save is refused. The screen finishes either way, so
        // only the toast tells the outcome.
        assertEquals("结算价不能低于0.50", ShadowToast.getTextOfLatestToast());
        // After the refusal, the store still holds 0.53.
        assertEquals("0.53", Store.str(share("8800000002", "101", 0), "cost"));

        // A new editor is built with the same extra, since the first one has already finished.
        set = Robolectric.buildActivity(ProfitSetActivity.class, edit).setup().get();
        ((LabelEditText) set.findViewById(R.id.et_income)).setEditContent("0.56");
        assertTrue(AppDriver.click(set.findViewById(R.id.title_bar), "保存"));
        assertTrue(waitFor(set::isFinishing));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // 0.56 is above the 0.50 floor, so the save goes through and the new cost is written to
        // the store.
        assertEquals("0.56", Store.str(share("8800000002", "101", 0), "cost"));
    }
}
