package com.albeza.albeza_v2.utils2;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤: 小数点后最多两位, 小数点只能有一个
 */
public class AmountInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 替换后的完整文本
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot < 0) {
            return null;
        }
        if (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > DECIMAL_DIGITS) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
