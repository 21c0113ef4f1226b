/*
 * Builds, through PickerBuilder, a dialog that lists one text row per option with a cancel row
 * below them. All rows are created in the constructor from the builder's data. An item click
 * closes the dialog with dismiss, while the cancel row and the back key go through cancel() and
 * its OnCancelListener. The listener is read from the builder when a click happens, not copied
 * when the dialog is built.
 */
package com.albeza.albeza_v2.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项选择框: 每项一行, 点一项回调 onItemCheck(值, 位置) 后关闭; 点取消或返回键回调 onCancel
 */
public class OptionPicker extends Dialog {

    /**
     * The listener is optional; every callback is guarded by a null check, so a picker without one
     * just closes.
     */
    public interface PickerListener {
        void onCancel();

        void onItemCheck(String value, int position);
    }

    /**
     * Reachable only through build(). The click handlers keep the builder itself, so calling
     * setListener on the same builder after build() changes which listener this dialog calls.
     */
    private OptionPicker(final PickerBuilder builder) {
        super(builder.context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = builder.context.getResources().getDisplayMetrics().density;
        // Converts 48dp to pixels; at a density of 2.0 a row is 96 px tall.
        int rowHeight = (int) (48 * density);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < builder.data.size(); i++) {
            // Final copies are captured per row, so each handler reports its own value and index
            // rather than the loop's last one.
            final int position = i;
            final String value = builder.data.get(i);
            TextView row = newRow(builder.context, value, rowHeight);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses dismiss rather than cancel so the OnCancelListener does not fire, which
                    // means picking an item never also triggers onCancel.
                    dismiss();
                    if (builder.listener != null) {
                        builder.listener.onItemCheck(value, position);
                    }
                }
            });
            content.addView(row);
        }
        TextView cancelView = newRow(builder.context, builder.cancelText, rowHeight);
        cancelView.setTextColor(Color.GRAY);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs the OnCancelListener set below, the same path the back key takes,
                // so onCancel is called once either way.
                cancel();
            }
        });
        // Added after the loop, so the cancel row is always last; with empty data it is the only
        // row.
        content.addView(cancelView);
        setContentView(content);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (builder.listener != null) {
                    builder.listener.onCancel();
                }
            }
        });
        // mode 1: 贴底显示, 其他: 居中
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // mode is 0 unless setMode is called, so a picker is centered by default.
            window.setGravity(builder.mode == 1 ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }

    /**
     * Every row is full width with the given height and centered black text; the cancel row's
     * colour is changed afterwards.
     */
    private static TextView newRow(Context context, String text, int height) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.BLACK);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    public static class PickerBuilder {
        private final Context context;
        private final List<String> data = new ArrayList<>();
        private int mode;
        private String cancelText = "取消";
        private PickerListener listener;

        public PickerBuilder(Context context) {
            this.context = context;
        }

        /**
         * The items are copied into the builder's own list, so later changes to the caller's list
         * do not reach the picker; passing null makes addAll throw a NullPointerException.
         */
        public PickerBuilder setData(List<String> data) {
            this.data.clear();
            this.data.addAll(data);
            return this;
        }

        public PickerBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public PickerBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public PickerBuilder setListener(PickerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call constructs a new dialog from the builder's current data, mode and cancel text.
         */
        public OptionPicker build() {
            return new OptionPicker(this);
        }
    }
}
