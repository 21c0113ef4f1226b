package com.albeza.albeza_v2.fragment;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2._recadapter.InviteAdapter;
import com.albeza.albeza_v2.activity.CjtInComeActivity;
import com.albeza.albeza_v2_kqb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The old invitation record list, run in its host CjtInComeActivity, for agent
 * 8800000001.
 */
@RunWith(RobolectricTestRunner.class)
public class GetInvPriMerInfoRecordFragmentTest {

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

    /**
     * The fragment's host type, without its own tabs: the record tab's layout
     * (fragment_cjtincomelistrecord) still has a plain View where a refresh layout is cast.
     */
    public static class Host extends CjtInComeActivity {
        @Override
        protected void initViews() {
        }

        @Override
        protected void eventOnClick() {
        }
    }

    @Test
    public void listsTheAgentsInvitationsNewestFirst() {
        CjtInComeActivity host = Robolectric.buildActivity(Host.class).setup().get();
        GetInvPriMerInfoRecordFragment fragment = GetInvPriMerInfoRecordFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        assertEquals("137****0013", ((InviteAdapter) list.getAdapter()).getItem(0).phone);
        assertEquals(3, store.where("invPriMerInfos", r -> "8800000001".equals(Store.str(r, "agentNo"))).size());
        // Pages are counted in tens: three records make one page, so loading more is refused.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(((SmartRefreshLayout) fragment.getView().findViewById(R.id.refreshLayout)).autoLoadMore());
        assertTrue(waitFor(() -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
