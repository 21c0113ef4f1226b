package com.albeza.albeza_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells its listener when its height changes with the soft keyboard: flag is
 * true when the layout got shorter (the keyboard opened), false when it got taller again.
 */
public class InputMethodRelativeLayout extends RelativeLayout {
    private OnSizeChangedListener listener;

    public InputMethodRelativeLayout(Context context) {
        super(context);
    }

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListenner(OnSizeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldw != 0 && oldh != 0 && h != oldh) {
            listener.onSizeChange(h < oldh, w, h);
        }
    }

    public interface OnSizeChangedListener {
        void onSizeChange(boolean flag, int w, int h);
    }
}
