/*
 * Robolectric tests of AddRequireQueryListAct and of the screens it opens. The first test waits
 * for the total of 12 and a filled list, then checks the first item. It clicks rows 0 and 1 and
 * builds DataDetailsActivity from each started intent: the first should show three tabs and a
 * legal person, the second a not-found toast. The second test clicks the filter button, types into
 * the merchant field of AddRequireQueryFilterAct and confirms. It then hands the filter's result
 * back to the list through receiveResult, after which the total drops to 1 and a reset control
 * appears. Each hand-off between activities is done by hand, because Robolectric starts and
 * returns nothing between them on its own.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.activity.DataDetailsActivity;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.bean.MerchantInfoListRsBean;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The onboarding applications of the agent's team, newest first, and an application's detail. */
@RunWith(RobolectricTestRunner.class)
public class AddRequireQueryListActTest {

    @Before
    public void setUp() throws Exception {
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void listsTheTeamsApplications() {
        AddRequireQueryListAct list = Robolectric.buildActivity(AddRequireQueryListAct.class).setup().get();
        TextView total = list.findViewById(R.id.tv_addrequest_total);
        ListView rows = list.findViewById(R.id.lv_addquired_contentlist);
        // This waitFor reports whether the condition came true, so each call is wrapped in
        // assertTrue. The total text must match exactly, spacing included.
        assertTrue(waitFor(() -> "总计: 12 户".contentEquals(total.getText())));
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0));
        // Item 0 must be the newest application, which checks the newest-first order.
        MerchantInfoListRsBean.DataBean newest = (MerchantInfoListRsBean.DataBean) rows.getAdapter().getItem(0);
        assertEquals("M100000012", newest.getMerchant_no());
        assertEquals("小微商户收单", newest.getBp_name());

        // The newest application's detail (queryMerItemDetails) fills the three tabs.
        rows.performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The detail screen gets the clicked merchant's number as mer_no.
        assertEquals("M100000012", intent.getStringExtra("mer_no"));
        DataDetailsActivity detail = Robolectric.buildActivity(DataDetailsActivity.class, intent).setup().get();
        ViewPager tabs = detail.findViewById(R.id.vp_into_query);
        // The three tabs appear only after the detail request answers, so the test waits for them.
        assertTrue(waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3));
        assertEquals("王五", detail.getMerchantInfo().legalPerson);

        // One without its application on file shows the server's answer.
        rows.performItemClick(null, 1, 1);
        // The activity is built so that its request runs; only the toast it raises is checked.
        DataDetailsActivity none = Robolectric.buildActivity(DataDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // ShadowToast gives the latest toast of the whole test, so this check has to follow the
        // building of the second detail screen.
        assertTrue(waitFor(() -> "未找到进件资料".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void filterByMerchantNameConfirms() {
        AddRequireQueryListAct list = Robolectric.buildActivity(AddRequireQueryListAct.class).setup().get();
        TextView total = list.findViewById(R.id.tv_addrequest_total);
        assertTrue(waitFor(() -> "总计: 12 户".contentEquals(total.getText())));

        // assertTrue fails the test when no view with the filter text could be clicked.
        assertTrue(AppDriver.click(list.getWindow().getDecorView(), "筛选"));
        Intent open = shadowOf(list).getNextStartedActivity();
        AddRequireQueryFilterAct filter = Robolectric.buildActivity(AddRequireQueryFilterAct.class, open).setup().get();
        ((LabelEditText) filter.findViewById(R.id.let_merchant_info)).getEditText().setText("咖啡");
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "确定"));
        // Confirming finishes the filter screen, which leaves its result code and intent on its
        // shadow.
        assertTrue(filter.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the first refresh ends (1 s)
        // Hands the filter's result back under the same intent the list started, which runs the
        // list's onActivityResult and a new query.
        shadowOf(list).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        ListView rows = list.findViewById(R.id.lv_addquired_contentlist);
        assertTrue(waitFor(() -> "总计: 1 户".contentEquals(total.getText())));
        // With the total at 1, item 0 is the only match, and it must be M100000002.
        assertEquals("M100000002", ((MerchantInfoListRsBean.DataBean) rows.getAdapter().getItem(0)).getMerchant_no());
        // Once a filter is applied, the list screen shows a reset control.
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("重置"));
    }
}
