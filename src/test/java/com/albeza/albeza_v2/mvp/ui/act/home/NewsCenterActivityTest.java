package com.albeza.albeza_v2.mvp.ui.act.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21: the news centre lists the signed-in agent's notices, newest first, and opens one. */
@RunWith(RobolectricTestRunner.class)
public class NewsCenterActivityTest {

    @Before
    public void setUp() throws Exception {
        StubBackend.start();
        AppDriver.loginAs("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void noticesAreListedAndOpenInTheWebView() {
        NewsCenterActivity news = Robolectric.buildActivity(NewsCenterActivity.class).setup().get();
        ListView list = news.findViewById(R.id.lv_content);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6));
        assertTrue(AppDriver.texts(list).contains("系统升级公告"));

        // The second newest carries a link: it opens in the web view as a news-centre page.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("news_center", web.getStringExtra("intent_flag"));
        assertEquals("https://activity.example/yearend", web.getStringExtra("link"));
    }
}
