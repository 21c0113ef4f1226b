/*
 * Feeds a ViewPager from a list of GuidePageFragment, one page per entry, and reports the list's
 * size as the page count. The list is kept by reference rather than copied, so later changes to it
 * reach the pager only after notifyDataSetChanged.
 */
package com.albeza.albeza_v2.guidepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages PageFrameLayout's guide pages, one GuidePageFragment each, in the list's order.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {
    private final List<GuidePageFragment> fragments;

    public GuidePagerAdapter(FragmentManager fm, List<GuidePageFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from 0 to getCount() - 1; any other position would
        // throw from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
