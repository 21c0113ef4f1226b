package com.albeza.rxhttp.base.view._tab.listener;

/**
 * Tab selection callbacks: a tab newly chosen, or the chosen tab tapped again.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
