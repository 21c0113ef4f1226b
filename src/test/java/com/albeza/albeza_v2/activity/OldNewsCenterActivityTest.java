package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** The old notice screen: the notice list, pinned notices first, opens a notice's link in the web view. */
@RunWith(RobolectricTestRunner.class)
public class OldNewsCenterActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Signed in through the login call: the request also carries the agent level it stores.
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void listsTheNoticesPinnedFirstAndOpensOne() throws Exception {
        // The notices agent 8800000001 may see, newest first, the pinned (strong 1) ones ahead.
        List<JsonObject> notices = store.where("notices", n -> Store.str(n, "oneAgentNo").isEmpty()
                || "8800000001".equals(Store.str(n, "oneAgentNo")));
        notices.sort(Comparator.comparing((JsonObject n) -> !"1".equals(Store.str(n, "strong")))
                .thenComparing(n -> Store.str(n, "issuedTime"), Comparator.reverseOrder()));
        List<String> expected = new ArrayList<>();
        for (JsonObject n : notices) expected.add(Store.str(n, "ntId"));

        NewsCenterActivity news = Robolectric.buildActivity(NewsCenterActivity.class).setup().get();
        ListView list = news.findViewById(R.id.lv_content);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == expected.size()));
        List<String> shown = new ArrayList<>();
        int linked = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(i);
            shown.add((String) row.get("news_id"));
            if ("https://activity.example/yearend".equals(row.get("link"))) linked = i;
        }
        assertEquals(expected, shown);
        assertEquals("Y", ((Map<?, ?>) list.getAdapter().getItem(0)).get("top"));

        // A tap opens the notice's link in the web view, as a news-centre page.
        list.performItemClick(null, linked, linked);
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("news_center", web.getStringExtra("intent_flag"));
        assertEquals("https://activity.example/yearend", web.getStringExtra("link"));
        // One without a link shows its text in the web view.
        int plain = shown.indexOf("N001");
        list.performItemClick(null, plain, plain);
        WebView page = AppDriver.open(shadowOf(news).getNextStartedActivity()).findViewById(R.id.web_view);
        assertEquals(Store.str(store.find("notices", "ntId", "N001"), "content"), shadowOf(page).getLastLoadDataWithBaseURL().data);

        // All of them fit on the first page: loading more tells the last page is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((SmartRefreshLayout) news.findViewById(R.id.refreshLayout)).autoLoadMore());
        assertTrue(waitFor(() -> "已经是最后一页了".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aRefreshAfterTheSecondPageShowsTheFirstPageOnly() {
        for (int i = 1; i <= 12; i++) { // older notices for every agent: more than a page of 10
            JsonObject notice = new JsonObject();
            notice.addProperty("ntId", "N2" + (10 + i));
            notice.addProperty("title", "旧公告" + i);
            notice.addProperty("issuedTime", "2024-09-" + (10 + i) + " 09:00:00");
            store.insert("notices", notice);
        }
        List<JsonObject> notices = store.where("notices", n -> Store.str(n, "oneAgentNo").isEmpty()
                || "8800000001".equals(Store.str(n, "oneAgentNo")));
        int pinned = 0;
        for (JsonObject n : notices) if ("1".equals(Store.str(n, "strong"))) pinned++;
        int firstPage = pinned + 10;

        NewsCenterActivity news = Robolectric.buildActivity(NewsCenterActivity.class).setup().get();
        ListView list = news.findViewById(R.id.lv_content);
        SmartRefreshLayout refresh = news.findViewById(R.id.refreshLayout);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == firstPage));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoLoadMore());
        assertTrue(waitFor(() -> list.getAdapter().getCount() == notices.size()));

        // Pulling down again shows the first page in place of the rows, not after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoRefresh());
        assertTrue(waitFor(() -> list.getAdapter().getCount() == firstPage));
        AppDriver.settle(500);
        assertEquals(firstPage, list.getAdapter().getCount());
    }
}
