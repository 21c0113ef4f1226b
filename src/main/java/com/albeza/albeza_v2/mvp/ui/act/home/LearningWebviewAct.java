/*
 * Hosts the agent training H5 page in a WebView and shows a sign button until the 合规展业承诺书 is
 * signed. initView configures the WebView and loads homeUrl, built from the saved login token,
 * agent name and app name. initData asks the presenter for the contract status, with the activity
 * itself passed as the ContractStatusView; showContractStatus then shows or hides btn_confirm. The
 * back key and the title-bar arrow both go through goBackOrFinish, which compares against homeUrl
 * to tell whether the home page is showing. A refresh event of type 7 repeats the status request
 * and reloads the page.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import com.albeza.albeza_v2.bean.ContractStatusInfo;
import com.albeza.albeza_v2.config.ApiConfig;
import com.albeza.albeza_v2.presenter.agentcourse.ContractStatusPresenter;
import com.albeza.albeza_v2.presenter.agentcourse.ContractStatusView;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.act.setting.NoSignAgreementWebViewAct;
import com.albeza.albeza_v2.mvp.ui.fullscreen.FullscreenChromeClient;
import com.albeza.albeza_v2.mvp.ui.fullscreen.FullscreenVideoHelper;
import com.albeza.albeza_v2.util.HostMapper;
import com.blankj.utilcode.util.SpanUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseWebViewAct;
import com.albeza.rxhttp.base.view._tab.listener.RefurbishEventData;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.v2_library.view.TitleBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 功能：学习界面
 */
@RequiresPresenter(presenter = ContractStatusPresenter.class)
public class LearningWebviewAct extends BaseWebViewAct<ContractStatusPresenter>
        implements View.OnClickListener , ContractStatusView {
    /**
     * Three %s slots, filled in order by homeUrl with login token, agent name and app name; the
     * values are inserted as they are, without URL encoding.
     */
    private static final String URL_FORMAT = "h5/index.html#/?LOGIN_TOKEN=%s&" +
            "agentName=%s" +
            "&agentAPPName=%s";

    @BindView(R.id.web_infor)
    WebView web_infor;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.btn_confirm)//签约按钮
            Button btn_confirm;

    @Override
    protected int getContentView() {
        return R.layout.activity_learningwebview;
    }

    @Override
    protected void initData() {
        // Agent number and node are read from the saved user info each time this runs.
        getPresenter().onPairDownload(this, UserInfo.getUserInfo2SP().getAgentNo(), UserInfo.getUserInfo2SP().getAgentNode());
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);
        // initWebSettings also starts loading the home page, so the WebView is already loading
        // when initView returns.
        initWebSettings();
        // Button label: 阅读并签署 in white, followed by the agreement title in color_931512, both
        // 15sp.
        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("阅读并签署 ")
                .setForegroundColor(mContext.getResources().getColor(R.color.white)).setFontSize(15,true)
                .append("《合规展业承诺书》")
                .setForegroundColor(mContext.getResources().getColor(R.color.color_931512)).setFontSize(15,true).create();
        btn_confirm.setText(spannableStringBuilder);
    }

    @Override
    protected void eventOnClick() {
        super.eventOnClick();
        // The title-bar arrow takes the same path, goBackOrFinish, that the back key takes when
        // the WebView has history.
        title_bar.setLeftOnClickListener(this::onTitleLeftClick);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:
                // Opens the agreement page. Whether the button is offered at all is decided by
                // showContractStatus, not by this handler.
                goActivity(NoSignAgreementWebViewAct.class);
                break;
        }
    }

    private void initWebSettings() {
        WebSettings webSettings = web_infor.getSettings();

        //提高渲染的优先级
        web_infor.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web_infor.getSettings().setDefaultTextEncodingName("utf-8");//设置编码
        web_infor.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web_infor.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        web_infor.getSettings().setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);//h5使用localstorage时用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许https页面加载http的图片、音视频等内容
            web_infor.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web_infor.setWebViewClient(new WebClient());
        FullscreenChromeClient webChromeClient = new FullscreenChromeClient(new FullscreenVideoHelper(this, web_infor));
        web_infor.setWebChromeClient(webChromeClient);

        //加载web页面的地址
        Log.d(tag, "inintWebSetting");
        // Loading starts only after both clients are set, so the first page load already reports
        // to WebClient.
        web_infor.loadUrl(homeUrl(mContext));
    }

    /**
     * The training home page for the saved user; goBackOrFinish and the 培训 tab (TrainFragment)
     * use it too, so the home page is detected by comparing against this string.
     */
    public static String homeUrl(Context context) {
        // Read from saved user info on every call, so a changed login gives a new URL, and the
        // home-page check in goBackOrFinish follows it.
        String loginToken = UserInfo.getUserInfo2SP().getLoginToken();
        String agentName= UserInfo.getUserInfo2SP().getAgentName();
        String agentAPPName= context.getResources().getString(R.string.lib_app_name);

        // HostMapper may remap the base API host before the fixed path is appended. For example,
        // token abc, agent A and app B give <mapped base
        // url>h5/index.html#/?LOGIN_TOKEN=abc&agentName=A&agentAPPName=B.
        String url = HostMapper.replaceHostWithMapping(ApiConfig.defaultApiUrl) + URL_FORMAT;
        return String.format(url, loginToken, agentName, agentAPPName);
    }

    protected class WebClient extends WebViewClient {
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, String s) {

            // Every link loads in this same WebView, and returning true stops the default
            // handling, so navigation stays inside this screen and builds the history that
            // canGoBack reports.
            web_infor.loadUrl(s);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Paired with showLoading in onPageStarted, so each page load shows and then hides the
            // loading indicator.
            hideLoading();
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            //证书校验失败时按默认处理取消加载
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    private void onTitleLeftClick(View v) {
        goBackOrFinish();
    }
    @Subscribe
    public void onRefurbishEvent(RefurbishEventData data) {
        // Events without a payload are ignored.
        if(data == null){
            return;
        }
        // Only message type 7 is handled, and only while the WebView field is set. It refetches
        // the signing status and reloads the current page rather than returning to home.
        if (web_infor != null && data.getMessageType() == 7){
            getPresenter().onPairDownload(LearningWebviewAct.this,
                    UserInfo.getUserInfo2SP().getAgentNo(),UserInfo.getUserInfo2SP().getAgentNode());
            web_infor.reload();
        }
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back press is taken over only when the WebView has history; with none, the base
        // activity handles it as usual.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (web_infor.canGoBack()) {
                goBackOrFinish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    //返回键及标题栏返回点击处理
    private void goBackOrFinish() {
        // The current URL is decoded before it is compared with the unencoded home URL.
        String format = homeUrl(mContext);
        // There are three outcomes. On the home page the activity finishes. Elsewhere with
        // history, it loads the home page and clears history, so a further back press, now on
        // home, finishes. With no history, it finishes.
        try {
            String url = web_infor.getUrl();
            // A null URL, before any page has loaded, never equals the home URL and falls through
            // to the history check.
            String decode = url == null ? null : URLDecoder.decode(url, "UTF-8");
            // The match is exact: a different token or name, or a changed hash path such as
            // #/course, counts as not being on the home page.
            if(format.equals(decode)){//处于首页则直接退出
                finish();
            }else{
                if(web_infor.canGoBack()){
                    web_infor.loadUrl(format);
                    web_infor.clearHistory();
                }else{
                    finish();
                }
            }
        } catch (UnsupportedEncodingException e) {
            // The Java platform must support UTF-8, so this branch only closes the screen as a
            // fallback.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy runs after the base class's onDestroy, and only when the field is set.
        if (web_infor != null) {
            web_infor.destroy();
        }
    }
    @Override
    protected WebView createWebView() {
        // No WebView is created in code; the screen uses the one bound from the layout, which
        // getContentWebView returns.
        return null;
    }

    @Override
    protected WebView getContentWebView() {
        return this.web_infor;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showContractStatus(ContractStatusInfo.DataBean contractStatus) {
        // A null status leaves the button as the layout set it.
        if (contractStatus == null) {
            return;
        }
        // Unsigned shows the sign button; signed hides it.
        boolean isSigned = contractStatus.isSigned();
        //签约按钮显示
        btn_confirm.setVisibility(!isSigned ? View.VISIBLE : View.GONE);
    }
}
