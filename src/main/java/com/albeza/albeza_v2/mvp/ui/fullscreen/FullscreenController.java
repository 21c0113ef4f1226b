/*
 * Contract for showing a web page's fullscreen custom view with its callback, reporting whether
 * one is shown, and hiding it.
 */
package com.albeza.albeza_v2.mvp.ui.fullscreen;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * 全屏播放的回调接口
 *
 */
public interface FullscreenController {

    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    boolean isCustomViewShown();

    void hideCustomView();
}
