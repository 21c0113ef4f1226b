package com.albeza.rxhttp.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers for the base activities.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The layout set by setContentView keeps clear of the status bar, also when the window draws
     * behind it (translucent status, LAYOUT_FULLSCREEN).
     *
     * @param contentView the window's android.R.id.content
     */
    public static void initContentView(View contentView) {
        if (contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildCount() > 0) {
            View root = ((ViewGroup) contentView).getChildAt(0);
            root.setFitsSystemWindows(true);
        }
    }
}
