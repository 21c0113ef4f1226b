/*
 * Exercises withdrawals from the agent's accounts against a stub backend. The profit account
 * screen is opened directly with the extras the me tab would pass, and the adjustment account is
 * reached through the 我的 tab. A withdrawal first passes the screen's own amount checks, then opens
 * a fund-password dialog; typing six digits into it submits the request. The store's balances and
 * withdrawRecords are then read for the result. Balances are looked up by agent 8800000001 and
 * selectType, where 1 is the profit account and 3 the adjustment account.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.popup;
import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.mvp.ui.RxMainActivity;
import com.albeza.albeza_v2.mvp.ui.act.home.WebViewAgreementAct;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;

/** Withdraw from the profit account to the default card with the fund password. */
@RunWith(RobolectricTestRunner.class)
public class ShareBenefitTXActivityTest {

    /**
     * Backend records (balances, withdrawRecords, agreements) that the tests read and, for the
     * agreement test, change directly.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /** The screen the me tab opens for the profit account, with its data loaded. */
    private ShareBenefitTXActivity open() throws InterruptedException {
        // These extras mirror what the me tab passes for the profit account; select_key 1 picks
        // that account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareBenefitTXActivity.class);
        intent.putExtra("select_key", "1");
        intent.putExtra("classTag", "ShareBenefitTX");
        intent.putExtra("titleContent", "分润账户");
        ShareBenefitTXActivity a = Robolectric.buildActivity(ShareBenefitTXActivity.class, intent).setup().get();
        // The data loads asynchronously; the default card number appearing in the account line
        // shows it has arrived.
        waitFor(() -> MeTestSupport.text(a, R.id.tv_accountInfo).contains("6222020200000001"));
        // The extra half second gives any loads still in flight time to land before the test
        // starts typing.
        MeTestSupport.settle(500);
        return a;
    }

    /**
     * The profit account's balance, selectType 1.
     */
    private String balance() {
        return balance("1");
    }

    /**
     * Scans the agent's balance rows for the given selectType and returns its availableBalance as
     * text, or null if there is none; balance("3") is the adjustment account.
     */
    private String balance(String selectType) {
        for (com.google.gson.JsonObject b : store.where("balances", r -> "8800000001".equals(Store.str(r, "agentNo")))) {
            if (selectType.equals(Store.str(b, "selectType"))) return Store.str(b, "availableBalance");
        }
        return null;
    }

    @Test
    public void withdrawsToTheDefaultCard() throws Exception {
        ShareBenefitTXActivity a = open();
        ((EditText) a.findViewById(R.id.et_money)).setText("100");
        // A valid amount does not send at once; it opens the fund-password dialog, recognised by
        // its passwordView.
        a.findViewById(R.id.btn_tx).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.passwordView) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.passwordView)).setText("123456");
        // 15230.45 before, minus 100, gives 15130.45; waiting on the store rather than the toast
        // shows the backend itself deducted it.
        waitFor(() -> "15130.45".equals(balance()));
        // The agent has three earlier records, as the over-limit test asserts, so four means
        // exactly one new record was written.
        assertEquals(4, store.where("withdrawRecords", r -> "8800000001".equals(Store.str(r, "agentNo"))).size());
        // the new one: 100.00 from the profit account to the default card, in progress
        assertEquals(1, store.where("withdrawRecords", r -> "8800000001".equals(Store.str(r, "agentNo"))
                && "1".equals(Store.str(r, "selectType")) && "100.00".equals(Store.str(r, "settle_amount"))
                && "6222020200000001".equals(Store.str(r, "settle_account_no")) && "2".equals(Store.str(r, "settle_status"))).size());
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An amount like .5 typed from its point: the fee hint follows once the amount is a number. */
    @Test
    public void anAmountTypedFromItsPointShowsTheFee() throws Exception {
        ShareBenefitTXActivity a = open();
        EditText money = a.findViewById(R.id.et_money);
        // Setting "." and then ".5" reproduces typing from the point, so the watcher sees the lone
        // point before a parsable number.
        money.setText(".");
        money.setText(".5");
        // The hint text is passed as the assertion message, so a failure shows what was displayed.
        assertTrue(MeTestSupport.text(a, R.id.tv_hint), MeTestSupport.text(a, R.id.tv_hint).contains("到账金额"));
    }

    /** A lone point is no amount: withdrawing it asks for one. */
    @Test
    public void aLonePointIsNoAmount() throws Exception {
        ShareBenefitTXActivity a = open();
        ((EditText) a.findViewById(R.id.et_money)).setText(".");
        // A lone point is not empty text, yet it is no number, so it gets the missing-amount toast
        // rather than the empty-field one.
        a.findViewById(R.id.btn_tx).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountIsCheckedByTheScreenThenByTheServer() throws Exception {
        ShareBenefitTXActivity a = open();
        a.findViewById(R.id.btn_tx).performClick();
        // An empty field is refused on the screen, before any dialog.
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_money)).setText("20000");
        a.findViewById(R.id.btn_tx).performClick();
        // 20000 is above the balance shown, so the screen refuses it without asking for the
        // password.
        assertEquals("提现金额超过可提现金额", ShadowToast.getTextOfLatestToast());
        // within the balance shown, but above what may go: the account retains 10.00
        ((EditText) a.findViewById(R.id.et_money)).setText("15225");
        // 15225 is within the shown 15230.45 but above 15230.45 − 10.00 = 15220.45, so only the
        // server refuses it, after the password.
        a.findViewById(R.id.btn_tx).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.passwordView) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordView)).setText("123456");
        waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the balance and the three earlier records as they were.
        assertEquals("15230.45", balance());
        assertEquals(3, store.where("withdrawRecords", r -> "8800000001".equals(Store.str(r, "agentNo"))).size());
    }

    @Test
    public void anUnsignedWithdrawAgreementIsReadThenSigned() throws Exception {
        // An empty signedBy array makes withdraw agreement G04 unsigned for this agent, which puts
        // a signing dialog after the password.
        store.find("agreements", "id", "G04").add("signedBy", new com.google.gson.JsonArray());
        ShareBenefitTXActivity a = open();
        ((EditText) a.findViewById(R.id.et_money)).setText("100");
        a.findViewById(R.id.btn_tx).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.passwordView) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordView)).setText("123456");
        // The signing dialog is recognised by its bt_agreement view.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_agreement) != null);
        Dialog sign = ShadowDialog.getLatestDialog();
        TextView title = sign.findViewById(R.id.tv_agreement_title);
        ((Spanned) title.getText()).getSpans(0, title.length(), ClickableSpan.class)[0].onClick(title);

        // the agreement page: 我已阅读 only after its 5 s reading countdown, once the page has loaded
        Intent page = shadowOf(a).getNextStartedActivityForResult().intent;
        // The agreement page was started for a result; it is built from that intent here, and its
        // result is handed back by hand below.
        WebViewAgreementAct read = Robolectric.buildActivity(WebViewAgreementAct.class, page).setup().get();
        WebView web = read.findViewById(R.id.webview);
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand to
        // start the reading countdown.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // Before the countdown ends, 我已阅读 cannot be clicked, so click returns false.
        assertFalse(AppDriver.click(read.getWindow().getDecorView(), "我已阅读"));
        // Advancing the main looper five seconds runs the countdown's posted steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(AppDriver.click(read.getWindow().getDecorView(), "我已阅读"));
        // Delivers the page's result code and intent to the withdraw screen, as the system would
        // on return.
        shadowOf(a).receiveResult(page, shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());

        sign.findViewById(R.id.bt_agreement).performClick();
        assertTrue(AppDriver.click(sign.getWindow().getDecorView(), "签约"));
        // Signing is asynchronous; the agent number appearing in signedBy shows the backend
        // recorded it.
        waitFor(() -> store.find("agreements", "id", "G04").getAsJsonArray("signedBy").toString().contains("8800000001"));
        assertTrue(store.find("agreements", "id", "G04").getAsJsonArray("signedBy").toString().contains("8800000001"));
    }

    /**
     * From the 我的 tab, the adjustment account's 提现: it takes only a public card, and the ID card
     * photos are given from the album before the fund password.
     */
    @Test
    public void adjustmentIsWithdrawnAfterTheIdCardPhotos() throws Exception {
        // The main activity on the 我的 tab for this user, where the adjustment account has its own
        // row.
        RxMainActivity main = MeTestSupport.meTab(store, "13900000001");
        View adjust = main.findViewById(R.id.rl_adjustBalance);
        // The row's 66.60 balance shows the account data has loaded before 提现 is tapped.
        waitFor(() -> AppDriver.texts(adjust).contains("66.60"));
        assertTrue(AppDriver.click(adjust, "提现"));
        // The withdraw screen is built from the intent the tap started.
        Activity a = AppDriver.open(AppDriver.next(main));
        View screen = a.getWindow().getDecorView();
        String publicCard = "中国工商银行(华东一级代理 6222020200000001)";
        waitFor(() -> AppDriver.texts(screen).contains(publicCard));
        assertTrue(AppDriver.texts(screen).contains("调账账户提现"));
        // Picking the personal card and confirming is refused with a toast; the public card stays
        // chosen, as the record checked below shows.
        assertTrue(AppDriver.click(screen, publicCard));
        assertTrue(AppDriver.click(popup(), "中国建设银行(张三 6217000000000002)"));
        assertTrue(AppDriver.click(popup(), "确定"));
        assertEquals("调账账户仅支持提现至对公账户,请重新选择", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_money)).setText("50");
        assertTrue(AppDriver.click(screen, "提现"));
        // Here 提现 first opens a popup asking for both sides of the ID card, before any password.
        waitFor(() -> AppDriver.texts(popup()).contains("身份证人像面"));
        View idCard = popup();
        MeTestSupport.pickPhoto(a, idCard, "身份证人像面", "front.jpg");
        // Each side's tip image hides once its photo is attached, which marks that pick done
        // before the next one.
        waitFor(() -> idCard.findViewById(R.id.iv_idcard_zm_tig).getVisibility() == View.GONE);
        MeTestSupport.pickPhoto(a, idCard, "身份证国徽面", "back.jpg");
        waitFor(() -> idCard.findViewById(R.id.iv_idcard_fm_tig).getVisibility() == View.GONE);
        assertTrue(AppDriver.click(idCard, "提交"));
        // isShowing is also required, so an earlier dialog that was dismissed does not match.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.passwordView) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordView)).setText("123456");
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // 66.60 − 50.00 leaves 16.60 in the adjustment account.
        assertEquals("16.60", balance("3"));
        assertEquals(1, store.where("withdrawRecords", r -> "3".equals(Store.str(r, "selectType"))
                && "50.00".equals(Store.str(r, "settle_amount")) && "6222020200000001".equals(Store.str(r, "settle_account_no"))).size());
    }
}
