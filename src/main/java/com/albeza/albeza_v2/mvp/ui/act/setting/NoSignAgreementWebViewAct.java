/*
 * Shows an agreement page in a web view and lets the user go on to SignAgreementAct only after a
 * five-second countdown on the next button. initView sets up the title bar, then configures the
 * web view and loads the page. eventOnClick starts the countdown, whose onFinish enables the
 * button and turns its text white. Page loads show and hide the base activity's loading indicator.
 * Stopping the activity cancels the countdown but still enables the button.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albeza.albeza_v2.mvp.ui.fullscreen.FullscreenChromeClient;
import com.albeza.albeza_v2.mvp.ui.fullscreen.FullscreenVideoHelper;
import com.albeza.albeza_v2.mvp.ui.view.ScrollWebView;
import com.albeza.albeza_v2.util.HostMapper;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.TitleBar;

public class NoSignAgreementWebViewAct extends BaseMvpActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.sv_view)
    ScrollView sv_view;

    @BindView(R.id.x5webView)
    ScrollWebView web_infor;


    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Created in eventOnClick and null until then, which cancelCountDown checks for.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_webview_no_sign_agreement;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWebView(){
        web_infor.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_infor.getSettings().setDefaultTextEncodingName("utf-8");
        // 设置缓存模式
        web_infor.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        web_infor.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // 关闭 Application Caches 功能
        web_infor.getSettings().setAppCacheEnabled(false);
        // 开启 JavaScript 支持
        web_infor.getSettings().setJavaScriptEnabled(true);
        web_infor.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置适应屏幕大小
        web_infor.getSettings().setLoadWithOverviewMode(true); //全屏显示网页内容
        // 开启 DOM storage API 功能
        web_infor.getSettings().setDomStorageEnabled(true);

        // 允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_infor.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        FullscreenVideoHelper fullscreenVideoHelper = new FullscreenVideoHelper(this, web_infor);
        web_infor.setWebChromeClient(new FullscreenChromeClient(fullscreenVideoHelper));
        // Each navigation, including links tapped inside the page, is loaded again in this same
        // web view; returning true tells the web view the app has handled it.
        web_infor.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                web_infor.loadUrl(url);
                return true;
            }

            // 在页面加载完成时调用。
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }

            // 在页面加载开始时调用。
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels that load, so the page does not go on loading.
                sslErrorHandler.cancel();
            }
        });
        String manual_url = "https://www.company.example/v2oem/kzq/promise-kzq.html";
        // The fixed address passes through HostMapper first, so the host actually requested
        // depends on that mapping.
        web_infor.loadUrl(HostMapper.replaceHostWithMapping(manual_url));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void eventOnClick() {
        // Counts down 5000 ms in 1000 ms steps and relabels the button on each tick.
        countDownTimer = new CountDownTimer(5000, 1000) {//5秒钟
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is cut down to whole seconds, so one is added to make the
                // label start at 5 rather than 4. A tick at 4999 ms gives 4 + 1 = 5, and one at
                // 1999 ms gives 1 + 1 = 2.
                long times = (millisUntilFinished / 1000) + 1;
                btnNext.setText(getString(R.string.signnature_agreement2) + "(" + times + "S)");
            }

            @Override
            public void onFinish() {
                btnNext.setText(getString(R.string.signnature_agreement2));
                btnNext.setTextColor(mContext.getResources().getColor(R.color.white));
                btnNext.setEnabled(true);
            }
        }.start();

    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出的时候销毁WebView,防止内存泄露
        if (web_infor != null){
            web_infor.destroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the activity also ends the countdown, and through cancelCountDown the button
        // becomes enabled even if five seconds have not passed.
        cancelCountDown();
    }

    @Override
    public void onClick(View view) {

    }



    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // A cancelled CountDownTimer does not call onFinish by itself, so calling it here
            // applies the final label, white text and enabled state right away.
            countDownTimer.onFinish();//手动结束倒计时
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // This activity stays in the back stack; SignAgreementAct closes it once a signature is
        // accepted.
        goActivity(SignAgreementAct.class);
    }
}
