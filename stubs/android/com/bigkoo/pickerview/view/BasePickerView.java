/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView), which no
 * registry here serves: a dialog at the bottom of the screen with a title bar (cancel, title,
 * submit) above the picker's wheels.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout wheelsLayout;
    protected final TextView tvTitle;
    protected final Button btnSubmit;
    protected final Button btnCancel;
    private final LinearLayout contentLayout;
    private final LinearLayout titleBar;
    private Dialog dialog;
    private boolean outSideCancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.WHITE);
        titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setBackgroundColor(Color.TRANSPARENT);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = new Button(context);
        btnSubmit.setText("确定");
        btnSubmit.setBackgroundColor(Color.TRANSPARENT);
        titleBar.addView(btnCancel);
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(btnSubmit);
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setGravity(Gravity.CENTER);
        contentLayout.addView(titleBar);
        contentLayout.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btnCancel.setOnClickListener(v -> dismiss());
        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    /** The submit button was pressed: report the picked values. */
    protected abstract void onSubmit(View submitView);

    protected void setTitleBackground(int color) {
        titleBar.setBackgroundColor(color);
    }

    protected void setContentBackground(int color) {
        contentLayout.setBackgroundColor(color);
    }

    protected void setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
    }

    /**
     * This always shows a Dialog at the bottom of the screen. By default the library adds its view
     * to the activity's decor view with a slide-in animation, and uses a dialog only in dialog
     * mode.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentLayout);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
