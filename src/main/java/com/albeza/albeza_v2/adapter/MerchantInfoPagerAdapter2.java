/*
 * Pages a caller-supplied list of fragments under two fixed tab titles. setListFragments replaces
 * the list and notifies the pager. getItemPosition returns POSITION_NONE, so each refresh drops
 * and rebuilds the existing pages instead of keeping old fragments.
 */
package com.albeza.albeza_v2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户信息PagerAdapter
 */
public class MerchantInfoPagerAdapter2 extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private String[] titles = {"基本信息","资质照片"};

    public MerchantInfoPagerAdapter2(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the fixed array only when the array holds one or two entries; with
        // its two entries, positions 0 and 1 map to the two tabs.
        return titles.length == 0 || titles.length > 2 ? "" : titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setListFragments(List<Fragment> list) {
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }
}
