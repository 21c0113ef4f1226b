/*
 * Walks the agent's acquiring-merchant entries against the running backend. The list screen loads
 * three entries and a row opens the details pager. The pager's 修改 opens the edit form, 下一步 leads
 * to the photo screen, and 提交 resubmits the entry and returns to the list. Each screen is built
 * from the intent its predecessor started. settle advances the main looper so posted and delayed
 * work runs, and waitFor polls for results coming from the backend. The store's acqEntries and
 * acqEntryFiles rows confirm what a submission changed or left alone.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.AppDriver.click;
import static com.albeza.albeza_v2.MerchantTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.AcqMerInfoModel;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import stubserver.Store;

/** The agent's acquiring-merchant entries, one entry's details, and a rejected one edited and resubmitted. */
@RunWith(RobolectricTestRunner.class)
public class ReceivingmerchantEntryActivityTest {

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

    /**
     * Advances Robolectric's paused main looper by 200 ms of simulated time, running the tasks
     * posted or scheduled within that window. No real time passes.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void listViewEditAndResubmitARejectedEntry() {
        ReceivingmerchantEntryActivity list = Robolectric.buildActivity(ReceivingmerchantEntryActivity.class).setup().get();
        settle();
        ListView rows = list.findViewById(R.id.lv_receivingmerchantentry);
        // The agent's three entries, the newest first; the rejected one is second.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 3));
        // Position 1 is the rejected entry, so the started intent carries its number,
        // ACQ202412010001.
        rows.performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("ACQ202412010001", open.getStringExtra("acqIntoNo"));

        // The details screen loads the entry named by the acqIntoNo extra. The pager has no
        // adapter until that load is done, hence the wait.
        MerchantEntryInfoActivity info = Robolectric.buildActivity(MerchantEntryInfoActivity.class, open).setup().get();
        ViewPager pager = info.findViewById(R.id.viewpager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        settle();
        // Page 0's fragment is taken from the adapter. settle just before gives the fragment time
        // to build its view, so getView returns the layout.
        View base = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals("西湖小吃餐馆", ((LeftRightText) base.findViewById(R.id.lrt_merchant_name)).getRightText());
        // click searches the base page for the 修改 text and taps it, which starts the edit form.
        assertTrue(click(base, "修改"));

        Intent editing = shadowOf(info).getNextStartedActivity();
        EditReceivingmerchantEntryActivity form = Robolectric.buildActivity(EditReceivingmerchantEntryActivity.class, editing).setup().get();
        ((LabelEditText) form.findViewById(R.id.let_merchant_name)).setEditContent("西湖风味小吃店");
        // every field of the form is laid out: 下一步 under the last one can be reached
        assertTrue(click(form.getWindow().getDecorView(), "下一步"));
        Intent next = shadowOf(form).getNextStartedActivity();
        // The step after the edited form is the photo screen named here.
        assertEquals(EditNaturalPhotosActivity.class.getName(), next.getComponent().getClassName());

        EditNaturalPhotosActivity photos = Robolectric.buildActivity(EditNaturalPhotosActivity.class, next).setup().get();
        GridView tiles = photos.findViewById(R.id.gv_papers);
        // Ten tiles, matching the ten acqEntryFiles rows the store still holds for this entry at
        // the end.
        assertEquals(10, tiles.getAdapter().getCount());
        assertTrue(click(photos.getWindow().getDecorView(), "提交"));
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful submit, the photo screen goes back to the entry list.
        assertEquals(ReceivingmerchantEntryActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());

        JsonObject entry = store.find("acqEntries", "acq_into_no", "ACQ202412010001");
        assertEquals("西湖风味小吃店", Store.str(entry, "merchant_name"));
        // The resubmitted entry gets audit_status 1 and carries the merchant name typed on the
        // form.
        assertEquals("1", Store.str(entry, "audit_status"));
        // No photo was replaced: the entry keeps its ten files.
        assertEquals(10, store.where("acqEntryFiles", f -> "ACQ202412010001".equals(Store.str(f, "acq_into_no"))).size());
    }

    @Test
    public void filterNarrowsTheListOrSaysThereIsNone() {
        ReceivingmerchantEntryActivity list = Robolectric.buildActivity(ReceivingmerchantEntryActivity.class).setup().get();
        settle();
        ListView rows = list.findViewById(R.id.lv_receivingmerchantentry);
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 3));
        // The filter screen (title bar's right button) hands back status, name and dates; a new
        // refresh starts once the last one has finished (1 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 筛选 starts the filter screen. Its intent is kept so the result can be delivered against
        // that request.
        assertTrue(click(list.getWindow().getDecorView(), "筛选"));
        Intent toFilter = shadowOf(list).getNextStartedActivity();
        MerchantEntryFilterActivity screen = Robolectric.buildActivity(MerchantEntryFilterActivity.class, toFilter).setup().get();
        ((LabelEditText) screen.findViewById(R.id.let_merchantname)).setEditContent("小吃");
        assertTrue(click(screen.getWindow().getDecorView(), "确定"));
        // The filter screen's 确定 sets its result intent, which carries the chosen values. That
        // result is delivered to the list by hand.
        Intent filter = shadowOf(screen).getResultIntent();
        shadowOf(list).receiveResult(toFilter, shadowOf(screen).getResultCode(), filter);
        settle();
        // Only one of the three entries has 小吃 in its name, so the refreshed list shrinks to one
        // row. The row is matched to the store by acq_into_no.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 1));
        assertEquals(Store.str(store.find("acqEntries", "merchant_name", "西湖小吃餐馆"), "acq_into_no"),
                ((app.rpc.MerchantProto.MerchantEntryInfo) rows.getAdapter().getItem(0)).acq_into_no);

        // The same result intent is reused with its extras overwritten: status 3, name 茶馆 and a
        // date range that no entry matches together.
        filter.putExtra("verify_statusValue", "3").putExtra("merchantName", "茶馆")
                .putExtra("start_date", "2024-12-01").putExtra("end_date", "2024-12-31");
        // Two more seconds of looper time pass, so the 1 s gap after the previous refresh is over
        // before the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // tv_right is the title bar's right button, the same 筛选 action. The request it starts is
        // answered directly with RESULT_OK.
        list.findViewById(R.id.tv_right).performClick();
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), android.app.Activity.RESULT_OK, filter);
        settle();
        assertTrue(waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast())));
        // An empty answer shows 暂无数据 and also clears the row left from the previous filter.
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void formRulesAndServerRefusals() {
        // A new entry with nothing chosen stops at the first rule and opens nothing.
        Intent blank = new Intent().putExtra("merchantEntryFlag", "0");
        // The component is set so the hand-made intent names the form screen, as an intent started
        // from the app would.
        blank.setClassName(RuntimeEnvironment.getApplication(), EditReceivingmerchantEntryActivity.class.getName());
        EditReceivingmerchantEntryActivity form = Robolectric.buildActivity(EditReceivingmerchantEntryActivity.class, blank).setup().get();
        assertTrue(click(form.getWindow().getDecorView(), "下一步"));
        assertEquals("请选择进件类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // An entry still under review can't be resubmitted: the server says so and the store keeps it.
        AcqMerInfoModel pending = new AcqMerInfoModel();
        // The model is filled by hand. Its merchant name differs from the stored 湖滨百货商店, so any
        // change to the stored entry would show.
        pending.setAcq_into_no("ACQ202412050002");
        pending.setMerchant_type("1");
        pending.setMerchant_name("湖滨百货新店");
        pending.setLegal_person("张晓明");
        pending.setBank_no("6222021234567890123");
        // merchantEntryFlag 1 with an empty file list sends the entry with no photos attached.
        Intent resubmit = new Intent().putExtra("merchantEntryFlag", "1").putExtra("AcqMerInfoModel", pending)
                .putExtra("AcqMerFileInfoModelList", new ArrayList<>());
        resubmit.setClassName(RuntimeEnvironment.getApplication(), EditNaturalPhotosActivity.class.getName());
        EditNaturalPhotosActivity photos = Robolectric.buildActivity(EditNaturalPhotosActivity.class, resubmit).setup().get();
        photos.findViewById(R.id.btn_submit).performClick();
        // The refusal arrives as the server's message in a toast. It is polled for because the
        // request is asynchronous.
        assertTrue(waitFor(() -> "该进件不可修改".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("湖滨百货商店", Store.str(store.find("acqEntries", "acq_into_no", "ACQ202412050002"), "merchant_name"));

        // An unknown entry number shows the server's message.
        Intent unknown = new Intent().putExtra("acqIntoNo", "ACQ000");
        unknown.setClassName(RuntimeEnvironment.getApplication(), MerchantEntryInfoActivity.class.getName());
        // Only the toast is checked. The built activity is not kept.
        Robolectric.buildActivity(MerchantEntryInfoActivity.class, unknown).setup();
        assertTrue(waitFor(() -> "进件信息不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
