/*
 * Centered message dialog whose window onCreate sizes to 300 by 200 dp, configured through chained
 * setters that only store fields. onCreate runs once and shows either a custom view, given to
 * ViewCreatedListener, or the standard layout, filled by initViews, and then sizes and centers the
 * window. Content can be a plain string or a SpannableStringBuilder, with link taps enabled.
 * Either button calls ButtonClickListener before dismissing. Setter calls made after the dialog
 * has been created are not reflected on screen.
 */
package com.albeza.albeza_v2.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.albeza.albeza_v2_kqb.R;
import common.base.lib.util.DensityUtil;

public final class TextDialog extends Dialog implements View.OnClickListener {

    /**
     * -1 leaves the layout's own gravity in place; any other value is passed to setGravity, e.g.
     * Gravity.CENTER.
     */
    private int gravity = -1;//内容文字的对齐方式

    private Context context;
    private ButtonClickListener listener;//取消、提交按钮的点击监听器
    private TextView titleView, contentText, cancelButton, submitButton;//标题，内容文本框，取消按钮，提交按钮

    private String content, negativeText, positiveText, title;//提示文本，取消按钮文本，提交按钮文本,标题文本
    private boolean positiveVisible = true;//提交按钮是否可见
    private boolean negativeVisible = true;//取消按钮是否可见
    private boolean titleVisible = true;//标题是否可见
    private int textColor;//文本框显示的文本颜色

    private View customView = null;//自定义的布局
    private ViewCreatedListener viewListener;//自定义布局创建完成后回调接口

    private SpannableStringBuilder spannableContent = null;//设置可变化的文字

    /**
     * 对话框的初始化
     */
    public TextDialog(Context context) {
        super(context, R.style.dialog);//设置对话框的样式
        this.context = context;
    }

    /**
     * 对对话框中的各个控件进行初始化
     */
    private void initViews() {
        // Only valid once setContentView has run in onCreate.
        contentText = (TextView) findViewById(R.id.content);//内容
        // Needed for ClickableSpan links in spannable content to react to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        titleView = (TextView) findViewById(R.id.title);

        submitButton = (TextView) findViewById(R.id.submit);
        submitButton.setOnClickListener(this);

        cancelButton = (TextView) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        if (!titleVisible) {
            titleView.setVisibility(View.GONE);
        }
        if (!positiveVisible) {
            submitButton.setVisibility(View.GONE);
        }
        if (!negativeVisible) {
            cancelButton.setVisibility(View.GONE);
        }

        if (gravity != -1) {
            contentText.setGravity(gravity);
        }
        // If content and spannableContent are both set, the spannable text is applied second and
        // wins.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }

        if (spannableContent != null) {
            contentText.setText(spannableContent);
        }

        // Empty or null texts leave the layout's default labels and title.
        if (!TextUtils.isEmpty(positiveText)) {
            submitButton.setText(positiveText);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            cancelButton.setText(negativeText);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Resolved as a color resource id; 0 leaves the layout's color.
        if (textColor != 0) {
            contentText.setTextColor(context.getResources().getColor(textColor));
        }
    }

    /**
     * 创建一个对话框对象
     *
     * @param context 上下文
     */
    public static TextDialog create(Context context) {
        return new TextDialog(context);
    }

    /**
     * Content set here shows unless spannableContent is also set.
     */
    public TextDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;

    }

    public TextDialog(Context context, String content, ButtonClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    public TextDialog setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextDialog setSpannableContent(SpannableStringBuilder spannableStringBuilder) {
        this.spannableContent = spannableStringBuilder;
        return this;
    }

    public TextDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TextDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TextDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public TextDialog setNegativeVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
        return this;
    }

    public TextDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TextDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public TextDialog setPositiveVisible(boolean positiveVisible) {
        this.positiveVisible = positiveVisible;
        return this;
    }

    public TextDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TextDialog setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    /**
     * With a custom layout, initViews never runs, so the title, content, button and color setters
     * are ignored, and its views get no click listener from this class; the window sizing in
     * onCreate still applies.
     */
    public TextDialog setCustomLayout(@LayoutRes int layoutId) {

        customView = LayoutInflater.from(context).inflate(layoutId, null);

        return this;
    }

    public TextDialog setViewListener(@NonNull ViewCreatedListener listener) {
        viewListener = listener;
        return this;
    }

    /**
     * 按钮点击时触发的方法，在ButtonClickListener中有它的回调方法
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel) {
            // The negative callback runs before the dialog is dismissed.
            if (listener != null) listener.onNegativeClick(v);
            dismiss();

        } else if (i == R.id.submit) {
            if (listener != null) {
                try {
                    // An exception thrown here is printed and dropped; the dismiss below still
                    // runs.
                    listener.onPositiveClick(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dismiss();

        }
    }

    /**
     * 设置对话框的内容和窗口属性
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only outside taps are blocked; back still cancels by default.
        setCanceledOnTouchOutside(false);

        if (customView != null) {
            setContentView(customView);

            if (viewListener != null) {
                // Called once the custom view is the content, so lookups inside it work.
                viewListener.onViewCreated(customView);
            }
        } else {
            setContentView(R.layout.dialog_commom);

            initViews();

        }

        // Sizing happens after the content is set and applies to custom and standard layouts
        // alike.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        layoutParams.width = DensityUtil.dp2px(300, getContext());
        layoutParams.height = DensityUtil.dp2px(200, getContext());

        Window window = getWindow();
        View decor = window.getDecorView();
        // Clears the decor view's padding so the content fills the sized window instead of sitting
        // inside the theme background's inset.
        decor.setPadding(0, 0, 0, 0);
        // The edited attributes take effect only when written back here.
        window.setAttributes(layoutParams);

    }

    /**
     * 按钮点击时的回调：onPositiveClick 对应提交按钮，onNegativeClick 对应取消按钮
     */
    public interface ButtonClickListener {
        /**
         * Checked exceptions are allowed; onClick catches them.
         */
        void onPositiveClick(View v) throws Exception;

        void onNegativeClick(View v);
    }

    public interface ViewCreatedListener {
        void onViewCreated(View v);
    }
}
