/*
 * Pages record-list fragments in tabs and titles each tab from that fragment's own "recordStatus"
 * argument: QB gives 全部, DCL gives 待处理, and anything else gives 已处理.
 */
package com.albeza.albeza_v2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecordStatusPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    public RecordStatusPagerAdapter(FragmentManager fm) {
        super(fm);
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
        // Every fragment needs an arguments bundle; a missing key defaults to empty, so its tab is
        // titled 已处理.
        String recordStatus = fragments.get(position).getArguments()
                .getString("recordStatus", "");
        if (recordStatus.equals("QB")) {
            return "全部";
        } else if (recordStatus.equals("DCL")) {
            return "待处理";
        } else {
            return "已处理";
        }
    }

    public void setListFragments(List<Fragment> listFragments) {
        // Replaces the current fragments instead of appending, copying the given list.
        this.fragments.clear();
        this.fragments.addAll(listFragments);
        notifyDataSetChanged();
    }
}
