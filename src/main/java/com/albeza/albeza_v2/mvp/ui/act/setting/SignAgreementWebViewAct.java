/*
 * Shows the agreement page in a web view together with a signing date and, once the page has
 * finished loading, a signature image. initView configures and loads the page, then reads the
 * image location and the date from the activity's bundle under the keys key_image and text. The
 * date appears at once after a label. The image row is made visible and filled by Picasso only
 * when a location was passed.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import com.albeza.albeza_v2.mvp.ui.fullscreen.FullscreenChromeClient;
import com.albeza.albeza_v2.mvp.ui.fullscreen.FullscreenVideoHelper;
import com.albeza.albeza_v2.util.HostMapper;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.TitleBar;

public class SignAgreementWebViewAct extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.x5webView)
    WebView web_infor;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.ivew_sign)
    ImageView ivewSign;
    @BindView(R.id.layout_signimage)
    LinearLayout layoutSignimage;

    /**
     * Read later in onPageFinished; loading runs asynchronously, and that callback arrives on the
     * main thread after initView has assigned this value.
     */
    private String imagePath;
    private String signDate;

    @Override
    protected int getContentView() {
        return R.layout.activity_webview_sign_agreement2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        initWebView();
        // A missing key gives null: the date line then ends in "null", and the image row is never
        // shown.
        imagePath = bundle.getString("key_image");
        signDate = bundle.getString("text");
        txtDate.setText("签署日期：" + signDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出的时候销毁WebView,防止内存泄露
        if (web_infor != null) {
            web_infor.destroy();
        }
    }

    @Override
    public void onClick(View view) {

    }

    private void initWebView() {
        web_infor.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_infor.getSettings().setDefaultTextEncodingName("utf-8");
        //  设置缓存模式
        web_infor.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        web_infor.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        //  关闭 Application Caches 功能
        web_infor.getSettings().setAppCacheEnabled(false);
        //  开启 JavaScript 支持
        web_infor.getSettings().setJavaScriptEnabled(true);
        web_infor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置适应屏幕大小
        web_infor.getSettings().setLoadWithOverviewMode(true); //全屏显示网页内容
        //开启全屏播放
        FullscreenVideoHelper fullscreenVideoHelper = new FullscreenVideoHelper(this, web_infor);
        web_infor.setWebChromeClient(new FullscreenChromeClient(fullscreenVideoHelper));

        //  开启 DOM storage API 功能
        web_infor.getSettings().setDomStorageEnabled(true);

        // 禁止加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Unlike NoSignAgreementWebViewAct, HTTP resources inside an HTTPS page are blocked
            // here.
            web_infor.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        web_infor.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Every link is reopened in this same web view, and returning true marks the
                // navigation as handled.
                web_infor.loadUrl(url);
                return true;
            }

            // 在页面加载完成时调用，有签名图片时显示签名。
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                // TextUtils.isEmpty treats null and an empty string alike, so either one leaves
                // the row's visibility as it was.
                if (!TextUtils.isEmpty(imagePath)) {
                    layoutSignimage.setVisibility(View.VISIBLE);
                    // Picasso loads the image off the main thread and sets it into ivewSign when
                    // it is ready; high priority moves it ahead of other queued requests.
                    Picasso.with(mContext).load(imagePath).priority(Picasso.Priority.HIGH).into(ivewSign);
                }
            }

            // 在页面加载开始时调用。
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load.
                sslErrorHandler.cancel();
            }
        });
        String manual_url = "https://www.company.example/v2oem/kzq/promise-kzq.html";
        // HostMapper may replace the host before the request is made.
        web_infor.loadUrl(HostMapper.replaceHostWithMapping(manual_url));
    }
}
