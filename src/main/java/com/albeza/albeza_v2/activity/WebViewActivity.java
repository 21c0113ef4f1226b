/*
 * Shows a titled web page whose source is chosen by the "intent_flag" bundle extra: a host-mapped
 * URL, a fixed agreement URL, or, for the news center, either a link or HTML stored in
 * preferences. initView applies the same settings to a visible and a hidden WebView. It then
 * installs the page and chrome clients on the visible one only. The base class receives the hidden
 * view through createWebView and the visible one through getContentWebView. The back key and the
 * title bar's back button walk the visible view's history before leaving. A long press on an image
 * offers to save it through ImageSaver.
 */
package com.albeza.albeza_v2.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.HostMapper;
import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.view.ActionSheet;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseWebViewAct;
import com.albeza.v2_library.view.TitleBar;
import com.albeza.albeza_v2.util.LogUtils;

public class WebViewActivity extends BaseWebViewAct {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_view_hidden)
    WebView hiddenWebView;
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;

    private String content;
    private String intentFlag;

    /**
     * Runs before the layout inflates its WebViews, which matters because
     * enableSlowWholeDocumentDraw only takes effect when called before any WebView is created. On
     * API 21+ it makes WebView render the whole page rather than just the visible part.
     */
    @Override
    protected int getContentView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        return R.layout.activity_webview;
    }

    /**
     * Offers a single "save to album" sheet item. Tapping it passes the image URL and the item
     * index to downloadImage.
     */
    private void saveImageToAlbum(final String extra) {

        new ActionSheet(mContext).builder().setCancelable(true)
                .setCanceledOnTouchOutside(true).addSheetItem("保存到相册", R.color.unify_bg, new ActionSheet.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                downloadImage(extra, which);
            }
        }).show();

    }

    /**
     * Both views are configured before anything loads, so JavaScript, DOM storage and the layout
     * settings apply to the first page. With a null bundle nothing is loaded, and no chrome client
     * or download listener is installed.
     */
    @Override
    protected void initView() {
        super.initView();
        setWhiteTitleBar(titleBar);
        configureWebView(webView);
        configureWebView(hiddenWebView);


        if (bundle != null) {
            titleBar.setTiteTextView(bundle.getString("title"));
            intentFlag = bundle.getString("intent_flag");
            // Both flags read their URL from the "canps_query" extra, and HostMapper rewrites its
            // host before loading.
            if ("canps_query".equals(intentFlag) || "anniversary".equals(intentFlag)) {
                //加载查询
                webView.getSettings().setSupportZoom(true);
                content = bundle.getString("canps_query");
                LogUtils.log("TAG", "content = " + content);
                webView.loadUrl(HostMapper.replaceHostWithMapping(content));
                setupWebViewClient();
            } else if (!TextUtils.isEmpty(intentFlag) && "agreement".equals(intentFlag)) {
                String url = AppConstants.ServerConfig.AGREEMENT_URL;
                webView.loadUrl(url);
            } else if ("news_center".equals(intentFlag)) {//消息中心跳转到网页
                String link = bundle.getString("link");
                setupWebViewClient();
                // An empty or non-http(s) link falls back to the HTML saved under "news_content".
                // That HTML is loaded with a null base URL, so relative links in it have no origin
                // to resolve against.
                if (TextUtils.isEmpty(link) || !URLUtil.isNetworkUrl(link)) {
                    content = PrefsManager.getString("news_content");
                    LogUtils.log("TAG", "content = " + content);
                    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                } else {
                    webView.getSettings().setSupportZoom(true);
                    webView.loadUrl(HostMapper.replaceHostWithMapping(link));
                }

            }

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Drops the loading indicator once progress reaches 80, before onPageFinished
                    // fires.
                    if (newProgress >= 80) {
                        hideLoading();
                    }
                }

                @Override
                public void onReceivedTitle(WebView webView, String title) {
                    super.onReceivedTitle(webView, title);
                    // The page's own title replaces the title bar text only when the caller passed
                    // no title, or for the anniversary flag, which always shows the page title.
                    if (TextUtils.isEmpty(bundle.getString("title")) ||
                            "anniversary".equals(intentFlag)) {//如果activity的前一个页面传过来的title为null，就去接收
                        titleBar.setTiteTextView(title);
                    }

                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    super.onReceivedIcon(view, icon);
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // The user decides on each request. The retain argument is false, so the
                    // choice is not remembered for later requests from that origin.
                    new AlertDialog.Builder(WebViewActivity.this)
                            .setMessage(origin + " 请求获取您的位置")
                            .setCancelable(false)
                            .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                            .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                            .show();
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }
            });
            // Any download is handed to whichever app handles ACTION_VIEW for its URL; nothing is
            // saved by this screen.
            webView.setDownloadListener(new ViewIntentDownloadListener());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected WebView createWebView() {
        return hiddenWebView;
    }

    @Override
    protected WebView getContentWebView() {
        return webView;
    }

    /**
     * Shared by both WebViews. Mixed-content mode is set only on API 21+, the level at which that
     * setting exists.
     */
    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDrawingCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Steps back through page history first and closes the screen only when there is none.
     */
    private void handleBack(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Success and failure messages both reach the user through showError.
     */
    private void downloadImage(String downloadUrl, int which) {
        ImageSaver.newBuilder(mContext).setUrl(downloadUrl).setResultCallback(new ImageSaver.ResultCallback() {
            @Override
            public void onSuccess(String msg) {
                showError(msg);
            }

            @Override
            public void onError(String error) {
                showError(error);
            }
        }).build().saveFromUrl();
    }


    /**
     * Brackets every page load with the wait dialog: it opens on start and closes on finish.
     */
    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showWaitDialog("加载中，请稍等");
            }

            // Updates the title bar from the current page before handling the new URL. Share and
            // intent URLs stop here when the base handlers accept them. Every other URL is loaded
            // in this same view, and returning true keeps the navigation inside the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                titleBar.setTiteTextView(view.getTitle());
                if (handleShareUrl(url)) {
                    return true;
                }
                if (handleIntentUrl(url)) {
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

        });
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes only the key-down of BACK, and only while history exists. Otherwise the event
        // falls through to the default handling, which closes the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(view -> handleBack(view));
        setLongClickListener();
    }

    /**
     * Clears caches, history and form data before destroy(), since the WebView cannot be used once
     * destroyed. super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        hideLoading();
        webView.freeMemory();
        webView.clearSslPreferences();
        webView.clearView();
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);
        webView.clearMatches();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void setLongClickListener() {
        // Returning false leaves the long click unconsumed, so WebView's own long-press behaviour
        // still runs alongside the image check.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onLongClickImage();
                return false;
            }
        });
    }

    @Override
    public void onLongClickImage() {
        // Acts only when the press hit an image or an image inside a link. The hit test's extra
        // string is passed on as the URL to download.
        WebView.HitTestResult result = webView.getHitTestResult();
        if (null == result) return;
        int type = result.getType();
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String extra = result.getExtra();
            saveImageToAlbum(extra);
        }
    }

    private class ViewIntentDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
