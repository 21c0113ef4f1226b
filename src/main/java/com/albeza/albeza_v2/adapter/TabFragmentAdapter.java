/*
 * Supplies fragments to a pager from a list that setListFragments replaces wholesale; only the
 * first two tabs get titles.
 */
package com.albeza.albeza_v2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setListFragments(List<Fragment> fragments){
        // Clears before adding so the call replaces rather than appends, then notifies the pager
        // of the new count.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 and 1 get fixed titles, and any later position gets an empty title.
        if (position == 0){
            return "交易收益";
        } else {
            if (position == 1){
                return "邀请好友奖励" ;
            } else {
                return "";
            }
        }
    }
}
