/*
 * Implements fullscreen web video. showCustomView forces landscape, turns on keep-screen-on and
 * hardware acceleration if they were off, hides the WebView and puts the page's view into a black
 * container added to the decor view. hideCustomView undoes this: it requests portrait, clears only
 * the flags it recorded, removes the view, notifies the page's callback and shows the WebView
 * again. event() lets a back handler leave fullscreen first. A non-null customView is the shown
 * state, and the container is created once and reused.
 */
package com.albeza.albeza_v2.mvp.ui.fullscreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * 网页视频全屏播放：把自定义视图放进 DecorView 中横屏显示，退出时恢复原来的窗口状态。
 */
public class FullscreenVideoHelper implements FullscreenController, EventHandler {
    private static final String TAG = "d";


    private Activity activity;

    // 进入全屏时新设置的窗口标志，退出时据此清除
    private Set<Pair<Integer, Integer>> windowFlagPairs = null;
    /**
     * This callback comes from the page and is invoked on hide so that the page leaves its
     * fullscreen state.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    private View customView = null;
    private ViewGroup customViewContainer = null;
    private WebView webView;

    /**
     * @param webView 当前的 WebView，全屏播放时隐藏。
     */
    public FullscreenVideoHelper(Activity mActivity, WebView webView) {
        this.activity = mActivity;
        this.webView = webView;
        windowFlagPairs = new HashSet<>();
    }

    @Override
    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A null or finishing activity gets no fullscreen, and the page's callback is not invoked
        // in that case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        //一旦进入全屏播放，强制为横向播放
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Window window = activity.getWindow(); // 得到当前的window

        // Each flag is recorded as (flag, 0) only if it was off, so restoring later never clears a
        // flag the window already had.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {
            Pair<Integer, Integer> p1 = new Pair<Integer, Integer>(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 0);
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            windowFlagPairs.add(p1);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0) {
            Pair<Integer, Integer> p1 = new Pair<Integer, Integer>(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 0);
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            windowFlagPairs.add(p1);
        }

        // if a view already exists then immediately terminate the new one,
        // 如果已经在自定义全屏了，忽略新的请求
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        /** hide the web view. 隐藏webview网页内容*/
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        // The container is added to the decor view only once and then just shown or hidden, so
        // repeated sessions reuse it.
        if (customViewContainer == null) {
            FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            customViewContainer = new FrameLayout(activity);
            customViewContainer.setBackgroundColor(Color.BLACK);
            decor.addView(customViewContainer);
        }
        customViewCallback = callback;
        customView = view;
        customViewContainer.addView(view);
        customViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isCustomViewShown() {
        return customView != null;
    }

    @Override
    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        if (activity != null) {
            // Exiting always requests portrait, since no earlier orientation is stored.
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        if (!windowFlagPairs.isEmpty()) {
            for (Pair<Integer, Integer> p : windowFlagPairs) {
                // setFlags(0, flag) clears that bit. For example, the pair (FLAG_KEEP_SCREEN_ON,
                // 0) gives flags 0 under mask FLAG_KEEP_SCREEN_ON, which switches keep-screen-on
                // off.
                activity.getWindow().setFlags(p.second, p.first);
            }
            windowFlagPairs.clear();
        }
        customView.setVisibility(View.GONE);
        if (customViewContainer != null && customView != null)
            customViewContainer.removeView(customView);
        if (customViewContainer != null) {
            customViewContainer.setVisibility(View.GONE);
        }
        if (customViewCallback != null)
            customViewCallback.onCustomViewHidden();
        customView = null;
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean event() {
        //全屏时先退出全屏，并消费该事件
        if (isCustomViewShown()) {
            hideCustomView();
            // Returning true tells the caller that the back press was used to exit fullscreen and
            // should go no further.
            return true;
        }
        return false;
    }
}
