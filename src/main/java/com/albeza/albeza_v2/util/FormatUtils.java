package com.albeza.albeza_v2.util;

import java.util.regex.Pattern;

/**
 * 格式检查
 */
public class FormatUtils {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /** 是否含有中文汉字 */
    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }
}
