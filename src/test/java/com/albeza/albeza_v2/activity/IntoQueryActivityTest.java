/*
 * Drives three old screens under Robolectric: the onboarding query list with its filter, the
 * merchant-area picker, and the list of merchant search types. Each test runs against the Store
 * returned by StubBackend.start, with a user signed in first and the backend stopped afterwards.
 * Screens are chained by hand. The test takes the intent an activity started, builds the target
 * activity from it, acts on that activity, and then passes its result code and intent back through
 * receiveResult. Each step therefore depends on the intent the previous step captured. Rows load
 * after setup returns, so counts are polled with waitFor.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.AppDriver.click;
import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ListView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.rpc.MerchantSearchMessages;
import stubserver.Store;

/** Old screens: the onboarding query and its filter, the merchant search types, the merchant-area list. */
@RunWith(RobolectricTestRunner.class)
public class IntoQueryActivityTest {

    /**
     * Seeded tables that the assertions read expected values from; a new one is assigned in every
     * setUp.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The backend must start first, because the sign-in that follows needs the Store it
        // returns.
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        // Stopping after every test means the next setUp begins from a freshly started store.
        StubBackend.stop();
    }

    @Test
    public void listsTheTeamsApplicationsAndFilters() {
        IntoQueryActivity query = Robolectric.buildActivity(IntoQueryActivity.class).setup().get();
        ListView rows = query.findViewById(R.id.lv_into_content);
        // The unfiltered list should show ten applications, and item 0 should be the newest one,
        // M100000012.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 10));
        MerchantSearchMessages.IntoQueryModel newest = (MerchantSearchMessages.IntoQueryModel) rows.getAdapter().getItem(0);
        assertEquals("M100000012", newest.number);

        // The filter screen: the state 正常, one phone, the lower agents' applications included.
        assertTrue(click(query.getWindow().getDecorView(), "筛选"));
        // getNextStartedActivity takes the intent queued by the 筛选 click. The same intent builds
        // the filter screen and is later the request that receiveResult answers.
        Intent toFilter = shadowOf(query).getNextStartedActivity();
        IntoQueryFilterActivity filter = Robolectric.buildActivity(IntoQueryFilterActivity.class, toFilter).setup().get();
        View form = filter.getWindow().getDecorView();
        assertTrue(AppDriver.click(form, "商户状态"));
        Intent toStates = shadowOf(filter).getNextStartedActivity();
        MerchantStateActivity states = Robolectric.buildActivity(MerchantStateActivity.class, toStates).setup().get();
        assertTrue(AppDriver.click(states.getWindow().getDecorView(), "正常"));
        // Delivers the state picker's result to the filter, as the framework would when the picker
        // closes.
        shadowOf(filter).receiveResult(toStates, shadowOf(states).getResultCode(), shadowOf(states).getResultIntent());
        ((LabelEditText) filter.findViewById(R.id.tv_phone)).setEditContent("13700000003");
        // Switching on the lower agents must make the 代理商名称/编号 field appear, which the next
        // assertion checks.
        filter.findViewById(R.id.iv_has_next).performClick();
        assertTrue(AppDriver.texts(form).contains("代理商名称/编号"));
        assertTrue(click(form, "确定"));
        // The filter is finishing only if 确定 set its result and closed it.
        assertTrue(filter.isFinishing());
        shadowOf(query).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 1));
        // The expected number comes from the store's merchant with that phone, so the assertion
        // follows the seed instead of a fixed literal.
        assertEquals(Store.str(store.find("merchants", "mobilephone", "13700000003"), "merchantNo"),
                ((MerchantSearchMessages.IntoQueryModel) rows.getAdapter().getItem(0)).number);

        // The state left at 全部, with the lower agents: the applications of every state (1 under review, 4 open).
        assertTrue(click(query.getWindow().getDecorView(), "筛选"));
        Intent again = shadowOf(query).getNextStartedActivity();
        // A new filter activity starts with the state untouched; only the lower-agents switch is
        // turned on.
        IntoQueryFilterActivity all = Robolectric.buildActivity(IntoQueryFilterActivity.class, again).setup().get();
        all.findViewById(R.id.iv_has_next).performClick();
        assertTrue(click(all.getWindow().getDecorView(), "确定"));
        shadowOf(query).receiveResult(again, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 10));
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (int i = 0; i < 10; i++) seen.add(((MerchantSearchMessages.IntoQueryModel) rows.getAdapter().getItem(i)).status);
        // The set of statuses across the ten rows must be exactly {"1", "4"}: both states appear
        // and no other does.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("1", "4")), seen);
    }

    @Test
    public void areasAreAddedOnceAndRemoved() {
        MerchantAreaActivity area = Robolectric.buildActivity(MerchantAreaActivity.class).setup().get();
        ListView list = area.findViewById(R.id.lv_area_list);
        // The picker (city.json) opens by itself; its confirm adds the picked area once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        PopupWindow picker = shadowOf(area.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, list.getAdapter().getCount());
        String picked = (String) list.getAdapter().getItem(0);
        assertTrue(picked.contains("北京"));
        // Reopening the picker and confirming the same selection must be refused with the 已存在
        // toast, leaving one row.
        assertTrue(click(area.getWindow().getDecorView(), "新增地址"));
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        assertTrue(click(area.getWindow().getDecorView(), "确定"));
        // 确定 returns the single picked area in the "area" extra.
        assertEquals(picked, shadowOf(area).getResultIntent().getStringExtra("area"));
        // A duplicate is rejected by text, so the row count stays at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the row out
        // click searches inside the list, so 删除 is found in the laid-out row.
        assertTrue(click(list, "删除"));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void searchTypesOpenTheirResults() {
        MerchantQuiryActivity types = Robolectric.buildActivity(MerchantQuiryActivity.class).setup().get();
        ListView rows = types.findViewById(R.id.lv_merchant);
        // The row count must match the merchantSearchTypes table in the store.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == store.rows("merchantSearchTypes").size()));
        // A ListView creates no child views until it is measured and laid out. Without these two
        // calls, getChildAt(2) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("活跃商户", String.valueOf(((android.widget.TextView) rows.getChildAt(2).findViewById(R.id.tv_merchant_name)).getText()));
        // Clicking the third type, 活跃商户, must start the results screen with search type "3" in its
        // criteria.
        rows.performItemClick(rows.getChildAt(2), 2, 2);
        Intent results = shadowOf(types).getNextStartedActivity();
        assertEquals("3", ((com.albeza.albeza_v2.model.MerchantQueryCri) results.getSerializableExtra("merchant_query_cri")).getMerchantsearchtype());
    }
}
