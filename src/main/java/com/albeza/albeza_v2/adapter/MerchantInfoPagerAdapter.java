/*
 * Serves a caller-supplied list of fragments as tabbed pages with fixed titles for rate, limit and
 * basic info. setFragments must be called before the pager asks for a count, because the list
 * starts out null.
 */
package com.albeza.albeza_v2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.albeza.albeza_v2.fragment.OtherInfoFragment;
import com.albeza.albeza_v2.fragment.RateFragment;
import com.albeza.albeza_v2.fragment.RateFragment2;

import java.util.List;

public class MerchantInfoPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] pageTitles = new String[]{"服务费率", "服务限额", "基本信息"};
    private OtherInfoFragment infoFragment;
    private RateFragment limitFragment;
    private RateFragment2 rateFragment;

    public MerchantInfoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments){
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by position, so only the first three pages have one; a fourth page
        // would throw ArrayIndexOutOfBoundsException.
        return pageTitles[position];
    }
}
