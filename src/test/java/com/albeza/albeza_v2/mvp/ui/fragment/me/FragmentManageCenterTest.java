/*
 * Robolectric tests of the "me" tab (FragmentManageCenter) against a stub backend that setUp
 * starts and signs agent 13900000001 into. Most tests use host(), which attaches the tab to a bare
 * FragmentActivity, marks it visible and waits for the safe-settings flags in UserInfo. They then
 * click entries by their visible words and check the class and extras of the activity each click
 * starts. Other tests sign in another agent, or log in through the main screen, or change the
 * stub's store before the tab loads. The last test follows the pledge from the course page through
 * reading, the signing pad and upload to the signed page.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.me;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.activity.AgentAddStep1;
import com.albeza.albeza_v2.activity.AgentManageActivity;
import com.albeza.albeza_v2.activity.ApplyforDevicesActivity;
import com.albeza.albeza_v2.activity.CjtInComeActivity;
import com.albeza.albeza_v2.activity.DallotListActivity;
import com.albeza.albeza_v2.activity.DeviceManageActivity;
import com.albeza.albeza_v2.activity.PersonManageActivity;
import com.albeza.albeza_v2.activity.QRCodeActivity2;
import com.albeza.albeza_v2.activity.SettingActivity;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.activity.ShareBenefitTXActivity;
import com.albeza.albeza_v2.activity.SubsidyTXActivity;
import com.albeza.albeza_v2.activity.WeekTradeActivity;
import com.albeza.albeza_v2.mvp.ui.act.home.LearningWebviewAct;
import com.albeza.albeza_v2.mvp.ui.act.me.MySettleCardAct;
import com.albeza.albeza_v2.mvp.ui.act.me.MyagreementAct;
import com.albeza.albeza_v2.mvp.ui.act.me.RegisterWhiteListManagerAct;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;

/**
 * The "me" tab shows the signed-in agent's balances, and opens the withdraw screen; its
 * course page's pledge.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentManageCenterTest {

    /**
     * The stub's data. Tests change it before the tab loads (the withdraw switch) and read back
     * what the app wrote (courseSigned).
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The stub is started before the sign-in. A test that needs another user signs in again on
        // top of this one.
        store = StubBackend.start();
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        // Stops the stub after every test, pairing with the start in setUp.
        StubBackend.stop();
    }

    private FragmentActivity host() throws InterruptedException {
        // A plain FragmentActivity hosts the tab alone, without the main screen's tabs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManageCenter tab = FragmentManageCenter.newInstance();
        // commitNow attaches the tab at once, so its views can be found as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // the main screen's tab host marks the shown tab visible
        tab.setUserVisibleHint(true);
        // onResume's safe-settings query keeps them in UserInfo, where the withdraw gate reads them
        waitFor(() -> UserInfo.getUserInfo2SP().isHasSafePhone() && UserInfo.getUserInfo2SP().isSafePassword());
        // By the time this returns, both safe flags are true, so a click on a withdrawal entry
        // reaches its gate with the flags already in place.
        return host;
    }

    @Test
    public void showsBalancesAndProfitOfTheAgent() throws Exception {
        FragmentActivity host = host();
        View root = host.findViewById(android.R.id.content);
        // The figures arrive from the stub after the tab is shown. Reading them before every field
        // is filled would compare against empty text.
        waitFor(() -> !MeTestSupport.text(root, R.id.tv_balance).isEmpty()
                && !MeTestSupport.text(root, R.id.tv_subsidiesBalance).isEmpty()
                && !MeTestSupport.text(root, R.id.tv_history_fenrun).isEmpty()
                && !MeTestSupport.text(root, R.id.tv_adjustBalance).isEmpty()
                && !((HorizontalItemView) root.findViewById(R.id.hiv_device)).getRightText().isEmpty());
        // These are the stub's figures for agent 8800000001, shown as strings with two decimals.
        assertEquals("15230.45", MeTestSupport.text(root, R.id.tv_balance));
        assertEquals("3200.00", MeTestSupport.text(root, R.id.tv_subsidiesBalance));
        assertEquals("418.70", MeTestSupport.text(root, R.id.tv_history_fenrun));
        assertEquals("66.60", MeTestSupport.text(root, R.id.tv_adjustBalance));
        assertEquals("调账账户", MeTestSupport.text(root, R.id.tv_adjust_title));
        assertEquals("编号：8800000001", MeTestSupport.text(root, R.id.tv_agnetNo));
        // 设备申请: the one terminal application waiting for the agent (AP0001)
        assertEquals("待处理：1", ((HorizontalItemView) root.findViewById(R.id.hiv_device)).getRightText());
    }

    /** Each entry of the tab shows its word and opens its screen (the manager's row for role "1"). */
    @Test
    public void eachEntryOpensItsScreenByItsWord() throws Exception {
        FragmentActivity host = host();
        View root = host.findViewById(android.R.id.content);
        // Each pair is the word to click and the activity class that the click must start.
        Object[][] entries = {
                {"我的结算卡", MySettleCardAct.class}, {"设备申请", ApplyforDevicesActivity.class},
                {"收益", CjtInComeActivity.class}, {"专业规范学习", LearningWebviewAct.class},
                {"我的协议", MyagreementAct.class}, {"注册白名单", RegisterWhiteListManagerAct.class},
                {"设置", SettingActivity.class}, {"下载app", QRCodeActivity2.class},
                {"调单管理", DallotListActivity.class}, {"人员管理", PersonManageActivity.class}};
        for (Object[] entry : entries) {
            // The word doubles as the assertion message, so a failure names the entry that could
            // not be clicked.
            assertTrue((String) entry[0], AppDriver.click(root, (String) entry[0]));
            // getNextStartedActivity removes the intent it returns. Each pass therefore sees only
            // the start caused by its own click.
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
        // role "1" gets the second manager row only: the first (代理商管理 ...) stays hidden
        assertFalse(AppDriver.texts(root).contains("代理商管理"));
    }

    /**
     * A user of a manage role other than "0" and "1" (13900000012, "2") is shown the first manager
     * row: from the login, 我的 opens the old agent management, where the main screen's right-share
     * query lets 开设下级 open the add wizard, and the old device management.
     */
    @Test
    public void anotherRoleOpensTheOldAgentAndDeviceScreens() throws Exception {
        // This goes through the real login and main screen, so the tab takes its role from
        // 13900000012's login rather than from setUp's sign-in.
        Activity main = AppDriver.open(AppDriver.loginAs("13900000012"));
        // Gives the main screen's queries time to finish, the right-share query that 开设下级 relies
        // on among them.
        AppDriver.settle(1500);
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.click(root, "我的"));
        assertTrue(AppDriver.click(root, "代理商管理"));
        // AppDriver.next takes the intent the main screen started, and open builds that activity.
        Activity agents = AppDriver.open(AppDriver.next(main));
        assertEquals(AgentManageActivity.class, agents.getClass());
        assertTrue(AppDriver.texts(agents.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("代理商管理", "包含下级")));
        // 确定 lists the team, each agent by its name
        assertTrue(AppDriver.click(agents.getWindow().getDecorView(), "确定"));
        // The team list is its own screen, started from the agents screen. Its names are waited
        // for because they load from the stub.
        View list = AppDriver.open(AppDriver.next(agents)).getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).containsAll(java.util.Arrays.asList("杭州二级代理", "苏州二级代理"))));
        // 开设下级 is clicked on the agents screen, which stays in use after the list was opened.
        assertTrue(AppDriver.click(agents.getWindow().getDecorView(), "开设下级"));
        assertEquals(AgentAddStep1.class.getName(), AppDriver.next(agents).getComponent().getClassName());
        // Back on the main screen's tab: its next started intent is the device management.
        assertTrue(AppDriver.click(root, "设备管理"));
        assertEquals(DeviceManageActivity.class.getName(), AppDriver.next(main).getComponent().getClassName());
    }

    /**
     * Each balance opens its own account's withdrawal: the profit row, and the 提现 in the subsidy and
     * adjustment rows; the week's profit row opens the week's profit.
     */
    @Test
    public void eachBalanceOpensItsWithdrawalWhileTheSwitchIsOpen() throws Exception {
        FragmentActivity host = host();
        View root = host.findViewById(android.R.id.content);
        // The adjustment row's 提现 appears only after the tab has loaded, so the rows are clicked
        // only once it shows.
        waitFor(() -> AppDriver.texts(root.findViewById(R.id.rl_adjustBalance)).contains("提现"));
        // Each row gives the container to click in, the word to click, the activity expected, and
        // the select_key it must carry. The adjustment row also opens ShareBenefitTXActivity, told
        // apart from the profit row only by select_key "3".
        Object[][] entries = {
                {R.id.rl_balance, "分润账户", ShareBenefitTXActivity.class, "1"},
                {R.id.rl_subsidiesBalance, "提现", SubsidyTXActivity.class, "2"},
                {R.id.rl_adjustBalance, "提现", ShareBenefitTXActivity.class, "3"},
                {R.id.rl_profit, "周分润", WeekTradeActivity.class, null}};
        for (Object[] entry : entries) {
            assertTrue((String) entry[1], AppDriver.click(root.findViewById((Integer) entry[0]), (String) entry[1]));
            // The withdrawal screen starts only after an asynchronous check, so the queue is
            // peeked without consuming it until an intent is there.
            waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) entry[2]).getName(), next.getComponent().getClassName());
            assertEquals(entry[3], next.getStringExtra("select_key"));
            // The week row carries no select_key; the intent_flag "week_profit" marks it instead.
            if (entry[3] == null) assertEquals("week_profit", next.getStringExtra("intent_flag"));
        }
    }

    @Test
    public void closedSwitchShowsTheServerMessage() throws Exception {
        // The switch is turned off in the store before the tab loads, so the check made on click
        // finds it closed.
        store.setting("withdraw").getAsJsonObject().addProperty("enabled", false);
        FragmentActivity host = host();
        assertTrue(AppDriver.click(host.findViewById(android.R.id.content), "分润账户"));
        // The toast shows the message as the server words it.
        waitFor(() -> "提现功能维护中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // A null next intent means the closed switch started nothing.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anUnsignedAgentReadsAndSignsThePledgeFromTheCourse() throws Exception {
        // This signs in over setUp's agent. The tab is then built directly, without host()'s wait
        // for the safe flags.
        MeTestSupport.signIn("13900000002"); // agent 8800000002 has not signed the pledge
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManageCenter tab = FragmentManageCenter.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        // The entry is retried until the click succeeds, since it appears only after the tab
        // loads.
        assertTrue(AppDriver.waitFor(() -> AppDriver.click(host.findViewById(android.R.id.content), "专业规范学习")));
        Activity course = AppDriver.open(shadowOf(host).getNextStartedActivity());
        String sign = "阅读并签署 《合规展业承诺书》";
        assertTrue(AppDriver.waitFor(() -> AppDriver.click(course.getWindow().getDecorView(), sign)));
        Activity read = AppDriver.open(AppDriver.next(course));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the reading countdown
        // The button is found by its string resource rather than a literal word.
        assertTrue(AppDriver.click(read.getWindow().getDecorView(), read.getString(R.string.signnature_agreement2)));
        Activity pad = AppDriver.open(AppDriver.next(read));
        // The pad's drawing view is the first child of writeLayout.
        View writer = ((ViewGroup) pad.findViewById(R.id.writeLayout)).getChildAt(0);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // A down, a move and an up at the point (20,20) are dispatched straight to the writing
            // view, so the pad holds a touch sequence before 上传 is pressed.
            writer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20, 20, 0));
        }
        assertTrue(AppDriver.click(pad.getWindow().getDecorView(), "上传"));
        // The test waits until the upload has reached the stub and marked agent 8800000002 as
        // signed.
        waitFor(() -> Store.bool(store.agent("8800000002"), "courseSigned"));
        // 我的协议's 合规展业承诺书 now opens the signed page, which draws the signature uploaded
        assertTrue(AppDriver.click(host.findViewById(android.R.id.content), "我的协议"));
        Activity mine = AppDriver.open(AppDriver.next(host));
        // Lets the agreements list load before its entry is clicked.
        MeTestSupport.settle(1000);
        assertTrue(AppDriver.click(mine.getWindow().getDecorView(), "合规展业承诺书"));
        Activity signed = AppDriver.open(AppDriver.next(mine));
        WebView page = signed.findViewById(R.id.x5webView);
        // Robolectric's WebView loads nothing, so the page's finish handler is called by hand to
        // start drawing the signature.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        ImageView drawn = signed.findViewById(R.id.ivew_sign);
        waitFor(() -> { // Picasso hands its images over in batches, on the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return drawn.getDrawable() != null;
        });
        // the pad's own picture (not the stub's 64x32 placeholder)
        Bitmap picture = ((BitmapDrawable) drawn.getDrawable()).getBitmap();
        // The drawn bitmap must match the writer's width and height. A placeholder of 64x32 would
        // fail unless the writer happened to be the same size.
        assertEquals(writer.getWidth() + "x" + writer.getHeight(), picture.getWidth() + "x" + picture.getHeight());
    }
}
