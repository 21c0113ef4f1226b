/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.configure.PickerOptions): the
 * settings a builder collects for a picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public int textColorOut = 0xffa8a8a8;
    public int textColorCenter = 0xff2a2a2a;
    public int textColorTitle = Color.BLACK;
    public int textColorConfirm = 0xff057dff;
    public int textColorCancel = 0xff057dff;
    public int bgColorTitle = 0xfff5f5f5;
    public int bgColorWheel = Color.WHITE;
    public int textSizeContent = 18;
    public boolean cancelable = true;
    public boolean isCenterLabel;
}
