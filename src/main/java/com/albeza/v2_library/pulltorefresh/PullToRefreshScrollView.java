/*
 * Supplies a plain ScrollView as the content of PullToRefreshBase, and allows a refresh pull only
 * while that ScrollView is scrolled to its very top.
 */
package com.albeza.v2_library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that refreshes on a pull down from its top.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPull() {
        // A scroll offset above zero, even one pixel, lets the ScrollView scroll normally instead
        // of starting a refresh.
        return getRefreshableView().getScrollY() == 0;
    }
}
