/*
 * Shows today's and cumulative income from ProfitStatsQuery above a pager of income fragments. The
 * record fragment is always present. The list fragment and the tab strip appear only when the
 * stored agent level is "1". eventOnClick starts the income query, and its callback writes
 * straight into the two text views.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.adapter.TabFragmentAdapter;
import com.albeza.albeza_v2.remote.ProfitStatsQuery;
import com.albeza.albeza_v2.fragment.CjtInComeListFragment;
import com.albeza.albeza_v2.fragment.CjtIncomeRecordFragment;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_kqb.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CjtInComeActivity extends ABBaseActivity implements View.OnClickListener {
    private TextView todayIncomeView,totalIncomeView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private TabFragmentAdapter pagerAdapter;
    private ProfitStatsQuery incomeModel;



    private void loadIncome(){
        incomeModel = new ProfitStatsQuery();
        incomeModel.setResultCallBack(new ProfitStatsQuery.Callback() {
            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String todayIncome, String grandTotal) {
                // Both strings are shown as received, with no formatting.
                todayIncomeView.setText(todayIncome);
                totalIncomeView.setText(grandTotal);
            }
        });
        incomeModel.execute();
    }



    private void initTab() {
        fragments = new ArrayList<>();
        fragments.add(CjtIncomeRecordFragment.newInstance());
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Any other level, including null, keeps a single page and hides the tabs.
        if ("1".equals(UserInfo.getUserInfo2SP().getAgentLevel())) {
            fragments.add(CjtInComeListFragment.newInstance());
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        pagerAdapter.setListFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        // With at most two fragments, a limit of 1 keeps both pages alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);//设置tablayout 充满整个宽度
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    public int currentTabPosition() {
        // Returns 0 before initViews has looked up the tab layout.
        if (tabLayout != null) {
            return tabLayout.getSelectedTabPosition();
        }
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cjt_in_come;
    }

    @Override
    protected void initViews() {
        todayIncomeView = (TextView) getViewById(R.id.tv_todayincome);
        totalIncomeView = (TextView) getViewById(R.id.tv_grandtotal);
        tabLayout = (TabLayout) getViewById(R.id.tab_layout);
        viewPager = (ViewPager) getViewById(R.id.viewpager);
        initTab();
    }

    @Override
    protected void eventOnClick() {
        loadIncome();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Nothing loads here; the income query runs from eventOnClick.
     */
    @Override
    protected void loadData(int loadTag) {
    }


}
