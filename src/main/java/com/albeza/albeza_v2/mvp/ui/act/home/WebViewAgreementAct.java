/*
 * Shows an agreement page in a WebView, and its "read" button sends isAgreementLook=true back with
 * RESULT_OK. initView reads the URL, flag and title, and enables the button at once if the caller
 * reports the agreement as already read. It then builds a five-second countdown and loads the page
 * through setupWebView. When the page finishes loading, the countdown starts only if the agreement
 * is unread and the button is still disabled with its starting text. onStop cancels the countdown
 * and runs its finish step directly.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.albeza.albeza_v2.util.HostMapper;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseWebViewAct;
import com.albeza.v2_library.view.TitleBar;

public class WebViewAgreementAct extends BaseWebViewAct {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    private String title;
    private CountDownTimer countDownTimer;
    private String url;
    private String intentFlag;
    /**
     * Starts false, may be set true from the bundle, and is set true when the countdown ends or
     * the button is pressed.
     */
    private boolean agreementRead = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_webview_agreement;
    }

    @Override
    protected void initData() {
    }

    /**
     * cancel alone would not run onFinish, so calling it directly enables the button and marks the
     * agreement read. This happens even if five seconds have not passed, unless the activity is
     * finishing.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    protected void eventOnClick() {
        super.eventOnClick();
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button can be pressed only once enabled, so the result always reports the
                // agreement as read.
                agreementRead = true;
                Intent intent = new Intent();
                intent.putExtra("isAgreementLook", agreementRead);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);

        url = bundle.getString("canps_query");
        intentFlag = bundle.getString("intent_flag");
        title = bundle.getString("title");
        // The current false value is the default, so only a caller passing true changes it.
        agreementRead = bundle.getBoolean("isAgreementLook", agreementRead);

        // The button was just disabled, so the inner isEnabled check below is always true when
        // reached.
        btnNext.setEnabled(false);
        titleBar.setTiteTextView(title);

        if (agreementRead) {
            btnNext.setText("我已阅读");
            if (!btnNext.isEnabled()) {
                btnNext.setEnabled(true);
                btnNext.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

        // Counts down 5000 ms with ticks every 1000 ms. Each tick shows whole seconds rounded up:
        // 4998 ms left gives 4 + 1 = 5, and 998 ms gives 0 + 1 = 1, so the label never reads 0.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isFinishing()) {
                    long showTime = (millisUntilFinished / 1000) + 1;
                    btnNext.setText("我已阅读 (" + showTime + "S)");
                }
            }

            @Override
            public void onFinish() {
                // Skips UI updates once the activity is finishing, including the direct call from
                // cancelCountDown.
                if (!isFinishing()) {
                    btnNext.setText("我已阅读");
                    btnNext.setEnabled(true);
                    agreementRead = true;
                    btnNext.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        };

        setupWebView();
        initAgreementStatus();
    }

    @Override
    protected WebView createWebView() {
        return null;
    }

    @Override
    protected WebView getContentWebView() {
        return webview;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initAgreementStatus() {
    }

    private void setupWebView() {
        WebSettings webSettings = getContentWebView().getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        // setMixedContentMode exists from API 21, where mixed HTTP content on an HTTPS page is
        // blocked.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        // The geolocation database goes into an app-private directory named "database".
        String dir = mContext.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(false);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webview, String url) {
                super.onPageFinished(webview, url);
                // The activity title takes the page title, while the title bar keeps the bundle
                // title.
                setTitle(webview.getTitle());
                if (!isFinishing()) {
                    if (!agreementRead && !btnNext.isEnabled()) {
                        // During the countdown the button text differs from the starting string,
                        // so later page loads do not restart the timer.
                        if (btnNext.getText().toString().equals(getString(R.string.signnature_agreement_start))) {

                            countDownTimer.start();
                        }
                    }
                }
            }

            @Override
            public void onPageStarted(WebView webview, String url, Bitmap favicon) {
                super.onPageStarted(webview, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Returning true keeps the WebView on the agreement page; tapped links are not
                // followed.
                return true;
            }
        });

        // The bundle URL goes through HostMapper before loading.
        webview.loadUrl(HostMapper.replaceHostWithMapping(url));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here keeps the timer from updating the button while the screen is not
        // visible.
        cancelCountDown();
    }
}
