/*
 * Covers ActMerDetailsActivity's list of activity merchants and its round trip through the filter
 * screen ActMerDetailsScreenActivity. open builds the list from an ActMerDetailsFilterInfo passed
 * as Serializable_obj, and each test waits for the 总计 count to settle before acting. Filter
 * changes travel back only as an activity result. The test builds the filter screen from the
 * recorded intent, presses 完成, then hands the result code and intent to the list with
 * receiveResult. The last test instead reaches the list from the data tab after login, so the
 * scope comes from the app's own navigation.
 */
package com.albeza.albeza_v2.mvp.ui.act.data;

import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static com.albeza.albeza_v2.DashTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.bean.ActMerDetailsFilterInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The merchants of an activity in one standing, as the data tab's 已达标 cell opens them
 * (activityData/activityDataCountDetailQuery).
 */
@RunWith(RobolectricTestRunner.class)
public class ActMerDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        // Signs in with the store that start returns, before any test opens a screen.
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void listsTheMerchantsThatReachedTheActivity() throws Exception {
        ActMerDetailsActivity act = open();
        TextView count = act.findViewById(R.id.tv_count);
        // contentEquals compares the CharSequence directly, so the text need not be a String to
        // match.
        waitFor(() -> "总计：1".contentEquals(count.getText()));
        RecyclerView list = act.findViewById(R.id.lv_content);
        // A fixed 1080 by 1920 measure and layout makes the RecyclerView create its row views,
        // which withText needs in order to find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // M100000001's header, then its 交易达标 row: its successful trades 128.00 + 999.00.
        assertNotNull(withText(list, "西溪便利店"));
        assertNotNull(withText(list, "1127.00元"));
        assertNotNull(withText(list, "已达标"));
        // Two adapter items: the merchant's header and its single 交易达标 row.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The filter screen's merchant phone reaches the list's query: another merchant's phone leaves none. */
    @Test
    public void theFilterScreensPhoneNarrowsTheList() throws Exception {
        ActMerDetailsActivity act = open();
        TextView count = act.findViewById(R.id.tv_count);
        waitFor(() -> "总计：1".contentEquals(count.getText()));
        // tv_right opens the filter screen; its recorded intent is built by hand.
        act.findViewById(R.id.tv_right).performClick();
        Intent toScreen = shadowOf(act).getNextStartedActivity();
        ActMerDetailsScreenActivity screen = Robolectric.buildActivity(ActMerDetailsScreenActivity.class, toScreen).setup().get();
        ((LabelEditText) screen.findViewById(R.id.let_merMobile)).getEditText().setText("13700000002");
        assertTrue(AppDriver.click(screen.getWindow().getDecorView(), "完成"));
        // RESULT_OK shows that 完成 set a result; getResultIntent carries the typed phone back.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The list's first refresh ends a second after its answer; only then can the next begin.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // The phone in the result intent narrows the query to no merchants, so 总计 drops from 1 to
        // 0.
        shadowOf(act).receiveResult(toScreen, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        waitFor(() -> "总计：0".contentEquals(count.getText()));
    }

    /** From the launcher: 直营活动商户's filter, 重置 then 完成, still lists the agent's own merchants only. */
    @Test
    public void theFilterScreensResetKeepsTheTitlesScope() throws Exception {
        Activity main = AppDriver.open(AppDriver.loginAs("13900000001"));
        AppDriver.settle(1500);
        // The pop-up notice is closed first so the taps below reach the main screen.
        AppDriver.dialog().findViewById(R.id.iv_close).performClick(); // the pop-up notice
        assertTrue(AppDriver.click(main.getWindow().getDecorView(), "数据"));
        AppDriver.settle(1000);
        assertTrue(AppDriver.click(main.getWindow().getDecorView(), "更多")); // 新欢乐送's
        Activity act = AppDriver.open(AppDriver.next(main));
        View root = act.getWindow().getDecorView();
        TextView count = act.findViewById(R.id.tv_count);
        waitFor(() -> "总计：3".contentEquals(count.getText()));
        assertTrue(AppDriver.click(root, "全部活动商户"));
        assertTrue(AppDriver.click(root, "直营活动商户"));
        // 总计 falls from 3 for all merchants to 2 once the title's scope switches to 直营活动商户.
        waitFor(() -> "总计：2".contentEquals(count.getText()));
        // Two idle seconds let the previous refresh end, so the refresh after the filter result
        // can start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        act.findViewById(R.id.tv_right).performClick(); // the filter icon
        Intent toScreen = shadowOf(act).getNextStartedActivity();
        Activity screen = AppDriver.open(toScreen);
        assertTrue(AppDriver.click(screen.getWindow().getDecorView(), "重置"));
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).contains("新欢乐送")); // the subtype stays
        assertTrue(AppDriver.click(screen.getWindow().getDecorView(), "完成"));
        shadowOf(act).receiveResult(toScreen, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // waitFor serves as a counted pause: the condition turns true only on the 20th poll,
        // giving the refresh time to return before the count is read.
        int[] rounds = {0};
        waitFor(() -> ++rounds[0] == 20); // the list's refresh comes back
        assertEquals("总计：2", count.getText().toString());
        // The count stays 2 and 钱塘五金 is absent, so 重置 did not widen the list back to all
        // merchants.
        assertTrue(AppDriver.texts(root).contains("直营活动商户") && !AppDriver.texts(root).contains("钱塘五金"));
    }

    /**
     * Fills the filter as the 已达标 cell would: the agent with ALL scope, subtype newHappyGive,
     * activity data reachAmount and status 2, each with its display name.
     */
    private static ActMerDetailsActivity open() {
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
        return Robolectric.buildActivity(ActMerDetailsActivity.class, open).setup().get();
    }
}
