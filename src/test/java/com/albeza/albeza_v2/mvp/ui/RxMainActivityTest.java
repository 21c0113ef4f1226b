package com.albeza.albeza_v2.mvp.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.activity.PopupNoticeInfoDialogAct;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.config.ApiConfig;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.LearningWebviewAct;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubserver.Store;

/**
 * The main screen after login, its notices and course dialog, its four tabs, the
 * training tab and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RxMainActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private RxMainActivity loginToMain() throws Exception {
        RxMainActivity main = (RxMainActivity) AppDriver.open(AppDriver.loginAs("13900000001"));
        AppDriver.settle(1500);
        return main;
    }

    @Test
    public void mainScreenShowsItsTabsAndTheTrainingTab() throws Exception {
        RxMainActivity main = loginToMain();
        List<String> texts = AppDriver.texts(main.findViewById(R.id.tl_2));
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "数据", "培训", "我的")));
        assertFalse(AppDriver.click(main.getWindow().getDecorView(), "返回")); // the home tab has no way back out of the app

        ViewPager pager = main.findViewById(R.id.vp_2);
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertTrue(AppDriver.texts(pager).contains("培训"));
        // The tab loads the training page with the signed-in user's token and agent name.
        String url = shadowOf((WebView) pager.findViewById(R.id.web_train)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ApiConfig.defaultApiUrl + "h5/index.html#/?LOGIN_TOKEN=")
                && url.contains("&agentName=华东一级代理&"));
        String token = url.replaceAll(".*LOGIN_TOKEN=([^&]*)&.*", "$1");
        assertEquals("U1001", Store.str(store.sessionUser(token), "userId"));
    }

    @Test
    public void afterTheNoticesAnAgentWithAnUnsignedCourseGoesToTheCourse() throws Exception {
        // agent 8800000002 has not signed the course; its top agent's image notice N002 pops up
        // first, then the text notice N001 (for every agent)
        RxMainActivity main = (RxMainActivity) AppDriver.open(AppDriver.loginAs("13900000002"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.iv_close) != null));
        // the notice's picture, fetched from the stub
        assertTrue(AppDriver.waitFor(() -> ((ImageView) AppDriver.dialog().findViewById(R.id.iv_sale_adv)).getDrawable() != null));
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "关闭"));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue(AppDriver.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(PopupNoticeInfoDialogAct.class.getName())));
        Activity notices = AppDriver.open(started[0].intent);
        assertTrue(AppDriver.click(notices.getWindow().getDecorView(), "知道了"));
        shadowOf(main).receiveResult(started[0].intent, shadowOf(notices).getResultCode(), null);
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog() != null
                && AppDriver.dialog().findViewById(R.id.ibt_learn) != null));
        // the course dialog's image, fetched from the stub, is its background
        assertTrue(AppDriver.waitFor(() -> AppDriver.dialog().findViewById(R.id.ll_dialog_bg).getBackground() != null));
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "去学习"));
        assertEquals(LearningWebviewAct.class.getName(), AppDriver.next(main).getComponent().getClassName());
    }

    @Test
    public void theNoticePopUpsGoThroughTheUnreadNotices() throws Exception {
        // A second text notice to pop up, after the seeded one (系统升级公告) and the image one.
        store.find("notices", "ntId", "N003").addProperty("popup", true);
        store.find("notices", "ntId", "N003").addProperty("showStatus", "1");
        RxMainActivity main = loginToMain();
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "关闭"));
        Activity notices = AppDriver.open(AppDriver.next(main));
        assertEquals(PopupNoticeInfoDialogAct.class, notices.getClass());
        View root = notices.getWindow().getDecorView();
        assertTrue(AppDriver.texts(root).toString(), AppDriver.texts(root).containsAll(java.util.Arrays.asList("系统升级公告", "忽略全部")));
        assertTrue(AppDriver.click(root, "查看更多"));
        // 消息详情 shows the notice's text (it has no link).
        Activity detail = AppDriver.open(AppDriver.next(notices));
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).contains("消息详情"));
        assertEquals(Store.str(store.find("notices", "ntId", "N001"), "content"),
                shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        assertTrue(AppDriver.click(root, "下一条(1/2)"));
        assertTrue(AppDriver.texts(root).contains("分润到账通知"));
        assertTrue(AppDriver.click(root, "知道了"));
        assertTrue(notices.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingAndLeavingForgetsTheUser() throws Exception {
        RxMainActivity main = loginToMain();
        // other keys, such as volume, are left to the system
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertTrue(AppDriver.texts(AppDriver.dialog().getWindow().getDecorView()).contains("您确定要退出吗？"));
        // Leaving ends the process (AppManager.exitApp calls System.exit): refuse that here, the
        // app swallows the refusal and the screen finishes.
        SecurityManager none = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确定");
        } finally {
            System.setSecurityManager(none);
        }
        assertTrue(main.isFinishing());
        assertEquals(null, UserInfo.getInstance().getAgentNo());
    }
}
