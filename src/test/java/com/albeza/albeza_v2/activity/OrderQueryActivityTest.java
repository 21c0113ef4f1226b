/*
 * Drives the order query screen under Robolectric with no backend started. The title bar's right
 * action first resets the form's time fields, confirming then swaps the form for a result list,
 * and the title action returns to the form. The form and result views are looked up once at the
 * start, so the later visibility checks watch the same two view objects flip between GONE and
 * VISIBLE.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.model.OrderResult;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old order query screen: its form and its result list; the screen makes no remote call. */
@RunWith(RobolectricTestRunner.class)
public class OrderQueryActivityTest {

    @Test
    public void confirmShowsTheResultsAndTheTitleActionGoesBack() {
        OrderQueryActivity activity = Robolectric.buildActivity(OrderQueryActivity.class).setup().get();
        TitleBar title = activity.findViewById(R.id.tb_order_query);
        View form = activity.findViewById(R.id.ll_order_query);
        View results = activity.findViewById(R.id.layout_result);
        ((TextView) activity.findViewById(R.id.tv_order_start_time)).setText("2024-12-01");
        // 重置 clears the times.
        assertTrue(click(title, "重置"));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_order_start_time)).getText().toString());

        assertTrue(click(activity.getWindow().getDecorView(), "确定"));
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(View.VISIBLE, results.getVisibility());
        ListView list = activity.findViewById(R.id.lv_order_result);
        // Five rows appear although this test starts no server. The first row's status pins their
        // order as well as their number.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("待进件", ((OrderResult) list.getAdapter().getItem(0)).getStatus());
        // 查询 goes back to the form.
        assertTrue(click(title, "查询"));
        assertEquals(View.VISIBLE, form.getVisibility());
        // Once the form is back, the right text reads 重置 again, so the same title action resets
        // the form rather than going back.
        assertEquals("重置", title.getRightText());
    }
}
