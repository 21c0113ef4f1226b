/*
 * Builds the tabs once in onCreate: initTab reads the subclass's fragments, titles and icon
 * arrays, binds a TabPagerAdapter to the ViewPager and links the TabLayout to it. selectIndex is
 * the shared state: setSelectDefaultIndex writes it, the page listener overwrites it on each
 * change, and updateIcons reads it to pick the icon array. The TabLayout and ViewPager fields stay
 * null until onCreate, so before then the public setters only store the index or do nothing.
 */
package com.albeza.rxhttp.base.view._tab;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.albeza.rxhttp.adapter.TabPagerAdapter;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * An activity of tabs: a TabLayout (getCommonTabLayout) over a ViewPager (getCommonViewPager) of
 * getFragmentList, titled getTitles, each tab showing its unselected or selected icon (0 for
 * none). The tabs are built after initData, like BaseMvpTabLayoutActivity; a tab chosen with
 * setSelectDefaultIndex before that is shown first. getCurrentTab hears every tab change. The
 * activity is registered on AppBus while it lives.
 */
public abstract class AbstractCommonTabLayout<P extends BasePresenter> extends BaseMvpActivity<P> {

    protected TabLayout commonTabLayout;
    protected ViewPager commonViewPager;
    protected TabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> tabFragments;
    private int[] iconUnselectIds;
    private int[] iconSelectIds;
    private int selectIndex = 0;

    protected abstract int getCommonTabLayout();

    protected abstract int getCommonViewPager();

    protected abstract String[] getTitles();

    protected abstract ArrayList<Fragment> getFragmentList();

    protected abstract int[] getIconUnselectIds();

    protected abstract int[] getIconSelectIds();

    /**
     * 当前选中的tab
     */
    protected abstract void getCurrentTab(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTab();
    }

    private void initTab() {
        tabFragments = getFragmentList();
        iconUnselectIds = getIconUnselectIds();
        iconSelectIds = getIconSelectIds();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(getTitles());
        pagerAdapter.setListFragments(tabFragments);
        commonTabLayout = getViewById(getCommonTabLayout());
        commonViewPager = getViewById(getCommonViewPager());
        commonViewPager.setAdapter(pagerAdapter);
        // Keeps all other pages alive: 4 fragments give a limit of 3, while 1 fragment still gives
        // 1, the pager's least.
        commonViewPager.setOffscreenPageLimit(Math.max(1, tabFragments.size() - 1));
        // setupWithViewPager makes the tabs from the adapter's titles, so icons can only be
        // applied after this line.
        commonTabLayout.setupWithViewPager(commonViewPager);
        commonTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        commonTabLayout.setTabMode(TabLayout.MODE_FIXED);
        commonViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndex = position;
                updateIcons();
                getCurrentTab(position);
            }
        });
        // The page listener is not told when the pager already stands on that page, as at index 0,
        // so icons and getCurrentTab are run by hand next.
        commonViewPager.setCurrentItem(selectIndex, false);
        updateIcons();
        getCurrentTab(selectIndex);
    }

    private void updateIcons() {
        for (int i = 0; i < commonTabLayout.getTabCount(); i++) {
            int[] ids = i == selectIndex ? iconSelectIds : iconUnselectIds;
            TabLayout.Tab tab = commonTabLayout.getTabAt(i);
            // Either array may be null or shorter than the tab count, and a missing or 0 id leaves
            // the tab's icon as it was. For example, with three tabs and two selected ids, tab 2
            // keeps its old icon when it is chosen.
            if (tab != null && ids != null && i < ids.length && ids[i] != 0) {
                tab.setIcon(ids[i]);
            }
        }
    }

    /**
     * 设置默认选中的tab
     */
    public void setSelectDefaultIndex(int index) {
        selectIndex = index;
        if (commonViewPager != null) {
            commonViewPager.setCurrentItem(index, false);
        }
    }

    /**
     * 修改tab标题
     */
    public void updateTabTitle(int index, String title) {
        // getTabAt gives null for an index out of range, so a bad index changes nothing.
        TabLayout.Tab tab = commonTabLayout == null ? null : commonTabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(title);
        }
    }

    /**
     * 修改tab标题并显示图标 (e.g. a red dot)
     */
    public void updateTabTitleicon(int index, String title, @DrawableRes int iconRes) {
        TabLayout.Tab tab = commonTabLayout == null ? null : commonTabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(title);
            // The icon lasts until the next page change, when updateIcons replaces it if the
            // arrays hold a nonzero id for this tab.
            tab.setIcon(iconRes);
        }
    }
}
