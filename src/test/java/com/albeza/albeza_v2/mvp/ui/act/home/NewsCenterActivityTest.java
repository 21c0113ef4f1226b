package com.albeza.albeza_v2.mvp.ui.act.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.mvp.model.login.LoginModel;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Store;

/** The news centre lists the signed-in agent's notices, newest first, and opens one. */
@RunWith(RobolectricTestRunner.class)
public class NewsCenterActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Signed in through the app's own login model (the login screen's test drives the screen).
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] in = new boolean[1];
        new LoginModel(host).merge("13900000001", "123456", new BaseCallbacks.SimpleCallback<LoginInfo.DataBean>() {
            @Override
            public void onSuccess(String tag, LoginInfo.DataBean data) {
                in[0] = true;
            }

            @Override
            public void onError(String tag, String msg) {
            }
        });
        assertTrue(AppDriver.waitFor(() -> in[0]));
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void noticesAreListedAndOpenInTheWebView() {
        for (int i = 1; i <= 5; i++) { // five older notices for every agent: more than a page of 10
            JsonObject notice = new JsonObject();
            notice.addProperty("ntId", "N10" + i);
            notice.addProperty("title", "旧公告" + i);
            notice.addProperty("issuedTime", "2024-10-0" + i + " 09:00:00");
            store.insert("notices", notice);
        }
        NewsCenterActivity news = Robolectric.buildActivity(NewsCenterActivity.class).setup().get();
        ListView list = news.findViewById(R.id.lv_content);
        // The agent's own notices and the ones for every agent, not another top agent's.
        int visible = store.where("notices", n -> Store.str(n, "oneAgentNo").isEmpty()
                || "8800000001".equals(Store.str(n, "oneAgentNo"))).size();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10));
        // The newest first: its row shows its title.
        assertTrue(AppDriver.texts(list.getAdapter().getView(0, null, list)).contains("系统升级公告"));
        // It is pinned (strong 1): its pin marker shows with a size; the next one's is hidden.
        assertTrue(AppDriver.waitFor(() -> list.getChildCount() > 1));
        View pin = list.getChildAt(0).findViewById(R.id.zd);
        assertTrue(pin.isShown() && pin.getWidth() > 0 && pin.getHeight() > 0);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.zd).getVisibility());

        // The second newest carries a link: it opens in the web view as a news-centre page.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("news_center", web.getStringExtra("intent_flag"));
        assertEquals("https://activity.example/yearend", web.getStringExtra("link"));

        // Pulling up past the first page loads the second: the rest of them.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // the first refresh ends (1 s)
        ((RefreshLayout) news.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() == visible));
    }

    @Test
    public void comingBackFromANoticeAfterTheSecondPageShowsTheFirstPageOnly() {
        for (int i = 1; i <= 5; i++) { // five older notices for every agent: more than a page of 10
            JsonObject notice = new JsonObject();
            notice.addProperty("ntId", "N10" + i);
            notice.addProperty("title", "旧公告" + i);
            notice.addProperty("issuedTime", "2024-10-0" + i + " 09:00:00");
            store.insert("notices", notice);
        }
        NewsCenterActivity news = Robolectric.buildActivity(NewsCenterActivity.class).setup().get();
        ListView list = news.findViewById(R.id.lv_content);
        int visible = store.where("notices", n -> Store.str(n, "oneAgentNo").isEmpty()
                || "8800000001".equals(Store.str(n, "oneAgentNo"))).size();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((RefreshLayout) news.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() == visible));

        // Opening a notice and coming back lists the first page again, not the second page twice.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent web = shadowOf(news).getNextStartedActivity();
        shadowOf(news).receiveResult(web, Activity.RESULT_CANCELED, null);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() == 10));
        AppDriver.settle(500);
        assertEquals(10, list.getAdapter().getCount());
    }
}
