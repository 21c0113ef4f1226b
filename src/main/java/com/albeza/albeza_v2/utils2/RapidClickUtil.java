/*
 * Throttles clicks app-wide through one static timestamp: a call is allowed only if at least 1000
 * ms have passed since the previous call.
 */
package com.albeza.albeza_v2.utils2;

/**
 * 功能描述: 防止快速点击
 **/
public final class RapidClickUtil {
    // 上次点击时间
    private static long lastClickTime;
    // 每次触发时间间隔
    private static final int THROTTLE_INTERVAL_MS = 1000;
    /**
     * 是否允许本次点击操作
     * @return 是否允许
     */
    public static boolean isClickAllowed() {
        long currentClickTime = System.currentTimeMillis();
        boolean isClickAllowed = currentClickTime  - lastClickTime >= THROTTLE_INTERVAL_MS;
        // Updated even on rejection, so after a first allowed tap, further taps every 600 ms all
        // stay rejected.
        lastClickTime = currentClickTime;
        return isClickAllowed;
    }
}
