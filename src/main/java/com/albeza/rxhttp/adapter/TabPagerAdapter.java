/*
 * Supplies a ViewPager with fragments from an internal list and tab titles from a separate array,
 * each set by its own setter.
 */
package com.albeza.rxhttp.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The adapter owns this list: setListFragments copies the caller's fragments into it, so later
     * changes to the caller's list are not seen.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // setTitles must be called before tabs ask for titles. The array is indexed by position
        // without checking its length against the fragment count.
        if (titles == null)
            throw new RuntimeException("String[] is null,you can must instantiation.");
        return titles[position];
    }

    public void setListFragments(List<Fragment> listFragments) {
        fragments.clear();
        fragments.addAll(listFragments);
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged.
     */
    public void setTitles(String[] tabs) {
        titles = tabs;
    }
}
