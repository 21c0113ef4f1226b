package com.albeza.albeza_v2.mvp.ui.act.me;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J24: the withdrawal records of the agent, all of them or filtered by status. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawRecordActTest {

    @Before
    public void setUp() throws Exception {
        StubBackend.start();
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void listsTheWithdrawalsAndFiltersThemByStatus() throws Exception {
        WithdrawRecordAct a = Robolectric.buildActivity(WithdrawRecordAct.class).setup().get();
        RecyclerView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // 筛选 opens the filter screen; the user ticks 失败 (status 3) and confirms
        ((TitleBar) a.findViewById(R.id.titelBar)).getRightTextView().performClick();
        Intent screen = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawRecordScreenAct.class.getName(), screen.getComponent().getClassName());
        WithdrawRecordScreenAct filter = Robolectric.buildActivity(WithdrawRecordScreenAct.class, screen).setup().get();
        filter.findViewById(R.id.rbtn_failed).performClick();
        filter.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(a).receiveResult(screen, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        MeTestSupport.settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
