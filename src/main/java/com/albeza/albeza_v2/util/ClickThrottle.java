/*
 * Reports whether at least 1000 ms have passed since the previous call anywhere in the app. Every
 * call, allowed or not, resets the timer, so taps every 600 ms keep returning false.
 */
package com.albeza.albeza_v2.util;

/**
 * 按钮快速点击拦截辅助类
 */
public final class ClickThrottle {
    /**
     * 相邻两次点击的时间间隔
     */
    private final static int INTERVAL_MS = 1000;

    private static long lastClickTime;

    /**
     * 相邻两次点击的时间间隔是否不小于1000ms
     * @return 是否超过间隔
     */
    public static boolean isIntervalElapsed() {
        long time = System.currentTimeMillis();
        boolean elapsed = time - lastClickTime >= INTERVAL_MS;
        lastClickTime = time;
        return elapsed;
    }
}
