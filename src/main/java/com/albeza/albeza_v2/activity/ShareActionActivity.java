/*
 * Shows a share page for the current user in a WebView and lets the user save or share a
 * screenshot of it. initViews picks the page address from the ShareDataStore "change_key" setting.
 * loadWebUrl then configures the WebView, fills in the user number and loads the address after
 * passing it through HostMapper.replaceHostWithMapping. The WebViewClient shows or hides the save
 * button and share bar for each page and keeps navigation inside the view, so the back key and
 * title-bar back step through its history first. Saving goes through an EasyPermissions storage
 * check, while sharing hands a bitmap of the WebView to UMShareAPI and reports the outcome through
 * shareListener.
 */
package com.albeza.albeza_v2.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.HostMapper;
import com.albeza.albeza_v2.util.ScreenshotUtil;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ShareActionActivity extends ABBaseActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks

{
    
    /**
     * Request code given to EasyPermissions for the storage request; the answer comes back through
     * onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;
    /**
     * Address used when change_key is 0; its %s is filled with the user number by String.format in
     * loadWebUrl, while the other cases build the same path on a stored host.
     */
    private final String shareUrlTemplate = "http://core.shareapp.example/core2/superPushClient/superPushShareSDB?recommendedUserId=%s";
    private TextView wechatFriendButton;
    private TextView wechatMomentsButton;
    private WebView webView;
    private TitleBar titleBar;
    private LinearLayout shareLinearLayout;
    private LinearLayout shareLayout;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_action;
    }
    /**
     * Shared by the title-bar back button and the back key. Because shouldOverrideUrlLoading keeps
     * every link in this WebView, its history grows, and back steps through pages before the
     * activity closes. webView must already have been set by loadWebUrl.
     */
    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
    /**
     * Below API 23 storage permissions are granted at install time, so the save runs at once. From
     * API 23 it saves only if both read and write storage are already held; otherwise it asks for
     * them and the save continues in onPermissionsGranted, or after the settings screen in
     * onActivityResult.
     */
    private void checkSavePermissionAndSave() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            saveWebImage();
        }else {
            String[] perms = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            
            if (EasyPermissions.hasPermissions(activity, perms)) {
                saveWebImage();
            } else {
                EasyPermissions.requestPermissions(this, "保存图片需要读取sd卡的权限", PERMISSION_REQUEST_CODE, perms);
            }
        }
    }
    private void saveWebImage() {
        // Captures the WebView through ScreenshotUtil and shows either the saved file's path or
        // the error text in a toast.
        ScreenshotUtil.saveScreenshot(this, webView, new ScreenshotUtil.ImageSaveCallback() {
            @Override
            public void onSuccess(File file) {
                Log.e("ShareActionActivity","onSuccess(ShareActionActivity.java:60)"+file.getPath());
                showToast("保存成功:"+file.getPath());
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }
    //初始化分享页面的url
    private void initShareUrl(){
        // change_key defaults to 0 when unset. Cases 1 to 3 rebuild the address with the same path
        // and %s placeholder on a stored host, and for 2 and 3 a stored port, each falling back to
        // AppConstants.ServerConfig values when unset. A value outside 0 to 3 matches no case and
        // loads no page.
        int change_key = (int) ShareDataStore.getValue("change_key", 0);
        switch (change_key){
            case 0:
                loadWebUrl(shareUrlTemplate);
                break;
            case 1:
                String zsc_url = (String) ShareDataStore.getValue("zsc_url",AppConstants.ServerConfig.currentHost);
                loadWebUrl("http://"+zsc_url+"/core2/superPushClient/superPushShareSDB?recommendedUserId=%s");
                break;
            case 2:
                String cd_url = (String) ShareDataStore.getValue("test_url",AppConstants.ServerConfig.currentHost);
                String cd_port = (String) ShareDataStore.getValue("test_port",AppConstants.ServerConfig.currentChannelId);
                loadWebUrl("http://"+cd_url+":"+cd_port+"/core2/superPushClient/superPushShareSDB?recommendedUserId=%s");
                break;
            case 3:
                String url = (String) ShareDataStore.getValue("test_url",AppConstants.ServerConfig.currentHost);
                String port = (String) ShareDataStore.getValue("test_port",AppConstants.ServerConfig.currentChannelId);
                loadWebUrl("http://"+url+":"+port+"/core2/superPushClient/superPushShareSDB?recommendedUserId=%s");
                break;
        }
        
        
    }
    @Override
    protected void initViews() {
        // loadWebUrl looks up the WebView itself, so the page can start loading before the buttons
        // and layouts below are found.
        initShareUrl();
        wechatFriendButton = (TextView) getViewById(R.id.wechat_ivew_hy);
        wechatMomentsButton = (TextView) getViewById(R.id.wechat_ivew_py);
        titleBar = (TitleBar) getViewById(R.id.tb_title);
        shareLinearLayout = (LinearLayout) getViewById(R.id.linearLayout);
        shareLayout = (LinearLayout) getViewById(R.id.ll_sharelayout);

    }
    // 加载url
    public void loadWebUrl(String weburl) {
        webView = (WebView) getViewById(R.id.web_shareinfo);
        WebSettings webSettings = webView.getSettings();
        // JavaScript, DOM storage, database and geolocation are enabled for the page; the
        // geolocation database lives in the app-private "database" directory.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        String dir = activity.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // LOAD_NO_CACHE makes every load go to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(false);
        // Fills the %s with the stored user number: a template ending recommendedUserId=%s and
        // user number 1001 give recommendedUserId=1001. It is kept final so onReceivedError can
        // rebuild the same start address.
        final String formattedUrl = String.format(weburl, UserInfo.getUserInfo2SP().getUserNo());
        webView.setWebViewClient(new WebViewClient() {
            
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgress();
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page shows the progress indicator until onPageFinished, or an error at
                // the start address, clears it. A URL containing "sdb-detail.html?option=true"
                // hides the save button and both share layouts; any other URL shows them again.
                showProgress();
                if (url.contains("sdb-detail.html?option=true")){
                    setShareViewsVisible(false);
                }else {
                    setShareViewsVisible(true);
                }
            }
            
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error on a later page sends the view back to the starting share URL
                // rather than retrying failingUrl. An error on the starting URL itself stops here.
                String startUrl = HostMapper.replaceHostWithMapping(formattedUrl);
                if (startUrl.equals(failingUrl)) {
                    dismissProgress();
                    return;
                }
                webView.loadUrl(startUrl);
            }
            
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true so no outside browser
                // takes it; this is also what builds the back history used by goBackOrFinish.
                view.loadUrl(url);
                return true;
            }
        });
        // The first load uses the mapped address, the same value onReceivedError compares
        // failingUrl against.
        webView.loadUrl(HostMapper.replaceHostWithMapping(formattedUrl));

    }



    @Override
    protected void eventOnClick() {
        wechatFriendButton.setOnClickListener(this);
        wechatMomentsButton.setOnClickListener(this);
        // The left title-bar button goes back through web history like the back key; the right
        // button starts the permission-checked save.
        titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                goBackOrFinish();
            }
        });
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                checkSavePermissionAndSave();
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share SDK can finish callbacks that return
        // through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 16061 is handled as the return from the settings dialog in onPermissionsDenied. The save
        // is retried only if the storage permissions are now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Log.i("ShareActionActivity", "onPermissionsDenied:------>自定义设置授权后返回APP");
            if (EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveWebImage();
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        // The two share buttons differ only in the SHARE_MEDIA platform passed on.
        switch (v.getId()) {
            case R.id.wechat_ivew_hy:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                
                break;
            
            case R.id.wechat_ivew_py:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            
        }
    }

    private void shareToPlatform(SHARE_MEDIA platform) {
        // The shared image is a bitmap of the WebView as currently shown, wrapped in a UMImage;
        // success, error or cancel comes back to shareListener.
        Bitmap bitmap = ScreenshotUtil.getViewBitmap(this, webView);
        UMImage image = new UMImage(this, bitmap);
        ShareAction shareAction = new ShareAction(this);
        shareAction.setPlatform(platform);
        shareAction.withMedia(image);
        shareAction.setCallback(shareListener);
        shareAction.share();
        
    }


    /**
     * onStart does nothing; each outcome shows a toast, and onError also logs the throwable's
     * message.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA mediaType) {
        }
        
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }
        
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("ShareActionActivity","onError(ShareActionActivity.java:68)"+"分享失败"+t.getMessage() );
            showToast("分享失败");
        }
        
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享被取消");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance tied to this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first, the same as the title-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    // 权限结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to EasyPermissions, which calls onPermissionsGranted and/or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    
    // 允许权限
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e("ShareActionActivity", "onPermissionsGranted(ShareActionActivity.java:221)" + "onPermissionsGranted:" + requestCode + ":" + perms.size());
        // requestCode is not checked; this activity asks only for storage permissions, so a grant
        // here continues the pending save.
        saveWebImage();
    }
    
    // 拒绝权限
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog is shown only when a permission was denied permanently, and its
        // return is handled in onActivityResult. An ordinary denial does nothing, so the user has
        // to tap save again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
        
    }
    
    private void setShareViewsVisible(final boolean show) {
        // The right title-bar button and both share layouts are always shown or hidden together;
        // GONE also removes them from the layout.
        runOnUiThread(new Runnable() {
            public void run() {
                if (show) {
                    titleBar.setShowRight(View.VISIBLE);
                    shareLinearLayout.setVisibility(View.VISIBLE);
                    shareLayout.setVisibility(View.VISIBLE);
                } else {
                    titleBar.setShowRight(View.GONE);
                    shareLinearLayout.setVisibility(View.GONE);
                    shareLayout.setVisibility(View.GONE);
                }
            }
        });
    }
    
}
