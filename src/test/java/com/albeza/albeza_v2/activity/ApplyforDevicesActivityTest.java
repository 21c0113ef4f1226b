/*
 * Drives the agent's pending device-application screens under Robolectric against the stub
 * backend, and checks both the rows the screens show and the Store rows the server changes. setUp
 * starts the backend and signs in before each test, and tearDown stops it. The first test chains
 * the list, detail and handle screens by passing each started Intent to the next buildActivity.
 * The second test opens HandleApplyForActivity directly through handle() with a chosen status.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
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

import stubserver.Store;

/** The device applications waiting for the agent, one opened and handled over gRPC (SuperPushService). */
@RunWith(RobolectricTestRunner.class)
public class ApplyforDevicesActivityTest {

    /**
     * Data behind the stub server; after each submit the assertions read terminalApplies rows from
     * it.
     */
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
     * Builds the handle screen with the extras a caller would pass: the record id, its status and
     * two agent numbers. setup() takes the screen through create, start and resume.
     */
    private HandleApplyForActivity handle(String recordId, String status) {
        Intent intent = new Intent().putExtra("record_id", recordId).putExtra("status", status)
                .putExtra("agent_no_parent", "8800000002").putExtra("agentNoOne", "8800000001");
        return Robolectric.buildActivity(HandleApplyForActivity.class, intent).setup().get();
    }

    @Test
    public void pendingListThenHandleOne() {
        ApplyforDevicesActivity act = Robolectric.buildActivity(ApplyforDevicesActivity.class).setup().get();
        // The pending list is inside the first fragment the activity's fragment manager holds, so
        // that fragment must already have its view here.
        RecyclerView pending = act.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_deviceRecord);
        // waiting for 8800000001 as direct agent: AP0001 alone
        assertTrue(waitFor(() -> pending.getAdapter().getItemCount() == 1 && pending.getChildCount() == 1));
        // the row fits in its list, each field in one row: its label, then its value to the right
        assertTrue(pending.getChildAt(0).getHeight() < pending.getHeight());
        View time = pending.getChildAt(0).findViewById(R.id.lrv_applyTime);
        assertTrue(AppDriver.texts(time).contains("申请时间"));
        // The left label and the right value have equal tops, which shows they share one line and
        // are not stacked.
        assertEquals(time.findViewById(R.id.tv_left).getTop(), time.findViewById(R.id.tv_right).getTop());
        // Under Robolectric the click only records the started Intent, so the test builds the next
        // activity from that Intent itself.
        pending.getChildAt(0).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals("AP0001", detail.getStringExtra("record_id"));

        ApplyforDetailedInfoActivity info = Robolectric.buildActivity(ApplyforDetailedInfoActivity.class, detail).setup().get();
        assertTrue(AppDriver.click(info.getWindow().getDecorView(), "立即处理"));
        HandleApplyForActivity handle = Robolectric.buildActivity(HandleApplyForActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) handle.findViewById(R.id.et_handlecontent)).setText("已安排发货");
        assertTrue(AppDriver.click(handle.getWindow().getDecorView(), "提交"));
        // The submit goes over gRPC and returns later, so the test waits for the screen to finish
        // before it reads the toast or the Store.
        assertTrue(waitFor(handle::isFinishing));
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        // A handled application gets status "1", and the typed content is saved as its remark.
        assertEquals("1", Store.str(store.find("terminalApplies", "recordId", "AP0001"), "status"));
        assertEquals("已安排发货", Store.str(store.find("terminalApplies", "recordId", "AP0001"), "remark"));
    }

    @Test
    public void snNeededAtFirstLevelAndOnlyTheWaitingAgentHandles() {
        // waiting for the first level (status 2): the SN is asked for before anything is sent
        HandleApplyForActivity first = handle("AP0002", "2");
        assertTrue(AppDriver.texts(first.getWindow().getDecorView()).contains("SN号"));
        // With the SN empty, the toast is checked at once without waitFor, because the check
        // happens before any request.
        assertTrue(AppDriver.click(first.getWindow().getDecorView(), "提交"));
        assertEquals("SN号不能为空,请重新输入！", ShadowToast.getTextOfLatestToast());

        // AP0002 still waits for its direct agent 8800000002: the server refuses, the screen stays
        HandleApplyForActivity direct = handle("AP0002", "0");
        direct.findViewById(R.id.btn_handle).performClick();
        assertTrue(waitFor(() -> "该申请无需您处理".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!direct.isFinishing());
        // After the refusal, AP0002 still has status "0" in the Store.
        assertEquals("0", Store.str(store.find("terminalApplies", "recordId", "AP0002"), "status"));
    }
}
