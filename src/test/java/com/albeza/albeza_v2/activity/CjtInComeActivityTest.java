/*
 * Checks a first-level agent's income screen against seeded income data: the today and grand
 * totals, the two tabs, and the rows of the record and invitation lists. setUp signs in, sets the
 * agent level to "1" and saves the user info before any activity is built, so every screen starts
 * at that level. Rows are read by creating and binding a view holder through the adapter directly,
 * so no layout or scrolling is needed. The second test binds one holder to two positions in turn,
 * to check that binding again resets the label and the state text.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.DashTestSupport.fragmentView;
import static com.albeza.albeza_v2.DashTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albeza.albeza_v2.MerchantTestSupport;
import com.albeza.albeza_v2.StubBackend;
import com.albeza.albeza_v2.fragment.CjtInComeListFragment;
import com.albeza.albeza_v2.fragment.CjtIncomeRecordFragment;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A first-level agent's super-push (超级推) income, its settlement records and invitations. */
@RunWith(RobolectricTestRunner.class)
public class CjtInComeActivityTest {

    @Before
    public void setUp() throws Exception {
        MerchantTestSupport.signIn(StubBackend.start(), "13900000001");
        UserInfo.getInstance().setAgentLevel("1");
        UserInfo.saveUserInfo();
    }

    @After
    public void tearDown() {
        StubBackend.stop();
    }

    @Test
    public void showsTodaysAndTotalIncomeAndTheRecords() throws Exception {
        CjtInComeActivity act = Robolectric.buildActivity(CjtInComeActivity.class).setup().get();
        // Today (2024-12-06) 3.50 + 1.75; in all also 2.80; the failed 7.00 counts nowhere.
        waitFor(() -> "8.05".contentEquals(((TextView) act.findViewById(R.id.tv_grandtotal)).getText()));
        assertEquals("5.25", ((TextView) act.findViewById(R.id.tv_todayincome)).getText().toString());
        assertEquals(2, ((TabLayout) act.findViewById(R.id.tab_layout)).getTabCount());

        RecyclerView records = list(act, CjtIncomeRecordFragment.class);
        waitFor(() -> records.getAdapter().getItemCount() == 4);
        View first = row(records, 0);
        // The phone number is masked, with only its first three and last four digits shown.
        assertEquals("137****5678", text(first, R.id.tv_transactionPhone));
        assertEquals("￥3.50", text(first, R.id.tv_InCome));
        // A credited row labels its amount 已入账:, while the pending row in the next test shows
        // 贡献收益: and a visible state.
        assertEquals("已入账:", text(first, R.id.tv_tv_transactionInCome));
        assertEquals("待入账", text(row(records, 1), R.id.tv_transactionstate));

        RecyclerView invites = list(act, CjtInComeListFragment.class);
        waitFor(() -> invites.getAdapter().getItemCount() == 3);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRowReusedForAPendingRecordShowsItsState() throws Exception {
        CjtInComeActivity act = Robolectric.buildActivity(CjtInComeActivity.class).setup().get();
        RecyclerView records = list(act, CjtIncomeRecordFragment.class);
        waitFor(() -> records.getAdapter().getItemCount() == 4);
        // The row of the credited first record, scrolled away and bound again to the pending second.
        RecyclerView.Adapter adapter = records.getAdapter();
        // The holder is created for position 0's view type, so binding it to position 1 afterwards
        // imitates RecyclerView recycling a row.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(records, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        // This is the second bind to the same holder, so anything the first bind set and this one
        // fails to reset would show in the checks below.
        adapter.bindViewHolder(holder, 1);
        assertEquals("贡献收益:", text(holder.itemView, R.id.tv_tv_transactionInCome));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_transactionstate).getVisibility());
        assertEquals("待入账", text(holder.itemView, R.id.tv_transactionstate));
    }

    /**
     * Waits until the fragment of the given type has its view, then returns its list. Both tab
     * fragments use the same recyclerview id, so the fragment type decides which list is returned.
     */
    private static RecyclerView list(CjtInComeActivity act, Class<? extends androidx.fragment.app.Fragment> type) throws Exception {
        waitFor(() -> fragmentView(act, type) != null);
        return fragmentView(act, type).findViewById(R.id.recyclerview);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding the holder outside the RecyclerView's layout means any position can
        // be read, even one that is off screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
