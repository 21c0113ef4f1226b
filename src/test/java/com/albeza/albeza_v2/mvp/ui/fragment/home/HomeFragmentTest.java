package com.albeza.albeza_v2.mvp.ui.fragment.home;

import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.activity.SetSafePassWordAct;
import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.model.ShopInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.BindingCardAct;
import com.albeza.albeza_v2.mvp.ui.act.home.InComeDetailAct;
import com.albeza.albeza_v2_kqb.R;
import com.allen.library.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The home tab's day and month figures for the signed-in agent's team (index/loadCurrDayData,
 * index/loadCurrMonthData), its month income cell opening the income detail, the team's
 * activity entry in its menu, and the banner's page sharing itself (WebViewActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private stubserver.Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void showsTheDayAndMonthFigures() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment tab = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        // The business month 2024-12: ten successful trades of the team; its day 12-06: one.
        waitFor(() -> "10".equals(leftBottom(host, R.id.stv_monthdata04)));
        assertEquals("1", leftBottom(host, R.id.stv_trans_count));

        host.findViewById(R.id.stv_monthdata01).performClick();
        Intent income = shadowOf(host).getNextStartedActivity();
        assertEquals(InComeDetailAct.class.getName(), income.getComponent().getClassName());

        // the team's activity entry (aatActivity/getAatAgentAppActivityConfig) joins the menu and opens its link
        GridView grid = host.findViewById(R.id.gv_shop);
        waitFor(() -> position(grid, "周年庆") >= 0);
        grid.performItemClick(null, position(grid, "周年庆"), 0);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.website.example/anniversary", web.getStringExtra("canps_query"));
    }

    @Test
    public void theScopeWordsChangeTheMonthFigures() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment tab = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        // 2024-12: the team's ten successful trades, four of them the agent's own (直营)
        waitFor(() -> "10".equals(leftBottom(host, R.id.stv_monthdata04)));
        assertTrue(AppDriver.click(host.findViewById(android.R.id.content), "全部"));
        assertTrue(AppDriver.click(MeTestSupport.popup().findViewById(R.id.lv_data), "直营明细"));
        waitFor(() -> "4".equals(leftBottom(host, R.id.stv_monthdata04)));
        assertTrue(AppDriver.texts(host.findViewById(R.id.stv_taggger2)).contains("直营"));
    }

    @Test
    public void theToDoRowsNameWhatIsLeftToSetUp() throws Exception {
        // 苏州二级代理 has a safe phone but no fund password and no settlement card.
        MerchantTestSupport.signIn(store, "13900000003");
        UserInfo.getInstance().setHasSafePhone(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        waitFor(() -> host.findViewById(R.id.ll_Agency).getBackground() != null);

        assertTrue(AppDriver.click(host.findViewById(android.R.id.content), "安全设置"));
        assertEquals(SetSafePassWordAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppDriver.click(host.findViewById(android.R.id.content), "绑定银行卡"));
        assertEquals(BindingCardAct.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBannerShowsItsImageAndOpensItsPage() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        ViewPager pager = host.findViewById(R.id.display_viewpager);
        // the first banner on show (年终冲量活动), its image fetched from the stub
        waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0).findViewById(R.id.iv_sale_adv)).getDrawable() != null);
        ImageView banner = pager.getChildAt(0).findViewById(R.id.iv_sale_adv);
        assertNotNull(banner.getDrawable());
        assertTrue(banner.isShown() && banner.getHeight() > 0 && pager.getHeight() > 0);
        banner.performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://activity.example/yearend", web.getStringExtra("canps_query"));
    }

    /** A share whose picture can't be had is dropped after its retries; the next share still waits for its own. */
    @Test
    public void aShareAfterADroppedOneStillGoesOut() throws Exception {
        WebViewActivity web = bannerPage();
        share(web, StubServer.url("/share/poster.webp")); // the stub has no such picture
        assertTrue(AppDriver.click(MeTestSupport.popup(), "朋友圈"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // 2 s, then six retries 1 s apart
        share(web, StubServer.url("/banner/1.png"));
        assertTrue(AppDriver.click(MeTestSupport.popup(), "微信好友"));
        waitFor(() -> sharesToWeChat() == 1);
    }

    /** The page shares the same picture twice: both shares go out. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // bitmaps as on a device: a recycled one can't be copied
    public void thePageSharesTheSamePictureTwice() throws Exception {
        WebViewActivity web = bannerPage();
        for (int i = 1; i <= 2; i++) {
            share(web, StubServer.url("/banner/1.png"));
            assertTrue(AppDriver.click(MeTestSupport.popup(), "微信好友"));
            int shares = i;
            waitFor(() -> sharesToWeChat() == shares);
        }
    }

    /** The banner's page, as the banner opens it. */
    private static WebViewActivity bannerPage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("intent_flag", "canps_query").putExtra("canps_query", "https://activity.example/yearend");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The page asks for a web page share with the picture at imageUrl; the shared page loads. */
    private static void share(WebViewActivity web, String imageUrl) {
        String json = "{\"shareType\":\"2\",\"imageUrl\":\"" + imageUrl
                + "\",\"shareUrl\":\"https://activity.example/yearend\",\"shareTitle\":\"年终冲量活动\"}";
        WebView page = web.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://activity.example/albezaWxFenXiang?" + URLEncoder.encode(json, StandardCharsets.UTF_8)));
        WebView shared = web.findViewById(R.id.web_view_hidden);
        shadowOf(shared).getWebViewClient().onPageFinished(shared, "https://activity.example/yearend");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shares that reached WeChat's (missing) app. */
    private static long sharesToWeChat() {
        return ShadowLog.getLogsForTag("SharePlatformHelper").stream()
                .filter(l -> "WEIXIN: the WEIXIN app is not installed".equals(l.msg)).count();
    }

    private static int position(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((ShopInfo) grid.getAdapter().getItem(i)).getName())) return i;
        }
        return -1;
    }

    private static String leftBottom(AppCompatActivity host, int id) {
        return String.valueOf(((SuperTextView) host.findViewById(id)).getLeftBottomTextView().getText());
    }
}
