/*
 * Tests BindingCardAct for an agent that has no card yet. fill drives the form through its checks
 * in order: it waits for the holder name to load, picks the account type from a popup, enters the
 * card number, picks the area from a dialog, and types the branch and interbank number. Each test
 * then submits and inspects the bankCards rows that the stub store holds for agent 8800000003.
 * Beyond binding a first card, the tests check that the looked-up bank is tied to the card number
 * it was found for, and that a card already bound elsewhere is refused with nothing stored.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditTextCleared;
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

import java.util.List;

import stubserver.Store;

/** The home to-do's settlement card, for an agent without one (8800000003). */
@RunWith(RobolectricTestRunner.class)
public class BindingCardActTest {

    /**
     * Kept for each test so the bankCards rows can be read after a submit.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = StubBackend.start();
        // Signs in the user that these tests treat as agent 8800000003, whose cards are queried
        // below.
        MeTestSupport.signIn("13900000003");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    /**
     * Writes into the inner EditText of a LabelEditTextCleared, the text the form reads on submit.
     */
    private static void type(BindingCardAct a, int id, String text) {
        ((LabelEditTextCleared) a.findViewById(id)).getEditText().setText(text);
    }

    /** The screen with the holder prefilled, a public account chosen and its bank details typed. */
    private BindingCardAct fill(String cardNo) throws InterruptedException {
        BindingCardAct a = Robolectric.buildActivity(BindingCardAct.class).setup().get();
        // The holder name comes from a background load; once it is filled, the submit below fails
        // on the missing account type rather than on an empty name.
        waitFor(() -> !((LabelEditTextCleared) a.findViewById(R.id.let_name)).getEditContent().isEmpty());
        a.findViewById(R.id.btn_confirm).performClick();
        // Proves the account type check fires before any later field is looked at.
        assertEquals("请选择账户类型", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.hiv_account_type).performClick();
        // The popup is confirmed without moving its picker, which takes the entry it opens on.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        type(a, R.id.let_card_no, cardNo);
        a.findViewById(R.id.hiv_open_area).performClick();
        // The area dialog's 确定 likewise accepts its current selection as it stands.
        MeTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) a.findViewById(R.id.let_open_zh)).setText("北京分行营业部");
        // The last field; fill leaves the bank unpicked, and only the second test opens the bank
        // item.
        type(a, R.id.let_interbank_number, "102100000021");
        return a;
    }

    @Test
    public void bindsTheFirstCardAsTheDefault() throws Exception {
        // With no earlier card for this agent, this submit is expected to create the only row.
        BindingCardAct a = fill("6222020200000777");
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(a::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> cards = store.where("bankCards", c -> "8800000003".equals(Store.str(c, "agentNo")));
        assertEquals(1, cards.size());
        assertEquals("吴苏州", Store.str(cards.get(0), "accountName"));
        assertEquals("102100000021", Store.str(cards.get(0), "cnapsNo"));
        // The first card bound is stored as the selected (default) one.
        assertTrue(Store.bool(cards.get(0), "selected"));
    }

    /** The bank looked up for a card number goes with that number only: a corrected number needs its own. */
    @Test
    public void aCorrectedCardNumberIsBoundWithItsOwnBank() throws Exception {
        // The bank is looked up from this number when the bank item is clicked.
        BindingCardAct a = fill("6222020200000000777");
        HorizontalItemView bank = a.findViewById(R.id.hiv_open_bank);
        bank.performClick();
        waitFor(() -> "中国工商银行".equals(bank.getRightText()));
        // Changing the number after the lookup drops the bank choice, so the submit below stops
        // with 请选择开户行.
        type(a, R.id.let_card_no, "6217000000000000777");
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());
        bank.performClick();
        // A second lookup gives the bank for the corrected number.
        waitFor(() -> "中国建设银行".equals(bank.getRightText()));
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(a::isFinishing);
        List<JsonObject> cards = store.where("bankCards", c -> "8800000003".equals(Store.str(c, "agentNo")));
        assertEquals(1, cards.size());
        // Exactly one row is stored, holding the corrected number together with the bank found for
        // it.
        assertEquals("6217000000000000777", Store.str(cards.get(0), "accountNo"));
        assertEquals("中国建设银行", Store.str(cards.get(0), "bankName"));
    }

    @Test
    public void aCardBoundElsewhereIsRefused() throws Exception {
        // This number is already held by another agent in the seed data, so the server refuses it.
        BindingCardAct a = fill("6222020200000001");
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "该银行卡已绑定".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves no row for this agent.
        assertTrue(store.where("bankCards", c -> "8800000003".equals(Store.str(c, "agentNo"))).isEmpty());
    }
}
