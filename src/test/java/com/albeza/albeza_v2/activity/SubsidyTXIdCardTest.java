/*
 * Drives the subsidy withdrawal against a stubbed backend. From the 我的 tab it opens
 * SubsidyTXActivity, swaps the settlement card, enters 200 and submits. The submission raises an
 * ID card popup, which the test answers. The checks read both the screen and the Store that
 * StubBackend.start returns: the uploads each photo pick leaves, the agent record that submitting
 * the popup updates, and the withdrawal record written after the fund password. setUp and tearDown
 * pair the backend's start and stop around the test.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.popup;
import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.mvp.ui.RxMainActivity;
import com.albeza.albeza_v2_kqb.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

import stubserver.Store;

/**
 * From the 我的 tab, an agent with no ID card photos on file withdraws the activity subsidy
 * to a private card, giving both sides of the ID card from the album first.
 */
@RunWith(RobolectricTestRunner.class)
public class SubsidyTXIdCardTest {

    /**
     * Backend data the test reads back to check what the app sent; it is set in setUp.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void idCardPhotosAreAskedForThenTheWithdrawalGoesOn() throws Exception {
        // Signs in by phone and lands on 我的; the checks further down expect this phone to belong
        // to agent 8800000001.
        RxMainActivity main = MeTestSupport.meTab(store, "13900000001");
        // the 提现 in the subsidy balance's row
        View subsidy = main.findViewById(R.id.rl_subsidiesBalance);
        // The row must show both the label and the 3200.00 balance, so the click below hits the
        // subsidy's 提现 and not another balance's.
        assertTrue(AppDriver.texts(subsidy).containsAll(java.util.Arrays.asList("活动补贴", "3200.00")));
        assertTrue(AppDriver.click(subsidy, "提现"));
        // AppDriver.next takes the intent that main started, and open builds the activity from it,
        // so the class check confirms the click led to the subsidy screen.
        Activity a = AppDriver.open(AppDriver.next(main));
        assertEquals(SubsidyTXActivity.class, a.getClass());
        View screen = a.getWindow().getDecorView();
        // The default card row appears only after the screen's data arrives, hence the wait before
        // clicking it.
        waitFor(() -> AppDriver.texts(screen).contains("中国工商银行(华东一级代理 6222020200000001)"));
        assertTrue(AppDriver.click(screen, "中国工商银行(华东一级代理 6222020200000001)"));
        // the private card
        assertTrue(AppDriver.click(popup(), "中国建设银行(张三 6217000000000002)"));
        assertTrue(AppDriver.click(popup(), "确定"));
        ((EditText) a.findViewById(R.id.et_money)).setText("200");
        assertTrue(AppDriver.click(screen, "提现"));
        // With no ID photos on file, submitting raises this popup instead of the password dialog;
        // its 身份证人像面 slot text is the sign that it is up.
        waitFor(() -> AppDriver.texts(popup()).contains("身份证人像面"));
        View idCard = popup();
        assertEquals("根据相关要求，请上传结算卡持卡人身份证正反面照片后提现", MeTestSupport.text(idCard, R.id.tv_idcard_explain));
        // confirming with no photo is refused
        assertTrue(AppDriver.click(idCard, "提交"));
        // The refusal names the portrait side, since neither photo has been picked yet.
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());

        // pickPhoto returns the bytes it handed to the screen, kept to compare with what the
        // backend stored.
        byte[] frontPhoto = MeTestSupport.pickPhoto(a, idCard, "身份证人像面", "front.jpg");
        // Waiting for each slot's hint image to go away before the next pick keeps the two picks
        // from overlapping.
        waitFor(() -> idCard.findViewById(R.id.iv_idcard_zm_tig).getVisibility() == View.GONE);
        MeTestSupport.pickPhoto(a, idCard, "身份证国徽面", "back.jpg");
        waitFor(() -> idCard.findViewById(R.id.iv_idcard_fm_tig).getVisibility() == View.GONE);
        // each photo is kept as sent, under a name of its own
        JsonObject front = store.find("uploads", "ocrType", "idCardPortrait");
        JsonObject back = store.find("uploads", "ocrType", "idCardNationalEmblem");
        assertEquals("8800000001", Store.str(front, "agentNo"));
        // The content field holds Base64, so decoding it must give back exactly the picked bytes.
        assertArrayEquals(frontPhoto, Base64.getDecoder().decode(Store.str(front, "content")));
        // Distinct file names let the agent's two ID card fields below be matched to their sides.
        assertFalse(Store.str(front, "fileName").equals(Store.str(back, "fileName")));

        assertTrue(AppDriver.click(idCard, "提交"));
        // the withdrawal goes on to the fund password
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.passwordView) != null);
        // After the popup is submitted, the agent record holds each upload's file name under the
        // side it was picked for, plus 长期 as the validity.
        JsonObject agent = store.agent("8800000001");
        assertEquals(Store.str(front, "fileName"), Store.str(agent, "idCardHead"));
        assertEquals(Store.str(back, "fileName"), Store.str(agent, "idCardCountry"));
        assertEquals("长期", Store.str(agent, "idCardValidityDate"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordView)).setText("123456");
        // The toast only shows once the password typed into the dialog has been accepted and the
        // withdrawal sent.
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one record must match selectType 2, the amount written with two decimals and the
        // private card's number, so both the card swap and the entered amount reached the backend.
        assertEquals(1, store.where("withdrawRecords", r -> "2".equals(Store.str(r, "selectType"))
                && "200.00".equals(Store.str(r, "settle_amount")) && "6217000000000002".equals(Store.str(r, "settle_account_no"))).size());
    }
}
