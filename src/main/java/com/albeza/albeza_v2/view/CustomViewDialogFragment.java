/*
 * Shows a caller-inflated view as a dialog fragment pinned to the top of the screen, stretched to
 * full width, and closed by back or an outside tap. The static create stores the context,
 * setCustomLayout inflates the view with it, and setViewListener registers a callback. All of
 * these must run before the fragment is shown, because onCreate dismisses an instance whose view
 * is still null. onCreateView passes the view to the listener, sets up the window, and returns
 * that same view as the content.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.albeza.albeza_v2_kqb.R;

public final class CustomViewDialogFragment extends DialogFragment {

    /**
     * Static, so every instance sees the context from the most recent create call; setCustomLayout
     * inflates with it, so create must come first.
     */
    private static Context appContext;

    private View customView = null;//自定义的布局
    private ViewCreatedListener viewListener;//自定义布局创建完成后回调接口

    /**
     * 创建一个对话框对象
     *
     * @param context 上下文
     */
    public static CustomViewDialogFragment create(Context context) {
        appContext = context;
        return new CustomViewDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 这里的样式影响dialog的位置
        setStyle(STYLE_NO_TITLE, R.style.dialog_fragment_custom_style);
        // An instance the system made again (e.g. on rotation) has no custom view: it is closed.
        if (customView == null) {
            dismiss();
        }
    }

    public CustomViewDialogFragment setCustomLayout(@LayoutRes int layoutId) {

        // A null parent means no container layout params are applied; calling this again replaces
        // the earlier view.
        customView = LayoutInflater.from(appContext).inflate(layoutId, null);

        return this;
    }

    public CustomViewDialogFragment setViewListener(ViewCreatedListener listener) {
        viewListener = listener;
        return this;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (viewListener != null) {
            // The listener gets the view before it is returned as content, so it can fill in child
            // views first.
            viewListener.onViewCreated(customView);
        }

        Window window = getDialog().getWindow();

        window.setGravity(Gravity.TOP);

        // The width is changed only once the dialog is shown, overriding the width its window had
        // at that point.
        getDialog().setOnShowListener(di -> {
            // 对话框显示后把宽度设为铺满
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        });

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        return customView;
    }

    public interface ViewCreatedListener {
        void onViewCreated(View v);
    }
}
