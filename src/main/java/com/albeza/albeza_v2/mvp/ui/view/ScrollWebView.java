/*
 * Adds nothing to WebView: both constructors pass their arguments straight to the platform ones,
 * and the two-argument one lets the view be inflated from XML.
 */
package com.albeza.albeza_v2.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView for an agreement's text (activity_webview_no_sign_agreement's x5webView).
 */
public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
