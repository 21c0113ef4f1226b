package com.albeza.albeza_v2.activity;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.Store;

/** J14: the agent's acquiring-merchant entries, one entry's details, and a rejected one edited and resubmitted. */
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

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void listViewEditAndResubmitARejectedEntry() throws Exception {
        ReceivingmerchantEntryActivity list = Robolectric.buildActivity(ReceivingmerchantEntryActivity.class).setup().get();
        settle();
        ListView rows = list.findViewById(R.id.lv_receivingmerchantentry);
        // The agent's three entries, the newest first; the rejected one is second.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 3));
        rows.performItemClick(null, 1, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("ACQ202412010001", open.getStringExtra("acqIntoNo"));

        MerchantEntryInfoActivity info = Robolectric.buildActivity(MerchantEntryInfoActivity.class, open).setup().get();
        ViewPager pager = info.findViewById(R.id.viewpager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        settle();
        View base = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals("西湖小吃餐馆", ((LeftRightText) base.findViewById(R.id.lrt_merchant_name)).getRightText());
        View edit = base.findViewById(R.id.btn_edit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();

        Intent editing = shadowOf(info).getNextStartedActivity();
        EditReceivingmerchantEntryActivity form = Robolectric.buildActivity(EditReceivingmerchantEntryActivity.class, editing).setup().get();
        ((LabelEditText) form.findViewById(R.id.let_merchant_name)).setEditContent("西湖风味小吃店");
        form.findViewById(R.id.btn_into_entry).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(EditNaturalPhotosActivity.class.getName(), next.getComponent().getClassName());

        EditNaturalPhotosActivity photos = Robolectric.buildActivity(EditNaturalPhotosActivity.class, next).setup().get();
        GridView tiles = photos.findViewById(R.id.gv_papers);
        assertEquals(10, tiles.getAdapter().getCount());
        // A new shop-front photo (tile 门头照, type 13) replaces the one the reviewer rejected.
        tiles.performItemClick(null, 7, 0);
        File shot = File.createTempFile("front", ".jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        photos.onImageCompressed(shot, null);
        photos.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));

        JsonObject entry = store.find("acqEntries", "acq_into_no", "ACQ202412010001");
        assertEquals("西湖风味小吃店", Store.str(entry, "merchant_name"));
        assertEquals("1", Store.str(entry, "audit_status"));
        JsonObject front = store.find("acqEntryFiles", "id", "ACQ202412010001-13");
        assertEquals("http://127.0.0.1/acq/ACQ202412010001/13.jpg", Store.str(front, "file_url"));
        assertEquals("4", Store.str(front, "size"));
    }

    @Test
    public void formRulesAndServerRefusals() {
        // A new entry with nothing chosen stops at the first rule and opens nothing.
        Intent blank = new Intent().putExtra("merchantEntryFlag", "0");
        blank.setClassName(RuntimeEnvironment.getApplication(), EditReceivingmerchantEntryActivity.class.getName());
        EditReceivingmerchantEntryActivity form = Robolectric.buildActivity(EditReceivingmerchantEntryActivity.class, blank).setup().get();
        form.findViewById(R.id.btn_into_entry).performClick();
        assertEquals("请选择进件类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // An entry still under review can't be resubmitted: the server says so and the store keeps it.
        AcqMerInfoModel pending = new AcqMerInfoModel();
        pending.setAcq_into_no("ACQ202412050002");
        pending.setMerchant_type("1");
        pending.setMerchant_name("湖滨百货新店");
        pending.setLegal_person("张晓明");
        pending.setBank_no("6222021234567890123");
        Intent resubmit = new Intent().putExtra("merchantEntryFlag", "1").putExtra("AcqMerInfoModel", pending)
                .putExtra("AcqMerFileInfoModelList", new ArrayList<>());
        resubmit.setClassName(RuntimeEnvironment.getApplication(), EditNaturalPhotosActivity.class.getName());
        EditNaturalPhotosActivity photos = Robolectric.buildActivity(EditNaturalPhotosActivity.class, resubmit).setup().get();
        photos.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> "该进件不可修改".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("湖滨百货商店", Store.str(store.find("acqEntries", "acq_into_no", "ACQ202412050002"), "merchant_name"));

        // An unknown entry number shows the server's message.
        Intent unknown = new Intent().putExtra("acqIntoNo", "ACQ000");
        unknown.setClassName(RuntimeEnvironment.getApplication(), MerchantEntryInfoActivity.class.getName());
        Robolectric.buildActivity(MerchantEntryInfoActivity.class, unknown).setup();
        assertTrue(waitFor(() -> "进件信息不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
