/*
 * Tests the adjustment-order screens against the stub backend: the order list and its filter, the
 * detail, the reply form with its dictionary-backed result picker, the reply record, the
 * attachment download and the refusals the server sends. Screens are chained by taking the Intent
 * each one starts (AppDriver.next) and building the next activity from it. Picker results are
 * passed back with receiveResult. After each server step the tests check the Store's surveyOrders
 * and surveyReplies rows as well as the UI.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.AppDriver.click;
import static com.albeza.albeza_v2.AppDriver.dialog;
import static com.albeza.albeza_v2.AppDriver.next;
import static com.albeza.albeza_v2.AppDriver.texts;
import static com.albeza.albeza_v2.AppDriver.toast;
import static com.albeza.albeza_v2.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.ReplyRecordInfo;
import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

/** Adjustment orders: list, detail, reply (result from the dictionary), reply record, submit. */
@RunWith(RobolectricTestRunner.class)
public class DallotListActivityTest {

    /**
     * Data behind the stub server, used both to size the expected lists and to check what each
     * submit wrote.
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

    /**
     * Builds the activity with the given Intent and runs setup() so that its views exist before
     * the test touches them.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String right(Activity a, int id) {
        return ((LeftRightText) a.findViewById(id)).getRighText();
    }

    /**
     * Opens the list with an empty query and waits until it shows one row for each seeded order,
     * so later steps can find any order in it.
     */
    private DallotListActivity list() {
        Intent intent = new Intent().putExtra("selectBySyskeyInfo", new SelectBySyskeyInfo());
        DallotListActivity list = open(DallotListActivity.class, intent);
        ListView rows = list.findViewById(R.id.lv_result);
        int all = store.rows("surveyOrders").size(); // every seeded order is of 8800000001's team
        // The null check keeps the poll going while the adapter has not been set yet.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == all));
        return list;
    }

    private DollotDetailActivity detail(DallotListActivity list, String orderNo) {
        ListView rows = list.findViewById(R.id.lv_result);
        // Scans the adapter's views for the one whose texts contain the order number and clicks
        // it; if no view matches, no row is clicked.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (texts(rows.getAdapter().getView(i, null, rows)).contains(orderNo)) {
                rows.performItemClick(null, i, i);
                break;
            }
        }
        DollotDetailActivity detail = open(DollotDetailActivity.class, next(list));
        // Waits until the detail's order-number field has been filled before returning.
        assertTrue(waitFor(() -> orderNo.equals(right(detail, R.id.lrt_order_no))));
        return detail;
    }

    @Test
    public void filterBySendDate() {
        DallotListActivity list = list();
        assertTrue(click(list.getWindow().getDecorView(), "筛选"));
        DallotActivity filter = open(DallotActivity.class, next(list));
        View root = filter.getWindow().getDecorView();
        // The texts list is also the failure message, so a failure shows what the screen did
        // contain.
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("下发日期", "开始时间", "结束时间", "回复截止日期")));
        View start = filter.findViewById(R.id.send_date).findViewById(R.id.input_1);
        // isShown and a non-zero height make sure the field has been laid out before it is
        // clicked.
        assertTrue(start.isShown() && start.getHeight() > 0 && start.performClick());
        // the date picker's dialog: its 确定 shows under the picker
        assertTrue(waitFor(() -> dialog() != null && dialog().getWindow().getDecorView().getHeight() > 0));
        assertTrue(click(dialog().getWindow().getDecorView(), filter.getString(R.string.ok)));
        // The test sets no date; it reads back the one the picker confirmed, so it does not depend
        // on the current date.
        String day = ((TextView) start).getText().toString();
        assertTrue(click(root, "确定"));
        SelectBySyskeyInfo query = (SelectBySyskeyInfo) next(filter).getSerializableExtra("selectBySyskeyInfo");
        // The filter sends its query back in the Intent it starts, and the picked day must appear
        // there as create_time_start.
        assertTrue(!day.isEmpty() && day.equals(query.getCreate_time_start()));
    }

    @Test
    public void replyToAnOrderAndSeeItInTheRecord() {
        DollotDetailActivity detail = detail(list(), "DD20241201001");
        assertTrue(click(detail.getWindow().getDecorView(), "立即回复"));
        DollotReplyActivity reply = open(DollotReplyActivity.class, next(detail));

        assertTrue(click(reply.findViewById(R.id.hiv_reply_result), "回复结果"));
        Intent pick = next(reply);
        DallotSelectViewActivity select = open(DallotSelectViewActivity.class, pick);
        LinearLayout options = select.findViewById(R.id.layout_content);
        // Three children: one option for each dictionary entry the server returns for the reply
        // result.
        assertTrue(waitFor(() -> options.getChildCount() == 3));
        for (int i = 0; i < options.getChildCount(); i++) {
            CustomChooseView option = (CustomChooseView) options.getChildAt(i);
            // Clicks the option whose left title matches; the picker's result Intent is read after
            // the loop.
            if ("交易存疑".equals(option.getLeftTitle())) option.performClick();
        }
        // Gives the picker's result back to the reply screen under the Intent that started the
        // picker, as onActivityResult would receive it.
        shadowOf(reply).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        ((LabelEditText) reply.findViewById(R.id.let_agent_name)).setEditContent("钱九");
        ((HorizontalItemView) reply.findViewById(R.id.hiv_city)).setRightText("浙江省-杭州市");
        ((LabelEditText) reply.findViewById(R.id.let_address)).setEditContent("滨江区江南大道3号");
        ((LabelEditText) reply.findViewById(R.id.let_agent_phone)).setEditContent("13500000009");
        ((LabelEditText) reply.findViewById(R.id.let_replyremarks)).setEditContent("已联系持卡人核实");
        List<String> fields = texts(reply.getWindow().getDecorView());
        // The labels must be on screen, which shows the form holds every field filled above.
        assertTrue(fields.toString(), fields.containsAll(List.of("商户姓名", "所在省市", "真实交易地址", "商户电话", "回复说明")));
        assertTrue(click(reply.getWindow().getDecorView(), "提交"));
        // no photo: the server asks to go on without one, then takes the reply
        assertTrue(waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("提交")));
        // The dialog's own 提交 confirms going on without a photo.
        assertTrue(click(dialog().getWindow().getDecorView(), "提交"));
        assertTrue(waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("回复成功")));

        JsonObject order = store.find("surveyOrders", "orderNo", "DD20241201001");
        // Once the reply is accepted, the order has status "1" and the saved reply has the picked
        // result and the entered name.
        assertEquals("1", Store.str(order, "status"));
        JsonObject saved = store.find("surveyReplies", "orderNo", "DD20241201001");
        assertEquals("交易存疑", Store.str(saved, "replyResult"));
        assertEquals("钱九", Store.str(saved, "agentName"));

        Intent record = new Intent().putExtra("orderNo", "DD20241201001");
        // The reply record screen is opened directly, with only the order number in its Intent.
        ListView records = open(ReplyRecordActivity.class, record).findViewById(R.id.lv_result);
        assertTrue(waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1));
        List<String> shown = texts(records.getAdapter().getView(0, null, records));
        assertTrue(shown.toString(), shown.contains("交易存疑") && shown.contains("钱九") && shown.contains("已联系持卡人核实"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked photo is shown from its file (ImageView.setImageURI)
    public void submitAReplyAndTheChecksBeforeIt() throws Exception {
        // DD20241202002 already has a reply, so its detail shows the saved name and its menu
        // offers the edit.
        DollotDetailActivity detail = detail(list(), "DD20241202002");
        assertEquals("王五", right(detail, R.id.lrt_agent_name));
        // the title bar's menu: the order has a reply and may still be surveyed
        assertTrue(click(detail.getWindow().getDecorView(), "更多"));
        // The menu is a PopupWindow, so it is reached through the application's shadow and not
        // through the activity's views.
        View menu = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(menu).contains("查看更多回复"));
        assertTrue(click(menu, "修改调单"));
        // 修改调单 opens the reply form filled in from the saved reply.
        DollotReplyActivity edit = open(DollotReplyActivity.class, next(detail));
        assertEquals("王五", ((LabelEditText) edit.findViewById(R.id.let_agent_name)).getEditContent());
        // a photo from the album goes with the changed reply; the stub serves it at its address as sent
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 添加图片 opens a popup of image sources, and 从相册选择 in it starts the album pick whose Intent
        // is taken next.
        assertTrue(click(edit.findViewById(R.id.rl_add_image), "添加图片") && click(MeTestSupport.popup(), "从相册选择"));
        Intent pick = next(edit);
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // A blank 64×64 bitmap compressed to JPEG gives real image bytes to compare later with
        // what the server serves.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(MeTestSupport.albumImage(edit, "shop.jpg", "image/jpeg", photo.toByteArray())));
        ViewGroup photos = edit.findViewById(R.id.layout_image);
        assertTrue(waitFor(() -> photos.getChildCount() == 2));
        // Submitting the edited reply shows a dialog first, and its 继续 goes on with the submit.
        assertTrue(click(edit.getWindow().getDecorView(), "提交") && click(dialog().getWindow().getDecorView(), "继续"));
        assertTrue(waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("回复成功")));
        // The saved reply's first picture holds a url that StubServer.url turns into a fetchable
        // address, and the bytes fetched must equal the JPEG that was sent.
        JsonObject pic = store.find("surveyReplies", "orderNo", "DD20241202002").getAsJsonArray("pics").get(0).getAsJsonObject();
        try (InputStream in = new URL(StubServer.url(Store.str(pic, "url"))).openStream()) {
            assertArrayEquals(photo.toByteArray(), in.readAllBytes());
        }

        // Back on the detail screen, 提交回复 submits the order itself; this finishes the screen and
        // gives the order status "2".
        assertTrue(click(detail.getWindow().getDecorView(), "提交回复"));
        assertEquals("提交成功", toast());
        assertTrue(detail.isFinishing());
        assertEquals("2", Store.str(store.find("surveyOrders", "orderNo", "DD20241202002"), "status"));

        // the reply screen checks its fields before anything is sent
        Intent open = new Intent().putExtra("orderNo", "DD20241201001")
                .putExtra("replyRecordInfo", new ReplyRecordInfo());
        // A blank ReplyRecordInfo and no picked result: the screen refuses before sending, so the
        // Store keeps no reply for that order.
        DollotReplyActivity reply = open(DollotReplyActivity.class, open);
        assertTrue(click(reply.getWindow().getDecorView(), "提交"));
        assertEquals("请选择回复结果", ShadowToast.getTextOfLatestToast());
        assertTrue(store.where("surveyReplies", r -> "DD20241201001".equals(Store.str(r, "orderNo"))).isEmpty());
    }

    @Test
    public void theOrdersAttachmentDownloadsAndOpens() throws Exception {
        DollotDetailActivity detail = detail(list(), "DD20241201001");
        // Clicking the attachment's name starts its download.
        assertTrue(click(detail.getWindow().getDecorView(), "调单通知.pdf"));
        // on a mobile network (Robolectric's) the screen asks before downloading
        assertTrue(dialog() != null && click(dialog().getWindow().getDecorView(), "继续"));
        Intent view = next(detail);
        assertNotNull("nothing opened", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is expected in the albeza_v2 folder under FileUtil.ROOT_PATH, with the
        // attachment's name.
        java.io.File file = new java.io.File(com.albeza.albeza_v2.util.FileUtil.ROOT_PATH + "/albeza_v2/调单通知.pdf");
        // The file name has non-ASCII characters, so the view Intent's data ends with its
        // URI-encoded form.
        assertTrue(view.getData().toString().endsWith(android.net.Uri.encode(file.getName())));
        // The first five bytes, read as ISO-8859-1, must be the PDF header, which shows that real
        // PDF content was written to disk.
        assertEquals("%PDF-", new String(java.nio.file.Files.readAllBytes(file.toPath()), 0, 5, "ISO-8859-1"));
    }

    @Test
    public void serverRefusalsAreShown() {
        // Toasts are reset before each case so that toast() returns this case's message and not an
        // earlier one.
        ShadowToast.reset();
        Intent unknown = new Intent().putExtra("select_key", "NO_SUCH_KEY").putExtra("select_title", "x");
        open(DallotSelectViewActivity.class, unknown);
        // For an unknown dictionary key the server answers with an error, which the picker shows
        // as a toast.
        assertEquals("未找到字典: NO_SUCH_KEY", toast());

        ShadowToast.reset();
        SelectBySyskeyInfo none = new SelectBySyskeyInfo();
        // A trans status of "0" brings back no orders, so the list reports that it has no data.
        none.setTrans_status("0");
        open(DallotListActivity.class, new Intent().putExtra("selectBySyskeyInfo", none));
        assertEquals("暂无数据", toast());
    }
}
