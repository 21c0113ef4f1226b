/*
 * Message dialog configured by chained setters that only fill fields. The values reach the views
 * in onCreate, which runs once per dialog, so setter calls made later are not shown. If
 * setCustomLayout was used, onCreate shows that view and hands it to ViewCreatedListener.
 * Otherwise it loads the standard layout, and initViews wires the title, content and two buttons
 * from the stored fields. The content can be a plain string, a SpannableStringBuilder or a
 * Spanned, and either button calls ButtonClickListener and then dismisses.
 */
package com.albeza.albeza_v2.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.albeza.albeza_v2_kqb.R;

public final class SpannedTextDialog extends Dialog implements View.OnClickListener {

    /**
     * -1 keeps the gravity defined in the layout.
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
    private Spanned spanned = null;//设置可变文字

    /**
     * 对话框的初始化
     */
    public SpannedTextDialog(Context context) {
        super(context, R.style.dialog);//设置对话框的样式
        this.context = context;
    }

    /**
     * 对对话框中的各个控件进行初始化
     */
    private void initViews() {
        // These lookups only work after setContentView in onCreate; called earlier, they return
        // null.
        contentText = (TextView) findViewById(R.id.content);//内容
        // Lets ClickableSpan links in spanned content respond to taps.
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
        // The three content sources are applied in order, each overwriting the last, so spanned
        // wins over spannableContent, which wins over content. For example, with content and
        // spanned both set, only spanned shows.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }

        if (spannableContent != null) {
            contentText.setText(spannableContent);
        }

        if (spanned != null) {
            contentText.setText(spanned);
        }

        // Null or empty button and title texts keep the layout's defaults.
        if (!TextUtils.isEmpty(positiveText)) {
            submitButton.setText(positiveText);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            cancelButton.setText(negativeText);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // textColor is a color resource id resolved here, not an ARGB value; 0 means unset.
        if (textColor != 0) {
            contentText.setTextColor(context.getResources().getColor(textColor));
        }
    }

    /**
     * 创建一个对话框对象
     *
     * @param context 上下文
     */
    public static SpannedTextDialog create(Context context) {
        // Same as the one-argument constructor; returns the dialog for chained setters.
        return new SpannedTextDialog(context);
    }

    /**
     * Content given here can still be overridden by setSpannableContent or setSpanned.
     */
    public SpannedTextDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;

    }

    /**
     * Passing the listener here equals calling setListener afterwards.
     */
    public SpannedTextDialog(Context context, String content, ButtonClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    public SpannedTextDialog setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SpannedTextDialog setSpannableContent(SpannableStringBuilder spannableStringBuilder) {
        this.spannableContent = spannableStringBuilder;
        return this;
    }

    public SpannedTextDialog setSpanned(Spanned spanned) {
        this.spanned = spanned;
        return this;
    }

    public SpannedTextDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public SpannedTextDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SpannedTextDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public SpannedTextDialog setNegativeVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
        return this;
    }

    public SpannedTextDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public SpannedTextDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public SpannedTextDialog setPositiveVisible(boolean positiveVisible) {
        this.positiveVisible = positiveVisible;
        return this;
    }

    public SpannedTextDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public SpannedTextDialog setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    /**
     * A custom layout replaces the standard one, so the text, visibility, gravity and color
     * setters have no effect, and this class attaches no click listeners to it.
     */
    public SpannedTextDialog setCustomLayout(@LayoutRes int layoutId) {

        customView = LayoutInflater.from(context).inflate(layoutId, null);

        return this;
    }

    public SpannedTextDialog setViewListener(@NonNull ViewCreatedListener listener) {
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
            // The listener is told before the dialog closes.
            if (listener != null) listener.onNegativeClick(v);
            dismiss();

        } else if (i == R.id.submit) {
            if (listener != null) {
                // Any exception from onPositiveClick is printed and swallowed, so the dialog still
                // closes.
                try {
                    listener.onPositiveClick(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dismiss();

        }
    }

    /**
     * 设置对话框的内容
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps never close it; back still cancels unless a caller uses
        // setCancelable(false).
        setCanceledOnTouchOutside(false);

        if (customView != null) {
            setContentView(customView);

            if (viewListener != null) {
                // Runs after setContentView, so the view is already the dialog's content when the
                // listener sees it.
                viewListener.onViewCreated(customView);
            }
        } else {
            setContentView(R.layout.dialog_commom2);

            initViews();

        }

    }

    /**
     * 按钮点击时的回调：onPositiveClick 对应提交按钮，onNegativeClick 对应取消按钮
     */
    public interface ButtonClickListener {
        /**
         * May throw; onClick catches the exception and prints it.
         */
        void onPositiveClick(View v) throws Exception;

        void onNegativeClick(View v);
    }

    public interface ViewCreatedListener {
        void onViewCreated(View v);
    }
}
