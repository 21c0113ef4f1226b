/*
 * Password transformation that displays every character as an asterisk instead of the platform's
 * default mask, while keeping the real text's length so the cursor positions still match.
 */
package com.albeza.albeza_v2.util;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 自定义密码输入框的字符显示类
 **/
public class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    private class MaskedCharSequence implements CharSequence {

        private CharSequence source;

        public MaskedCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // subSequence returns the unmasked source text; only charAt masks.
            return source.subSequence(start, end);
        }

        @Override
        public char charAt(int index) {
            return '*';
        }
    }
}
