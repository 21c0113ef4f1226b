package com.albeza.albeza_v2.mvp.ui.act.data;

import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static com.albeza.albeza_v2.DashTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.bean.ActMerDetailsFilterInfo;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J09b: the merchants of an activity in one standing, as the data tab's 已达标 cell opens them
 * (activityData/activityDataCountDetailQuery).
 */
@RunWith(RobolectricTestRunner.class)
public class ActMerDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void listsTheMerchantsThatReachedTheActivity() throws Exception {
        ActMerDetailsFilterInfo filter = new ActMerDetailsFilterInfo();
        filter.setAgentNo("8800000001");
        filter.setAgentName("华东一级代理");
        filter.setQueryScope("ALL");
        filter.setSubType("newHappyGive");
        filter.setSubTypeName("新欢乐送");
        filter.setActivityData("reachAmount");
        filter.setActivityDataName("交易达标");
        filter.setActivityDataStatus("2");
        filter.setActivityDataStatusName("已达标");
        Intent open = new Intent().putExtra("Serializable_obj", filter);
        open.setClassName(RuntimeEnvironment.getApplication(), ActMerDetailsActivity.class.getName());
        ActMerDetailsActivity act = Robolectric.buildActivity(ActMerDetailsActivity.class, open).setup().get();

        TextView count = act.findViewById(R.id.tv_count);
        waitFor(() -> "总计：1".contentEquals(count.getText()));
        RecyclerView list = act.findViewById(R.id.lv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // M100000001's header, then its 交易达标 row: its successful trades 128.00 + 999.00.
        assertNotNull(withText(list, "西溪便利店"));
        assertNotNull(withText(list, "1127.00元"));
        assertNotNull(withText(list, "已达标"));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
