/*
 * Follows the old merchant search from the list of search types to one type's merchants, then to
 * one merchant's details and to the merchant counts by agent. Each screen is built from the intent
 * the previous screen started. Every value is waited for because it arrives after setup. Expected
 * amounts and counts are read from the store where they depend on the seed. A separate test opens
 * the details screen directly for an unknown merchant and expects the server's message as a toast.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.MerchantInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.rpc.MerchantSearchProto;
import stubserver.Store;

/** The old merchant search: a search type's merchants, one merchant's details, the counts by agent. */
@RunWith(RobolectricTestRunner.class)
public class MerchantQuiryActivityTest {

    /**
     * Tables the expected values are read from, such as the search types and the trade amounts.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The backend starts before signIn, which needs its Store.
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /**
     * Returns the right-hand value of a LeftRightText row on the given activity, which is where
     * the detail and count screens show their figures.
     */
    private static String right(android.app.Activity a, int id) {
        return ((LeftRightText) a.findViewById(id)).getRightText();
    }

    @Test
    public void activeMerchantsTheirDetailsAndCounts() {
        MerchantQuiryActivity types = Robolectric.buildActivity(MerchantQuiryActivity.class).setup().get();
        ListView typeList = types.findViewById(R.id.lv_merchant);
        assertTrue(waitFor(() -> typeList.getAdapter().getCount() == store.rows("merchantSearchTypes").size()));
        // 活跃商户: the team's merchants with a successful trade in the 30 days up to the business day.
        assertEquals("3", ((MerchantSearchProto.SearchType) typeList.getAdapter().getItem(2)).code);
        // A click by position alone starts QueryResultActivity, which must carry the
        // merchant_query flag.
        typeList.performItemClick(null, 2, 2);
        Intent results = shadowOf(types).getNextStartedActivity();
        assertEquals("merchant_query", results.getStringExtra("intent_flag"));

        QueryResultActivity list = Robolectric.buildActivity(QueryResultActivity.class, results).setup().get();
        ListView rows = list.findViewById(R.id.lv_result);
        // Eight of the team's merchants qualify as 活跃商户.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 8));
        // Newest first; M100000007 (only a failed trade) and M100000009/11 (none) are left out.
        assertEquals("M100000012", ((MerchantInfo) rows.getAdapter().getItem(0)).getNo());
        rows.performItemClick(null, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The detail intent carries the search type "3" forward from the list.
        assertEquals("3", detail.getStringExtra("merchant_type"));

        MerchantDetailsActivity details = Robolectric.buildActivity(MerchantDetailsActivity.class, detail).setup().get();
        // Waiting for the name ensures the details have loaded before the other fields are read.
        assertTrue(waitFor(() -> "运河烘焙".equals(right(details, R.id.lrt_merchant_details_name))));
        assertEquals("1笔", right(details, R.id.lrt_merchant_details_tradeCount));
        // The expected sum is built from the store's amount for that trade plus 元, so it follows
        // the seed.
        assertEquals(Store.str(store.find("trades", "orderNo", "T202412050002"), "amount") + "元",
                right(details, R.id.lrt_merchant_details_tradeSum));
        assertEquals("正常", right(details, R.id.lrt_merchant_details_state));

        // hv_collect opens the counts for the same search.
        list.findViewById(R.id.hv_collect).performClick();
        Intent collect = shadowOf(list).getNextStartedActivity();
        MerchantCollectActivity counts = Robolectric.buildActivity(MerchantCollectActivity.class, collect).setup().get();
        ListView byAgent = counts.findViewById(R.id.lv_content);
        // The total of 8 matches the eight rows listed. The five rows are the agents those
        // merchants belong to.
        assertTrue(waitFor(() -> "8个商户".equals(right(counts, R.id.lrt_sum)) && byAgent.getAdapter().getCount() == 5));
        MerchantSearchProto.MerchantCount top = (MerchantSearchProto.MerchantCount) byAgent.getAdapter().getItem(0);
        assertEquals("华东一级代理", top.name);
        // The signed-in agent comes first, with 3 of the 8 merchants.
        assertEquals("3", top.count);
    }

    @Test
    public void unknownMerchantShowsTheServersMessage() {
        Intent detail = new Intent().putExtra("merchant_no", "M000").putExtra("merchant_type", "1");
        // The component is set on the hand-built intent, as it would be on an intent the app
        // itself started.
        detail.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), MerchantDetailsActivity.class.getName());
        Robolectric.buildActivity(MerchantDetailsActivity.class, detail).setup();
        // M000 is not in the store, so the server's 商户不存在 must appear as the latest toast.
        assertTrue(waitFor(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
