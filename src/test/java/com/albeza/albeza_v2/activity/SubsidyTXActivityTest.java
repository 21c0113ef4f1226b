package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.mvp.ui.act.me.WithdrawRecordAct;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.google.gson.JsonObject;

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

/** Withdraw from the activity subsidy account with the fund password. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyTXActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        MeTestSupport.signIn("13900000001");
        // the agent's ID card photos are on file, so the withdrawal asks for none
        store.agent("8800000001").addProperty("idCardHead", "idcard_head.jpg");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /** The subsidy account's row of balances. */
    private JsonObject account() {
        for (JsonObject b : store.where("balances", r -> "8800000001".equals(Store.str(r, "agentNo")))) {
            if ("2".equals(Store.str(b, "selectType"))) return b;
        }
        return null;
    }

    /** The screen as the me tab opens it for the subsidy account, its data and cards loaded. */
    private SubsidyTXActivity open() throws InterruptedException {
        return open("6222020200000001");
    }

    /** The same, waiting for the card shown to be the one with accountNo. */
    private SubsidyTXActivity open(String accountNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubsidyTXActivity.class);
        intent.putExtra("subsidiesBalance", "3200.00");
        intent.putExtra("defaultStatus", "0");
        intent.putExtra("retianAmount", "0.00");
        intent.putExtra("select_key", "2");
        SubsidyTXActivity a = Robolectric.buildActivity(SubsidyTXActivity.class, intent).setup().get();
        waitFor(() -> MeTestSupport.text(a, R.id.tv_accountInfo).contains(accountNo)
                && MeTestSupport.text(a, R.id.tv_txmoney).contains("3200.00"));
        return a;
    }

    /** Asks for the withdrawal of amount and, once the password dialog is up, types password. */
    private void withdraw(SubsidyTXActivity a, String amount, String password) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) a.findViewById(R.id.et_money)).setText(amount);
        a.findViewById(R.id.btn_tx).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.passwordView) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.passwordView)).setText(password);
    }

    @Test
    public void withdrawsFromTheSubsidyAccount() throws Exception {
        SubsidyTXActivity a = open();
        withdraw(a, "200", "123456");
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3000.00", Store.str(account(), "availableBalance"));
        JsonObject record = store.where("withdrawRecords", r -> "8800000001".equals(Store.str(r, "agentNo"))
                && "2".equals(Store.str(r, "selectType")) && "200.00".equals(Store.str(r, "settle_amount"))).get(0);
        assertEquals("6222020200000001", Store.str(record, "settle_account_no"));
        assertEquals("2", Store.str(record, "settle_status"));
        // 提现记录 lists it with the agent's three earlier withdrawals
        ((TitleBar) a.findViewById(R.id.title_bar)).getRightTextView().performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawRecordAct.class.getName(), next.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(WithdrawRecordAct.class, next).setup().get().findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // the screen closes a second after the message
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void balanceIsReadAgainAfterThePassword() throws Exception {
        SubsidyTXActivity a = open();
        // the account drops below the amount after the screen loaded it
        account().addProperty("availableBalance", "100.00");
        withdraw(a, "200", "123456");
        waitFor(() -> "输入金额超过可提现金额，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100.00", Store.str(account(), "availableBalance"));
        assertEquals(1, store.where("withdrawRecords", r -> "8800000001".equals(Store.str(r, "agentNo"))
                && "2".equals(Store.str(r, "selectType"))).size());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void withdrawsToTheDefaultCardThoughItIsNotTheFirst() throws Exception {
        store.find("bankCards", "id", "C001").addProperty("selected", false);
        store.find("bankCards", "id", "C002").addProperty("selected", true);
        SubsidyTXActivity a = open("6217000000000002");
        withdraw(a, "200", "123456");
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, store.where("withdrawRecords", r -> "200.00".equals(Store.str(r, "settle_amount"))
                && "6217000000000002".equals(Store.str(r, "settle_account_no"))).size());
    }

    /** On a first launch the bank list is fetched before the cards: the card shows its bank's logo. */
    @Test
    public void theCardShowsItsBanksLogoOnAFirstLaunch() throws Exception {
        SubsidyTXActivity a = open();
        ImageView icon = a.findViewById(R.id.iv_bank_icon);
        // the stub's 64x32 picture (the default icon is square)
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable logo
                && logo.getBitmap().getWidth() == 2 * logo.getBitmap().getHeight());
    }

    /** An amount typed from its point: the point alone is no amount yet, .5 shows the fee (2.00). */
    @Test
    public void anAmountTypedFromItsPointIsCheckedAsTyped() throws Exception {
        SubsidyTXActivity a = open();
        EditText money = a.findViewById(R.id.et_money);
        money.setText(".");
        a.findViewById(R.id.btn_tx).performClick();
        waitFor(() -> "请输入提现金额".equals(ShadowToast.getTextOfLatestToast()));
        money.setText(".5");
        assertTrue(MeTestSupport.text(a, R.id.tv_hint), MeTestSupport.text(a, R.id.tv_hint).contains("提现手续费为2.00元"));
    }

    /** A card tapped in the card list and then cancelled is not the one withdrawn to. */
    @Test
    public void aCardTappedThenCancelledIsNotWithdrawnTo() throws Exception {
        SubsidyTXActivity a = open();
        assertTrue(AppDriver.click(a.getWindow().getDecorView(), "中国工商银行(华东一级代理 6222020200000001)"));
        assertTrue(AppDriver.click(MeTestSupport.popup(), "中国建设银行(张三 6217000000000002)"));
        assertTrue(AppDriver.click(MeTestSupport.popup(), "取消"));
        withdraw(a, "200", "123456");
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, store.where("withdrawRecords", r -> "200.00".equals(Store.str(r, "settle_amount"))
                && "6222020200000001".equals(Store.str(r, "settle_account_no"))).size());
    }
}
