/*
 * Checks the poster, share and app-download screens against a stub backend whose posters and
 * appDownloads each carry a teamId. Tests build the activities directly or reach them through the
 * 我的 tab. They wait with MerchantTestSupport.waitFor, whose boolean result is asserted, then read
 * adapters, views, popups and dialogs. Only team 100010's records are shown. The empty-case tests
 * delete those records before building the screen and expect a toast with no adapter set.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.Store;

/**
 * The team's posters as recommend cards, and the share page of the signed-in user; the
 * team's apps to download (下载app) and the old 推广码 screen's QR codes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowBillActTest {

    /**
     * Backend data; the empty-case tests delete this team's posters or apps from it before
     * building the screen.
     */
    private Store store;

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
    public void postersAndSharePageShowTheAgentsOwn() {
        ShowBillAct bill = Robolectric.buildActivity(ShowBillAct.class).setup().get();
        RecyclerView cards = bill.findViewById(R.id.recyclerView);
        // The two posters of the app's team (100010); the other team's one is not shown.
        assertTrue(waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2));
        // A short idle lets the RecyclerView lay out its children before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(cards.getChildCount() > 0);
        assertEquals(" 推荐人：华东一级代理", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_recommend_name)).getText().toString());
        assertNotNull(((ImageView) cards.getChildAt(0).findViewById(R.id.iv_code)).getDrawable());
        // the poster's picture, fetched from the stub (the image loader hands it over in batches)
        ImageView poster = cards.getChildAt(0).findViewById(R.id.imageView);
        // Each poll idles the main looper so the image loader's posted deliveries run; without
        // that the drawable would stay null.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return poster.getDrawable() != null;
        }));

        // 分享 opens the share popup with its two targets; 取消 closes it
        assertTrue(AppDriver.click(bill.getWindow().getDecorView(), "分享"));
        // The application's latest popup window is the share popup just opened.
        PopupWindow popup = shadowOf(bill.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(AppDriver.texts(popup.getContentView()).containsAll(Arrays.asList("微信好友", "朋友圈")));
        assertTrue(AppDriver.click(popup.getContentView(), "取消"));
        assertTrue(!popup.isShowing());

        // The share page is a separate activity; its WebView URL carries the signed-in user's id
        // as recommendedUserId.
        ShareActionActivity share = Robolectric.buildActivity(ShareActionActivity.class).setup().get();
        WebView page = share.findViewById(R.id.web_shareinfo);
        assertEquals("http://core.shareapp.example/core2/superPushClient/superPushShareSDB?recommendedUserId=U1001",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aTeamWithoutPostersIsTold() {
        // Removes every poster of team 100010 before the screen loads.
        for (JsonObject poster : store.where("posters", p -> "100010".equals(Store.str(p, "teamId")))) {
            store.delete("posters", poster);
        }
        ShowBillAct bill = Robolectric.buildActivity(ShowBillAct.class).setup().get();
        assertTrue(waitFor(() -> "暂无海报内容".equals(ShadowToast.getTextOfLatestToast())));
        // With nothing to show, the screen never sets an adapter.
        assertEquals(null, ((RecyclerView) bill.findViewById(R.id.recyclerView)).getAdapter());
    }

    @Test
    public void downloadAppListsTheTeamsAppsAndShowsTheChosensCode() {
        QRCodeActivity2 apps = Robolectric.buildActivity(QRCodeActivity2.class).setup().get();
        ListView list = apps.findViewById(R.id.lv_qr_code);
        // the apps of the app's team (100010); the other team's one is not listed
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // getView builds row 1 straight from the adapter, without waiting for the list to lay out
        // its children.
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("商户收款版", ((TextView) row.findViewById(R.id.tv_qr_name)).getText().toString());

        // Clicking the second row opens a dialog whose title differs from the row's label, so the
        // two show different fields of the same app.
        list.performItemClick(row, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("商户收款（安卓）", ((TextView) dialog.findViewById(R.id.tv_qr_name)).getText().toString());
        // its QR code, fetched from the stub
        assertTrue(waitFor(() -> ((ImageView) dialog.findViewById(R.id.iv_qr_code)).getDrawable() != null));
    }

    /** From the login, 我的 > 下载app: the chosen app's QR code shows at a size a phone can scan. */
    @Test
    public void downloadAppShowsTheCodeAtAScannableSize() throws Exception {
        Activity main = MeTestSupport.meTab(store, "13900000001");
        assertTrue(AppDriver.click(main.getWindow().getDecorView(), "下载app"));
        ListView list = AppDriver.open(AppDriver.next(main)).findViewById(R.id.lv_qr_code);
        // Here the list itself must have laid out both rows, since click finds the row by its
        // text.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        assertTrue(AppDriver.click(list, "商户收款版"));
        ImageView code = AppDriver.dialog().findViewById(R.id.iv_qr_code);
        assertTrue(waitFor(() -> code.getDrawable() != null && code.getWidth() > 0));
        // The QR code must measure at least 200 dp both ways, converted to pixels with the display
        // density; with a density of 2, that is 400 px.
        float dp = code.getResources().getDisplayMetrics().density;
        assertTrue(code.getWidth() + "x" + code.getHeight(), code.getWidth() >= 200 * dp && code.getHeight() >= 200 * dp);
    }

    @Test
    public void aTeamWithoutAppsIsTold() {
        for (JsonObject app : store.where("appDownloads", a -> "100010".equals(Store.str(a, "teamId")))) {
            store.delete("appDownloads", app);
        }
        QRCodeActivity2 apps = Robolectric.buildActivity(QRCodeActivity2.class).setup().get();
        assertTrue(waitFor(() -> "暂无可下载的应用".equals(ShadowToast.getTextOfLatestToast())));
        // No apps for the team, so the list never receives an adapter.
        assertEquals(null, ((ListView) apps.findViewById(R.id.lv_qr_code)).getAdapter());
    }

    @Test
    public void theOldPromotionCodesShowTheCompanyAndItsProducts() {
        QRCodeActivity codes = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        TextView company = codes.findViewById(R.id.tv_company_name);
        // The company name comes from the backend, so waiting on it ensures the load finished
        // before the other fields are read.
        assertTrue(waitFor(() -> "华东支付服务有限公司".equals(company.getText().toString())));
        assertEquals("华东支付服务号", ((TextView) codes.findViewById(R.id.tv_public_name)).getText().toString());
        assertEquals("智能POS", ((TextView) codes.findViewById(R.id.tv_product_name)).getText().toString());

        // the product chooser opens with the products' names
        codes.findViewById(R.id.hv_choose_product).performClick();
        // The chooser gets the product names as a string list extra, in the screen's order.
        Intent next = shadowOf(codes).getNextStartedActivity();
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("智能POS", "电签POS"), next.getStringArrayListExtra("product_list"));
    }
}
