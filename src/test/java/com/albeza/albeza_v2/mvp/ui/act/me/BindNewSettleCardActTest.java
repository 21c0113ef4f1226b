/*
 * Robolectric tests of BindNewSettleCardAct, run against the stub backend as agent 13900000001.
 * openForm() loads the safe settings, opens the cards screen and follows its add button to the
 * form, then waits for the form's image captcha to appear in the store. openPublicAccountForm()
 * then switches the account type to public. The tests fill the form through the type() helper and
 * read the captcha and SMS codes back from the store. They check a public card that is saved, an
 * empty name and a wrong SMS code that are both refused, a short card number refused when its
 * field loses focus, and ID photos picked from the album and matched against the holder's name.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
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

/** Adding a settlement card (a public account) from my cards, with the safe phone's SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindNewSettleCardActTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        // Kept so the tests can read captchas, SMS codes, cards and uploads from the stub's store.
        store = StubBackend.start();
        MeTestSupport.signIn("13900000001");
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    private static void type(Activity a, int id, String text) {
        // The form mixes two label-field widgets; type() handles both, and any other view type
        // would fail the cast.
        android.view.View v = a.findViewById(id);
        EditText edit = v instanceof LabelEditText ? ((LabelEditText) v).getEditText() : ((LabelEditTextCleared) v).getEditText();
        edit.setText(text);
    }

    /** The add-card screen, opened from my cards' add button (a private account until a type is chosen). */
    private BindNewSettleCardAct openForm() throws InterruptedException {
        // the safe settings as the home and me tabs load them (SafeInfoRequest keeps them in UserInfo)
        final boolean[] loaded = new boolean[1];
        // Loading the safe settings first puts them in UserInfo, so the cards screen's add button
        // goes on to the form instead of asking for a safe phone.
        SafeInfoRequest.builder().setTag("safe").setResultCallback(new SafeInfoRequest.SafeInfoCallback() {
            @Override
            public void onFailure(Object tag, String msg) {
            }

            @Override
            public void onSuccess(Object tag, boolean hasSafePhone, String safePhone, boolean safePassword) {
                // Only completion matters here; the safe-phone values themselves are not checked.
                loaded[0] = true;
            }
        }).build().query();
        waitFor(() -> loaded[0]);
        MySettleCardAct cards = Robolectric.buildActivity(MySettleCardAct.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.listView);
        // The signed-in agent has two cards, so a count of 2 shows the list has loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(AppDriver.click(cards.getWindow().getDecorView(), "新增"));
        // peekNextStartedActivity leaves the intent in place; getNextStartedActivity on the next
        // line is what takes it.
        waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null);
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(BindNewSettleCardAct.class.getName(), next.getComponent().getClassName());
        BindNewSettleCardAct a = Robolectric.buildActivity(BindNewSettleCardAct.class, next).setup().get();
        // The form requests an image captcha when it opens, and the public-account test later
        // reads that captcha's code from the store.
        waitFor(() -> !store.rows("captchas").isEmpty());
        return a;
    }

    /** The add-card screen with a public account chosen. */
    private BindNewSettleCardAct openPublicAccountForm() throws InterruptedException {
        BindNewSettleCardAct a = openForm();
        a.findViewById(R.id.hiv_account_type).performClick();
        // Confirming the account-type popup's current choice switches the form to a public
        // account.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        return a;
    }

    @Test
    public void addsAPublicAccountCard() throws Exception {
        BindNewSettleCardAct a = openPublicAccountForm();
        type(a, R.id.let_name, "杭州云帆科技有限公司");
        type(a, R.id.let_card_no, "6222020200000099");
        type(a, R.id.let_open_bank_public, "中国工商银行");
        a.findViewById(R.id.hiv_open_area).performClick();
        // The area dialog is confirmed with its preset choice; the saved card later shows that
        // choice as its province.
        MeTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) a.findViewById(R.id.let_open_zh)).setText("北京分行营业部");
        List<JsonObject> captchas = store.rows("captchas");
        // The newest captcha is used, since each captcha request adds a row and only the last one
        // is current.
        type(a, R.id.let_imagecode, Store.str(captchas.get(captchas.size() - 1), "code"));
        a.findViewById(R.id.tv_getsmscode).performClick();
        // The SMS code row only appears once the server has accepted the request, so the test
        // waits for it.
        waitFor(() -> !store.rows("smsCodes").isEmpty());
        type(a, R.id.let_smsCode, Store.str(store.rows("smsCodes").get(0), "code"));
        a.findViewById(R.id.btn_confirm).performClick();

        waitFor(a::isFinishing);
        JsonObject card = store.find("bankCards", "accountNo", "6222020200000099");
        assertEquals("8800000001", Store.str(card, "agentNo"));
        // The saved card is a public account (accountType "1"), its bank code is the one derived
        // from the typed bank name, and it is not made the default.
        assertEquals("1", Store.str(card, "accountType"));
        assertEquals("ICBC", Store.str(card, "bankCode"));
        assertEquals("北京市", Store.str(card, "accountProvince"));
        assertFalse(Store.bool(card, "selected"));
    }

    @Test
    public void emptyNameAndWrongSmsCodeAreRefused() throws Exception {
        BindNewSettleCardAct a = openPublicAccountForm();
        // With every field empty, the first check that fails is the account name.
        a.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入开户名称", ShadowToast.getTextOfLatestToast());

        type(a, R.id.let_name, "杭州云帆科技有限公司");
        type(a, R.id.let_card_no, "6222020200000099");
        type(a, R.id.let_open_bank_public, "中国工商银行");
        a.findViewById(R.id.hiv_open_area).performClick();
        MeTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) a.findViewById(R.id.let_open_zh)).setText("北京分行营业部");
        // A wrong SMS code passes the form's own checks; the server refuses it, so the toast comes
        // later and the test waits for it.
        type(a, R.id.let_smsCode, "000000");
        a.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no card with that number exists in the store.
        assertTrue(store.find("bankCards", "accountNo", "6222020200000099") == null);
    }

    /** A card number typed with spaces, too short to be a card, is refused when the field is left. */
    @Test
    public void spacedShortCardNumberIsRefused() throws Exception {
        BindNewSettleCardAct a = openForm();
        EditText cardNo = ((LabelEditTextCleared) a.findViewById(R.id.let_card_no)).getEditText();
        cardNo.requestFocus();
        // Twelve digits, once the spaces are dropped, are too few for a card number; the check
        // runs when focus moves to another field, not as the text is typed.
        cardNo.setText("6222 0202 0000 0");
        ((LabelEditTextCleared) a.findViewById(R.id.let_id_number)).getEditText().requestFocus();
        assertEquals("请输入有效的银行卡号", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A private card's holder with no ID photos on file gives them from the album, through the
     * photo-source popup's 相册; the portrait must be the holder's named on the form.
     */
    @Test
    public void privateCardHolderGivesTheIdPhotosFromTheAlbum() throws Exception {
        BindNewSettleCardAct a = openForm();
        View form = a.getWindow().getDecorView();
        // The first name typed does not match the holder on the stub's ID photo, so the first
        // portrait upload is refused.
        type(a, R.id.let_name, "张三");
        EditText idNumber = ((LabelEditTextCleared) a.findViewById(R.id.let_id_number)).getEditText();
        idNumber.requestFocus();
        idNumber.setText("330102198001011234");
        // leaving the field asks whether the holder's ID photos are on file
        ((LabelEditTextCleared) a.findViewById(R.id.let_card_no)).getEditText().requestFocus();
        waitFor(() -> AppDriver.texts(form).contains("身份证人像面"));
        MeTestSupport.pickPhoto(a, form, "身份证人像面", "front.jpg");
        waitFor(() -> "上传的身份证照片与结算卡持卡人不符，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the portrait's warning marker visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_idcard_zm_tig).getVisibility());

        // With the matching holder's name, the same portrait passes and its marker hides.
        type(a, R.id.let_name, "周华东");
        MeTestSupport.pickPhoto(a, form, "身份证人像面", "front.jpg");
        waitFor(() -> a.findViewById(R.id.iv_idcard_zm_tig).getVisibility() == View.GONE);
        MeTestSupport.pickPhoto(a, form, "身份证国徽面", "back.jpg");
        waitFor(() -> a.findViewById(R.id.iv_idcard_fm_tig).getVisibility() == View.GONE);
        // Three uploads are stored for the agent: the refused portrait, the accepted portrait and
        // the emblem side.
        assertEquals(3, store.where("uploads", u -> "8800000001".equals(Store.str(u, "agentNo"))).size());
    }
}
