package com.albeza.common.utils;

/**
 * 悬浮控件在屏幕上的位置(像素); y 为 -1 表示尚未确定
 */
public class ScreenSize {

    public static float x = -1;
    public static float y = -1;
}
