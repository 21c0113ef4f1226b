/*
 * An AppCompatTextView with no added behaviour. Its three constructors forward to the matching
 * superclass ones, so it can be built in code or inflated from XML with a style.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 条目左侧的标题文字; 整个控件的显示与隐藏用作红点提示
 */
public class RedTipTextView extends AppCompatTextView {

    public RedTipTextView(Context context) {
        super(context);
    }

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedTipTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
