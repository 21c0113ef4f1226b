/*
 * Reports whether a click came within 500 ms of the previous call, using one static timestamp
 * shared by every caller.
 */
package com.albeza.albeza_v2.util;

/**
 * 按键防抖
 */

public class ClickDebounce {
    private static long lastClickTime;
    private static int intervalMs = 500;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isClickFirst = time - lastClickTime <= intervalMs;
        // Updated even on fast clicks, so steady rapid tapping keeps returning true.
        lastClickTime = time;
        return isClickFirst;
    }


}
