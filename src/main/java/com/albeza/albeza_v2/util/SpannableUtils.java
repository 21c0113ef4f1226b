package com.albeza.albeza_v2.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.albeza.albeza_v2.app.MyApplication;

/**
 * 富文本工具
 */
public class SpannableUtils {

    /** 整段文字着色, colorRes 为颜色资源 */
    public static SpannableString createColoredText(String text, int colorRes) {
        SpannableString span = new SpannableString(text);
        int color = MyApplication.appContext.getResources().getColor(colorRes);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
