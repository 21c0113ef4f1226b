/*
 * Shows merchant information as a web page in a WebView inside a pull-to-refresh scroll view,
 * under a title bar with its left button hidden. The page address goes through
 * HostMapper.replaceHostWithMapping before it is loaded. Pulling to refresh reloads the page. The
 * client's onPageFinished then ends that refresh and hides the loading indicator that
 * onPageStarted showed. Links tapped in the page never navigate in place; each one opens
 * WebViewActivity instead.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.activity.WebViewActivity;
import com.albeza.albeza_v2.util.HostMapper;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.pulltorefresh.PullToRefreshBase;
import com.albeza.v2_library.pulltorefresh.PullToRefreshScrollView;
import com.albeza.v2_library.view.TitleBar;

/**
 * 商户信息
 */
public class MerchantInfoFragment extends BaseFragment{

    private WebView webView;

    /**
     * Its refresh listener reloads webView. Its refreshing state is cleared only from
     * onPageFinished.
     */
    private PullToRefreshScrollView refreshScrollView;
    public static MerchantInfoFragment newInstance() {
        MerchantInfoFragment fragment = new MerchantInfoFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scroll_view);

        TitleBar mTitleBar=(TitleBar)view.findViewById(R.id.title_bar);
        mTitleBar.setShowLeft(View.GONE);
        mTitleBar.setTiteTextView(getResources().getString(R.string.merchant_information));
        mTitleBar.setTiteTextViewColor(R.color.gray_text_color_33333);
        mTitleBar.setTitleBg(R.color.white);
        // The WebView is set up and its first load started before the refresh listener is
        // attached.
        initWebView(view);
        initRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initWebView(View view) {

        webView = (WebView) view.findViewById(R.id.web_infor);

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setAppCacheEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setDomStorageEnabled(true);
        // 以兼容模式混合加载http与https内容（图片、音视频等）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The client is set before loadUrl, so the first load already gets the loading indicator
        // and the link handling.
        webView.setWebViewClient(new InfoWebViewClient());
        webView.loadUrl(HostMapper.replaceHostWithMapping("https://www.payments.example/app/video_sdb.php"));
    }

    private void initRefresh() {
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // reload fires onPageStarted and onPageFinished again. These show and dismiss the
                // loading indicator and end the pull refresh.
                webView.reload();
            }
        });
    }

    protected class InfoWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // 链接在 WebViewActivity 中打开
            Bundle bundle = new Bundle();
            // Passes the current page's title, the tapped URL and a fixed intent_flag to the new
            // screen.
            bundle.putString("title", view.getTitle());
            bundle.putString("canps_query",url);
            bundle.putString("intent_flag", "canps_query");
            ActivityNavigator.startActivity(activity, WebViewActivity.class,
                    bundle, -1);
            // Returning true stops the WebView from loading the link itself, so this page stays
            // shown.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels that load rather than letting it proceed.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dismissLoading();
            // The check limits onRefreshComplete to loads started by a pull. The first load
            // finishes with no refresh active.
            if (refreshScrollView.isRefreshing()) {
                refreshScrollView.onRefreshComplete();
            }
            super.onPageFinished(view, url);
        }
    }

}
