/*
 * Builds an untitled dialog in code: a white vertical column of title, message, a container for a
 * custom view, and a row of up to two buttons. The title, message and buttons start hidden, and
 * the chained setters show one only when it is given content. Binding both buttons also shows the
 * divider between them. The window is sized to 80% of the screen width with wrapped height once
 * the content is set.
 */
package com.common.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框: 标题、内容或自定义视图, 以及一至两个按钮
 */
public class AlertDialogHolder extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout customContainer;
    private final TextView negativeButton;
    private final TextView positiveButton;
    private final View buttonDivider;

    public AlertDialogHolder(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView below, and it removes the platform
        // title bar so only the titleView built here shows a title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // dp reads getContext(), which super(context) has already set; at density 2.0, dp(16)
        // gives 32 px.
        int padding = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, matchWrap());

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setVisibility(View.GONE);
        root.addView(messageView, matchWrap());

        customContainer = new FrameLayout(context);
        // The container stays visible but takes no height until setCustomView adds a child.
        root.addView(customContainer, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = createButton(Color.GRAY);
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.LTGRAY);
        positiveButton = createButton(Color.parseColor("#1E88E5"));
        // Each button has zero width and weight 1, so a lone visible button fills the row and two
        // buttons split it evenly around the 1 px divider.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        negativeButton.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        root.addView(buttons, matchWrap());

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // setLayout after setContentView fixes the width; on a 1080 px wide screen the dialog
            // is 864 px wide.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public AlertDialogHolder setTitleText(String title) {
        titleView.setText(title);
        // Null or empty text hides the title row, and any other text shows it.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes Dialog's own setTitle into the custom title view; toString turns the CharSequence
        // into a plain String, so spans are dropped.
        setTitleText(title == null ? null : title.toString());
    }

    public AlertDialogHolder setMessageText(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogHolder setCustomView(View view) {
        // An earlier custom view is removed first, so each call leaves exactly one child in the
        // container.
        customContainer.removeAllViews();
        customContainer.addView(view);
        return this;
    }

    /** 点击后关闭对话框 */
    public AlertDialogHolder setPositiveButton(String text, View.OnClickListener listener) {
        return setPositiveButtonAutoDismiss(text, true, listener);
    }

    public AlertDialogHolder setPositiveButtonAutoDismiss(String text, boolean autoDismiss, View.OnClickListener listener) {
        bindButton(positiveButton, text, autoDismiss, listener);
        return this;
    }

    /** 点击后关闭对话框 */
    public AlertDialogHolder setNegativeButton(String text, View.OnClickListener listener) {
        bindButton(negativeButton, text, true, listener);
        return this;
    }

    private void bindButton(TextView button, String text, final boolean autoDismiss, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // The divider is worked out after this button becomes visible, so it appears once both
        // buttons have been bound; neither button is hidden again in this class.
        buttonDivider.setVisibility(negativeButton.getVisibility() == View.VISIBLE
                && positiveButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // Each call replaces the button's previous listener with a new wrapper. dismiss() runs
        // before the caller's listener, and a null listener only dismisses, or does nothing when
        // autoDismiss is false.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * getContext() is usable here because the Dialog constructor has already run.
     */
    private TextView createButton(int color) {
        TextView button = new TextView(getContext());
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 48 dp at density 1.5 is 72, plus 0.5 gives 72.5, truncated
        // to 72.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
