/*
 * Stand-in for WheelView 4.x (com.contrarywind.view.WheelView), which no registry here serves:
 * a scrolling wheel of items, here built on the platform NumberPicker. The pickers in
 * com.bigkoo.pickerview use it.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker reports every value it passes while being scrolled or flung, so this
        // listener can fire several times per gesture. The library's wheel reports only the item
        // it settles on once scrolling stops.
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(newVal);
            }
        });
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            labels[i] = item == null ? "" : item.toString();
        }
        // NumberPicker checks the labels against the range: shrink the range first.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setEnabled(count > 0);
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        setValue(Math.max(0, Math.min(currentItem, getMaxValue())));
    }

    public final int getCurrentItem() {
        return adapter == null || adapter.getItemsCount() == 0 ? 0 : getValue();
    }

    public final void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }
}
