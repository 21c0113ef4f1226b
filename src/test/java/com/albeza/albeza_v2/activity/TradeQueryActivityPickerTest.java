/*
 * Opens the product picker from TradeQueryActivity, picks the third row of DeviceTypeActivity and
 * feeds its result back. It then runs the query and checks that QueryResultActivity lists only the
 * named trades. The screen hand-off is done by hand: the request intent comes from the shadow, the
 * picker is built from it, and the picker's result intent goes to receiveResult.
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

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.QueryResult;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Store;

/** The business product picked in DeviceTypeActivity narrows the trade query to its merchants' trades. */
@RunWith(RobolectricTestRunner.class)
public class TradeQueryActivityPickerTest {

    /**
     * Backend data; set in setUp.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Signing in first gives the query an agent whose team's trades are searched.
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void pickedProductNarrowsTheTrades() {
        TradeQueryActivity query = Robolectric.buildActivity(TradeQueryActivity.class).setup().get();
        query.findViewById(R.id.tv_device_all).performClick();
        // getNextStartedActivityForResult keeps the request intent, which receiveResult needs to
        // route the answer back.
        ShadowActivity.IntentForResult toProducts = shadowOf(query).getNextStartedActivityForResult();
        DeviceTypeActivity products = Robolectric.buildActivity(DeviceTypeActivity.class, toProducts.intent).setup().get();
        LinearLayout rows = products.findViewById(R.id.layout_content);
        // The three product rows load after setup, so their count is waited for before clicking.
        assertTrue(waitFor(() -> rows.getChildCount() == 3));
        rows.getChildAt(2).performClick();
        Intent product = shadowOf(products).getResultIntent();
        // The third row's result carries hp_id BP03; this is the value the query is narrowed by.
        assertEquals("BP03", product.getStringExtra("hp_id"));
        shadowOf(query).receiveResult(toProducts.intent, Activity.RESULT_OK, product);

        query.findViewById(R.id.btn_confirm).performClick();
        // Confirming starts the result screen, which is built from the started intent.
        QueryResultActivity list = Robolectric.buildActivity(QueryResultActivity.class, shadowOf(query).getNextStartedActivity()).setup().get();
        ListView trades = list.findViewById(R.id.lv_result);
        // The successful trades of 平江书店 and 运河烘焙, the merchants on 小微商户收单, newest first.
        assertTrue(waitFor(() -> trades.getAdapter() != null && trades.getAdapter().getCount() == 2));
        // Newest first: the trade of the 5th comes before the one of the 3rd.
        assertEquals("T202412050002", ((QueryResult) trades.getAdapter().getItem(0)).getOrderNumber());
        assertEquals("T202412030002", ((QueryResult) trades.getAdapter().getItem(1)).getOrderNumber());
    }
}
