/*
 * Shows income details as two tabs, 日维度 and 月维度, each backed by its own fragment. The tab base
 * class asks this class for titles, tab layout and pager ids, the fragment list and icon ids.
 * Titles and fragments are given in the same order, day first and month second.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.albeza.albeza_v2.mvp.ui.fragment.home.DayDimensionFragment;
import com.albeza.albeza_v2.mvp.ui.fragment.home.MonthDimensionFragment;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.view._tab.AbstractCommonTabLayout;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;

public class InComeDetailAct extends AbstractCommonTabLayout {

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    /**
     * Two entries: getFragmentList and both icon methods each return two items to match.
     */
    private String[] titles = {  "日维度",  "月维度"};
    private ArrayList<Fragment> fragments;

    @Override
    protected int getContentView() {
        return R.layout.activity_in_come_detail;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected int getCommonTabLayout() {
        return R.id.tab_layout;
    }

    @Override
    protected int getCommonViewPager() {
        return R.id.viewpager;
    }

    @Override
    protected void getCurrentTab(int position) {

    }

    @Override
    protected ArrayList<Fragment> getFragmentList() {
        // Builds fresh fragment instances on every call and replaces the stored list.
        fragments = new ArrayList<>(titles.length);
        fragments.add(DayDimensionFragment.newInstance());
        fragments.add(MonthDimensionFragment.newInstance());
        return fragments;
    }

    @Override
    protected int[] getIconUnselectIds() {
        // Two zero entries, one per title.
        return new int[2];
    }

    @Override
    protected int[] getIconSelectIds() {
        return new int[2];
    }
}
