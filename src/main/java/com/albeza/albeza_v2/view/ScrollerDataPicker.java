/*
 * Wheel picker for SelectItem objects. It hands the items' names to an inner ScrollerNumberPicker
 * and keeps the items themselves in a list in the same order, so the inner picker's selected index
 * maps straight back to an item. The inner picker's events are passed on to an
 * OnPickerSelectListener: the end of a drag as onEndSelect, and each item passed while dragging as
 * onSelecting.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.albeza.albeza_v2.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项的滚轮选择器, 显示各项名称
 */
public class ScrollerDataPicker extends FrameLayout {

    public interface OnPickerSelectListener {
        void onSelecting(int id, Object text);

        void onEndSelect(int id, Object text);
    }

    private final ScrollerNumberPicker picker;
    private final List<SelectItem> items = new ArrayList<>();

    public ScrollerDataPicker(Context context) {
        this(context, null);
    }

    public ScrollerDataPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new ScrollerNumberPicker(context);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<SelectItem> data) {
        // Old items are dropped before the new ones are added; null data leaves both lists empty,
        // and the inner picker then resets its selection to 0.
        items.clear();
        List<String> names = new ArrayList<>();
        if (data != null) {
            items.addAll(data);
            for (SelectItem item : data) {
                names.add(item.getName());
            }
        }
        picker.setData(names);
    }

    public void setDefault(int index) {
        picker.setDefault(index);
    }

    public int getListSize() {
        return picker.getListSize();
    }

    /** 选中的项, 没有数据时为 null */
    public SelectItem getSelectedItem() {
        // Relies on items and the inner picker's names sharing indexes; the inner picker keeps its
        // index within its own list.
        return items.isEmpty() ? null : items.get(picker.getSelected());
    }

    public void setOnSelectListener(final OnPickerSelectListener listener) {
        picker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void onItemCheck(int id, String text) {
                listener.onEndSelect(id, text);
            }

            @Override
            public void onItemSelecting(int id, String text) {
                listener.onSelecting(id, text);
            }
        });
    }
}
