/*
 * Forwards the WebView's fullscreen video requests to a FullscreenController, both showing the
 * page-supplied custom view and hiding it again. With a null controller, both calls do nothing.
 */
package com.albeza.albeza_v2.mvp.ui.fullscreen;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * 网页全屏播放视频功能帮助类
 */
public class FullscreenChromeClient extends WebChromeClient {

    private FullscreenController listener;

    public FullscreenChromeClient(FullscreenController mIVideo) {
        this.listener = mIVideo;

    }


    @Override
    public void onHideCustomView() {
        if (listener != null) {
            listener.hideCustomView();
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (listener != null) {
            listener.showCustomView(view, callback);
        }
    }
}
