/*
 * Stand-in for SmartRefreshLayout 1.0.x
 * (com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener, the earlier spelling
 * with onLoadmore), which two of the app's screens still use.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(@NonNull RefreshLayout refreshLayout);
}
