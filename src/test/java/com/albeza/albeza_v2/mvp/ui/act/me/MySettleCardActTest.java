/*
 * Robolectric tests of MySettleCardAct against the stub backend, signed in as agent 13900000001,
 * who has two cards (C001, the default, and C002). openCards() waits until both rows are in the
 * adapter. row() binds a fresh holder for a position, so its buttons act on that card's data. The
 * tests check the bank name, the logo and the account text, then make C002 the default. They also
 * check that unbinding the default card is refused and that unbinding the other card removes it. A
 * separate test signs in an agent with no safe phone and expects the add button to send them to
 * the security settings.
 */
package com.albeza.albeza_v2.mvp.ui.act.me;

import static com.albeza.albeza_v2.MeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.AppDriver;
import com.albeza.albeza_v2.MeTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.activity.SecuritySettingAct;
import com.albeza.albeza_v2_kqb.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** My settlement cards - the list, a new default card, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class MySettleCardActTest {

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

    private RecyclerView openCards() throws InterruptedException {
        MySettleCardAct a = Robolectric.buildActivity(MySettleCardAct.class).setup().get();
        RecyclerView list = a.findViewById(R.id.listView);
        // An item count of 2 shows that the card list has arrived from the stub.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return list;
    }

    /** The row of the card at position, as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        // A holder is created and bound outside the list, so the row carries the listeners bound
        // for that position without being scrolled into view.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void listsTheCardsAndMakesAnotherTheDefault() throws Exception {
        RecyclerView list = openCards();
        assertEquals("中国工商银行", MeTestSupport.text(row(list, 0), R.id.tv_bank_name));
        // the bank's logo is the stub's 64x32 picture, fitted to the icon (the default icon is square)
        waitFor(() -> list.getChildCount() > 0
                && ((ImageView) list.getChildAt(0).findViewById(R.id.iv_bank_icon)).getDrawable() instanceof BitmapDrawable logo
                && logo.getBitmap().getWidth() == 2 * logo.getBitmap().getHeight());
        assertEquals("张三(6217000000000002)", MeTestSupport.text(row(list, 1), R.id.tv_accountInfo));
        // Making the second card the default is checked in the store: C002 becomes selected and
        // C001 loses it.
        row(list, 1).findViewById(R.id.btn_default).performClick();
        waitFor(() -> Store.bool(store.find("bankCards", "id", "C002"), "selected"));
        assertFalse(Store.bool(store.find("bankCards", "id", "C001"), "selected"));
    }

    /** An agent with no safe phone is sent from the add button (新增) to set one first. */
    @Test
    public void addButtonAsksForTheSafePhoneFirst() throws Exception {
        // Signing in again switches to an agent who has no safe phone.
        MeTestSupport.signIn("13900000002");
        MySettleCardAct a = Robolectric.buildActivity(MySettleCardAct.class).setup().get();
        assertTrue(AppDriver.click(a.getWindow().getDecorView(), "新增"));
        // The add button shows a dialog instead of opening the form, and its button leads on to
        // the security settings.
        assertTrue(AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "立即设置"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SecuritySettingAct.class.getName(), next.getComponent().getClassName());
        // The security screen is told, through classTag, which screen sent the user there.
        assertEquals("MySettleCard", next.getStringExtra("classTag"));
    }

    @Test
    public void unbindsACardButNotTheDefaultOne() throws Exception {
        RecyclerView list = openCards();
        // Row 0 is C001, the default card, so its unbind is refused after confirmation and the
        // card stays in the store.
        row(list, 0).findViewById(R.id.btn_unbind).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MeTestSupport.withText(dialog.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "默认结算卡不能解绑".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(store.find("bankCards", "id", "C001"));

        // Unbinding C002 deletes it from the store, the list drops to one row, and C001 is still
        // the default.
        row(list, 1).findViewById(R.id.btn_unbind).performClick();
        MeTestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> store.find("bankCards", "id", "C002") == null);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(Store.bool(store.find("bankCards", "id", "C001"), "selected"));
    }
}
