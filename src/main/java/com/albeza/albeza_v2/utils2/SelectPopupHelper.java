/*
 * Shows a bottom-anchored picker of SelectItem entries and forwards the chosen item to a callback.
 * A builder collects the context and items, and build creates the helper, whose constructor makes
 * the popup. show then fills the popup, sets the callback and displays it, reusing the same popup
 * on later calls.
 */
package com.albeza.albeza_v2.utils2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.view.DataPickerPopup;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * 功能描述: 选择弹框
 */
public final class SelectPopupHelper {
    private Context context;
    private List<SelectItem> items;
    // 选择项的对象
    private DataPickerPopup popupWindow = null;

    public static SelectPopupHelper.SelectPopupBuilder builder(Context context) {
        return new SelectPopupHelper.SelectPopupBuilder(context);
    }

    /**
     * Despite the not-null annotations, both arguments are checked at runtime, and a null one
     * throws IllegalStateException before anything is shown.
     */
    public void show(@Nonnull View targetView, @org.jetbrains.annotations.NotNull OnItemSelectedListener resultCallBack) {
        if (targetView == null) {
            throw new IllegalStateException("===targetView is null,you can must implement.===");
        }

        if (resultCallBack == null) {
            throw new IllegalStateException("===resultCallBack is null,you can must implement.===");
        }

        // The constructor already creates the popup, so this only covers a null field.
        if (popupWindow == null) {
            popupWindow = new DataPickerPopup(context);
        }

        // 初始化数据并显示选择弹框
        popupWindow.setData(items == null ? new ArrayList<>() : items);
        // Replaces any earlier listener, so only the callback from the latest show call receives
        // selections.
        popupWindow.setOnItemSelectListener(item -> resultCallBack.onSelected(item));
        popupWindow.showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
    }

    private SelectPopupHelper(SelectPopupHelper.SelectPopupBuilder builder) {
        this.context = builder.context;
        this.items = builder.items;
        popupWindow = new DataPickerPopup(context);
    }

    public static class SelectPopupBuilder {
        private Context context;
        private List<SelectItem> items;

        public SelectPopupBuilder(@org.jetbrains.annotations.NotNull Context context) {
            this.context = context;
        }

        public SelectPopupHelper build() {
            return new SelectPopupHelper(this);
        }

        /**
         * Stores the given list itself rather than a copy; a null list is later shown as empty.
         */
        public SelectPopupHelper.SelectPopupBuilder setItems(List<SelectItem> subTypeArray) {
            this.items = subTypeArray;
            return this;
        }
    }

    /**
     * 选择条目选择结果回调
     */
    public interface OnItemSelectedListener {
        // 条目项
        void onSelected(SelectItem item);
    }
}
