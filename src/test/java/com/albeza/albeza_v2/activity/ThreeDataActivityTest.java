package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import stubserver.Store;

/** J19, the old three-party data screen (only a push opens it), run from its own start. */
@RunWith(RobolectricTestRunner.class)
public class ThreeDataActivityTest {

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

    @Test
    public void showsTheWholeTeamsTotals() {
        ThreeDataActivity data = Robolectric.buildActivity(ThreeDataActivity.class).setup().get();
        Set<String> team = new HashSet<>();
        store.team("8800000001").forEach(a -> team.add(Store.str(a, "agentNo")));
        String merchants = String.valueOf(store.where("merchants", m -> team.contains(Store.str(m, "agentNo"))).size());
        String devices = String.valueOf(store.where("terminals", t -> team.contains(Store.str(t, "agentNo"))).size());

        TextView total = data.findViewById(R.id.tv_merchat_total);
        assertTrue(waitFor(() -> merchants.equals(total.getText().toString())));
        assertEquals(devices, ((TextView) data.findViewById(R.id.tv_devSumOrActMer)).getText().toString());
        assertEquals("最后更新日期 2024-12-06", ((TextView) data.findViewById(R.id.tv_updatetime)).getText().toString());
        assertEquals("累计交易量（元）", ((TextView) data.findViewById(R.id.tv_transSum_label)).getText().toString());
    }
}
