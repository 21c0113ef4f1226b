/*
 * Dialog whose body is an HTML string rendered in a WebView with JavaScript on and zoom off,
 * configured through chained setters. onCreate runs once and shows either a custom view, handed to
 * ViewCreatedListener, or the standard layout, filled by initViews. Back-press cancelling and
 * outside-tap cancelling are set separately, and the outside-tap choice is stored so that onCreate
 * applies it again. loadContent reloads the HTML after setContent once the WebView exists. Either
 * button calls ButtonClickListener before dismissing.
 */
package com.albeza.albeza_v2.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.albeza.albeza_v2_kqb.R;

public final class WebDialog extends Dialog implements View.OnClickListener {

    private int gravity = -1;//内容文字的对齐方式

    private Context context;
    private ButtonClickListener listener;//取消、提交按钮的点击监听器
    private TextView titleView, cancelButton, submitButton;//标题，取消按钮，提交按钮
    private WebView contentWebView;//网页视图文本框

    private String content, negativeText, positiveText, title;//提示文本，取消按钮文本，提交按钮文本,标题文本
    private boolean positiveVisible = true;//提交按钮是否可见
    private boolean negativeVisible = true;//取消按钮是否可见
    private boolean titleVisible = true;//标题是否可见
    /**
     * Stored because onCreate sets outside-tap cancelling again from this value.
     */
    private boolean outsideCancelable = false;//点击外部是否可取消
    private int textColor;//文本框显示的文本颜色

    private View customView = null;//自定义的布局
    private ViewCreatedListener viewListener;//自定义布局创建完成后回调接口

    private SpannableStringBuilder spannableContent = null;//设置可变化的文字
    private Spanned spanned = null;//设置可变文字

    /**
     * 对话框的初始化
     */
    public WebDialog(Context context) {
        super(context, R.style.dialog);//设置对话框的样式
        this.context = context;
    }

    /**
     * 对对话框中的各个控件进行初始化
     */
    private void initViews() {
        // Valid only after setContentView with the standard layout; it stays null with a custom
        // layout.
        contentWebView = (WebView) findViewById(R.id.content);//网页视图文本框
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = contentWebView.getSettings();
        // Scripts inside the HTML content run.
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom and the zoom buttons are all disabled.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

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

        // Empty or null content leaves the WebView blank.
        if (!TextUtils.isEmpty(content)) {
            // Null base URL and history URL; the string is read as HTML encoded in UTF-8.
            contentWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }

        // Null or empty texts keep the layout's own labels and title.
        if (!TextUtils.isEmpty(positiveText)) {
            submitButton.setText(positiveText);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            cancelButton.setText(negativeText);
        }

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

    }

    /**
     * 创建一个对话框对象
     *
     * @param context 上下文
     */
    public static WebDialog create(Context context) {
        // Equivalent to new WebDialog(context); returns it for chained setters.
        return new WebDialog(context);
    }

    public WebDialog setBackPressCancelable(boolean cancelable) {
        // Applies at once; controls cancelling by the back key.
        setCancelable(cancelable);
        return this;
    }

    public WebDialog setOutsideCancelable(boolean cancelable) {
        // Applied now and also stored, because onCreate calls setCanceledOnTouchOutside again with
        // the stored value.
        outsideCancelable = cancelable;
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public WebDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;

    }

    /**
     * Content passed here is loaded by initViews when the dialog is first created.
     */
    public WebDialog(Context context, String content, ButtonClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    public WebDialog loadContent() {
        // Does nothing until the dialog has been created with the standard layout, since
        // contentWebView is null before that; initViews loads the content itself on creation. For
        // example, setContent(html) followed by loadContent() on a shown dialog replaces the page.
        if (!TextUtils.isEmpty(content) && contentWebView != null) {
            contentWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }

        return this;
    }

    public WebDialog setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public WebDialog setSpannableContent(SpannableStringBuilder spannableStringBuilder) {
        this.spannableContent = spannableStringBuilder;
        return this;
    }

    public WebDialog setSpanned(Spanned spanned) {
        this.spanned = spanned;
        return this;
    }

    public WebDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public WebDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public WebDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public WebDialog setNegativeVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
        return this;
    }

    public WebDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public WebDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public WebDialog setPositiveVisible(boolean positiveVisible) {
        this.positiveVisible = positiveVisible;
        return this;
    }

    public WebDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public WebDialog setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    /**
     * A custom layout skips initViews, so the WebView, title and button setters and loadContent
     * have no effect.
     */
    public WebDialog setCustomLayout(@LayoutRes int layoutId) {

        customView = LayoutInflater.from(context).inflate(layoutId, null);

        return this;
    }

    public WebDialog setViewListener(@NonNull ViewCreatedListener listener) {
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
            // Negative callback first, then dismiss.
            if (listener != null) listener.onNegativeClick(v);
            dismiss();

        } else if (i == R.id.submit) {
            if (listener != null) {
                try {
                    // Exceptions here are printed and swallowed, and the dialog still closes.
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
        // Back can still cancel; outside touches are ignored unless setOutsideCancelable(true) was called.
        setCanceledOnTouchOutside(outsideCancelable);

        if (customView != null) {
            setContentView(customView);

            if (viewListener != null) {
                // The custom view is already the content when the listener runs.
                viewListener.onViewCreated(customView);
            }
        } else {
            // Standard layout; its views are looked up right after, in initViews.
            setContentView(R.layout.dialog_commomwebview);

            initViews();
        }

    }

    /**
     * 按钮点击时的回调：onPositiveClick 对应提交按钮，onNegativeClick 对应取消按钮
     */
    public interface ButtonClickListener {
        /**
         * Declared to throw; onClick catches any exception.
         */
        void onPositiveClick(View v) throws Exception;

        void onNegativeClick(View v);
    }

    public interface ViewCreatedListener {
        void onViewCreated(View v);
    }
}
