/*
 * Tests the merchant list, the merchant detail and the business-product change, signed in as the
 * top agent against the stub backend. The first test follows the flow from list to detail to
 * change dialog to popup choice, and then checks the merchant row in the store. The second test
 * feeds the detail screen an unknown number and then an empty one, and reads the toasts. The third
 * test passes a keyword through the filter screen's result back to the list. Intents that the
 * screens start are caught with shadowOf and the next activity is built by the test itself.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.allen.library.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The merchant list of the agent's team, a merchant's detail and its business-product change. */
@RunWith(RobolectricTestRunner.class)
public class MerchantManagerActTest {

    /**
     * Set per test; used for sign-in and to check stored merchants.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The backend has to be running before signIn.
        store = StubBackend.start();
        MerchantTestSupport.signIn(store, "13900000001");
    }

    @After
    public void tearDown() {
        // Paired with the start in setUp.
        StubBackend.stop();
    }

    @Test
    public void listOpensDetailAndReplacesTheBusinessProduct() {
        MerchantManagerAct list = Robolectric.buildActivity(MerchantManagerAct.class).setup().get();
        SuperTextView total = list.findViewById(R.id.stv_totalView_tag);
        RecyclerView rows = list.findViewById(R.id.lv_merchantRecord);
        // The whole team (six agents) holds the twelve seeded merchants; the first page has ten.
        assertTrue(waitFor(() -> "总计 12 户".equals(String.valueOf(total.getLeftTextView().getText()))));
        // The adapter is polled until the first page of ten rows has been delivered.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10));

        // Measure and layout give the recycler view real child views, so getChildAt(0) has a row
        // to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        // The row click starts the detail screen; the intent is caught and then built by the test.
        Intent detail = shadowOf(list).getNextStartedActivity();
        String merchantNo = detail.getStringExtra("merchantNo");
        assertEquals(MenchantDetailedAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("M100000012", merchantNo); // newest first

        MenchantDetailedAct details = Robolectric.buildActivity(MenchantDetailedAct.class, detail).setup().get();
        SuperTextView no = details.findViewById(R.id.stv_merchant_no);
        // The center text fills once the detail response for this number arrives.
        assertTrue(waitFor(() -> merchantNo.equals(String.valueOf(no.getCenterTextView().getText()))));

        // M100000012 (a direct merchant) is on 小微商户收单, which may move to 标准收单.
        assertTrue(AppDriver.click(details.getWindow().getDecorView(), "更改业务产品"));
        // The dialog opens after a request, so the test waits until it is showing.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        SuperTextView current = dialog.findViewById(R.id.stv_current);
        // The current product read from the dialog.
        assertEquals("小微商户收单", String.valueOf(current.getCenterTextView().getText()));
        assertTrue(AppDriver.click(dialog.getWindow().getDecorView(), "可更改业务产品"));
        // The list of products it can change to opens in a popup window, not in the dialog.
        PopupWindow popup = shadowOf(details.getApplication()).getLatestPopupWindow();
        ListView choices = popup.getContentView().findViewById(R.id.lv_data);
        // Picks the first entry; the position is passed in place of a view and id.
        choices.performItemClick(null, 0, 0);
        assertTrue(AppDriver.click(dialog.getWindow().getDecorView(), "确定"));
        assertTrue(waitFor(() -> "更改业务产品成功".equals(ShadowToast.getTextOfLatestToast())));
        // The stored product id changes once the request succeeds.
        assertEquals("BP01", Store.str(store.find("merchants", "merchantNo", merchantNo), "bpId"));
    }

    @Test
    public void detailShowsTheServersRefusalAndAMissingNumber() {
        // A merchant outside the store: the server's message is shown as it is.
        Intent unknown = new Intent().putExtra("merchantNo", "M999");
        // The intent was built without a component, so the class name is set before the activity
        // is built.
        unknown.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), MenchantDetailedAct.class.getName());
        Robolectric.buildActivity(MenchantDetailedAct.class, unknown).setup();
        assertTrue(waitFor(() -> "商户不存在".equals(ShadowToast.getTextOfLatestToast())));

        // Extras without a number: the presenter refuses before any request.
        Intent none = new Intent(unknown).putExtra("merchantNo", "");
        Robolectric.buildActivity(MenchantDetailedAct.class, none).setup();
        // This toast comes from the presenter's own check, not from the server.
        assertTrue(waitFor(() -> "商户编号为空".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void filterScreenNarrowsTheListToAKeyword() {
        MerchantManagerAct list = Robolectric.buildActivity(MerchantManagerAct.class).setup().get();
        SuperTextView total = list.findViewById(R.id.stv_totalView_tag);
        assertTrue(waitFor(() -> "总计 12 户".equals(String.valueOf(total.getLeftTextView().getText()))));
        // A new refresh starts once the first has finished (1 s).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // 筛选 starts the filter screen for a result.
        assertTrue(AppDriver.click(list.getWindow().getDecorView(), "筛选"));
        Intent open = shadowOf(list).getNextStartedActivity();
        // The filter screen is built from the caught intent, so it gets the list's extras.
        MerchantQueryFilterAct filter = Robolectric.buildActivity(MerchantQueryFilterAct.class, open).setup().get();
        ((com.albeza.v2_library.view.LabelEditText) filter.findViewById(R.id.let_merchant_info)).getEditText().setText("茶");
        assertTrue(AppDriver.click(filter.getWindow().getDecorView(), "确定"));
        // Hands the filter screen's result code and data back to the list as the system would.
        shadowOf(list).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // autoRefresh(500)
        // The expected count is derived from the store, so the check follows whatever the seed
        // holds.
        int teas = store.where("merchants", m -> Store.str(m, "merchantName").contains("茶")).size();
        assertTrue(waitFor(() -> ("总计 " + teas + " 户").equals(String.valueOf(total.getLeftTextView().getText()))));
    }
}
