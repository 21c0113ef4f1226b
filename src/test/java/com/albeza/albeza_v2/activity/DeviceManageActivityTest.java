package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.adapter.DeviceListAdapter;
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

/** J17b: the old device management: its filter, then the team's devices and the ones it may issue. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageActivityTest {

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
    public void filterListsTheTeamsDevicesAndTheOnesToIssue() {
        DeviceManageActivity manage = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        manage.findViewById(R.id.btn_confirm).performClick();
        Intent query = shadowOf(manage).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), query.getComponent().getClassName());

        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, query).setup().get();
        ListView all = list.findViewById(R.id.lv_all);
        ListView issue = list.findViewById(R.id.lv_can_issue);
        Set<String> team = new HashSet<>();
        store.team("8800000001").forEach(a -> team.add(Store.str(a, "agentNo")));
        int held = store.where("terminals", t -> team.contains(Store.str(t, "agentNo"))).size();
        assertTrue(waitFor(() -> all.getAdapter().getCount() == Math.min(held, 10) && issue.getAdapter().getCount() == 1));
        // The agent's one unbound device is the one it may issue.
        assertEquals("SN0000000003", ((DeviceListAdapter) issue.getAdapter()).getDevice(0).getSN());
    }
}
