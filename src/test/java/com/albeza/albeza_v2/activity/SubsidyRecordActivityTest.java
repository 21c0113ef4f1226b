/*
 * Builds the subsidy records screen directly, signed in as an agent with three subsidies, and
 * checks the list's newest item. It then signs in as an agent with none on the same store and
 * waits for the notice toast. The backend is started inside the test, so tearDown only stops it.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.rpc.ActivityCenterMessages;

/** The old subsidy records (nothing opens the screen), run from its own start. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyRecordActivityTest {

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void listsTheAgentsSubsidiesNewestFirstAndSaysWhenThereAreNone() throws Exception {
        stubserver.Store store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
        SubsidyRecordActivity records = Robolectric.buildActivity(SubsidyRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.lv_record);
        // The adapter holds SubsidiesDetail items; all three must be loaded before index 0 is
        // read.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        ActivityCenterMessages.SubsidiesDetail first = (ActivityCenterMessages.SubsidiesDetail) list.getAdapter().getItem(0);
        // The newest record sits at index 0, so the list is ordered newest first.
        assertEquals("2024-12-03 10:00:00", first.time);
        assertEquals("120.00", first.balance);

        // An agent with no subsidy gets the screen's notice instead.
        MerchantTestSupport.signIn(store, "13900000003");
        Robolectric.buildActivity(SubsidyRecordActivity.class).setup();
        assertTrue(waitFor(() -> "暂时没有相关提现记录,请稍后重试.".equals(ShadowToast.getTextOfLatestToast())));
    }
}
