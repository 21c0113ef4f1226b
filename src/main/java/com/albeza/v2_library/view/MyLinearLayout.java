/*
 * A LinearLayout with no added behaviour, inflatable from XML through its two-argument
 * constructor.
 */
package com.albeza.v2_library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 基本信息页的内容容器
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
