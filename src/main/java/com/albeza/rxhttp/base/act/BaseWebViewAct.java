/*
 * Base web screen that adds saving of long-pressed images and sharing that is triggered by
 * intercepted URLs. handleShareUrl parses an "albezaWxFenXiang?" URL into the share fields, can
 * load the share page in a second WebView, and opens a share popup. A tap in the popup shows
 * loading, and 2 s later the handler routes the tapped view id to shareToMedia. loadShareBitmap
 * fills shareBitmap, reached through the storage permission check, a granted permission, or
 * retryShare. handleIntentUrl starts external apps and the dialer. The share fields are shared
 * state across these steps and are cleared on every new share URL.
 */
package com.albeza.rxhttp.base.act;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.albeza.albeza_v2.codec.ParamDecoder;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2.util.HostMapper;
import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.albeza_v2.util.ScreenshotUtil;
import com.albeza.albeza_v2.view.ActionSheet;
import com.albeza.albeza_v2.view.popup.CommonPopupWindow;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.bean.ShareWebPageBean;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.utils.SharePlatformHelper;

import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseWebViewAct<P extends BasePresenter> extends BaseMvpActivity<P> implements EasyPermissions.PermissionCallbacks {
    /**
     * EasyPermissions returns this code to onPermissionsGranted or onPermissionsDenied.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 10;
    /**
     * Built on the first share and reused for later ones.
     */
    private CommonPopupWindow sharePopup;
    private String shareType;
    private String screenCutFlag;
    private String shareImageUrl;
    private Bitmap shareBitmap;
    /**
     * A second WebView, made lazily through createWebView, that loads the share page and is the
     * capture source for type 1 with isScreenCut 1.
     */
    private WebView webView;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private int retryCount = 0;
    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity. Every
     * message first hides loading and then routes msg.what, whether it comes from a popup tap or a
     * retry.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            dispatchShareMessage(msg.what);
        }
    };


    /**
     * The extras the screen was opened with (title, link, intent_flag ...), read before initView.
     */
    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
    }

    protected abstract WebView getContentWebView();

    @Override
    protected void initView() {

    }

    /**
     * i is 0 for share_wx and 1 for share_pyq. With no bitmap yet, a reload is retried after 1 s.
     * retryCount is checked at 0 through 5, so at most six retries run, then the share is dropped
     * and the count starts again for the next share.
     */
    private void shareToMedia(int i) {
        if (shareBitmap == null) {
            if (retryCount <= 5) {
                handler.postDelayed(() -> retryShare(i), 1000);
            } else {
                retryCount = 0;
            }
            return;
        }
        retryCount = 0;
        // For a shareType other than "1" or "2", only the retry count is reset.
        if (TextUtils.equals("1", shareType)) {//图片分享
            SharePlatformHelper.shareImage(shareBitmap, "", i, false);
        } else if (TextUtils.equals("2", shareType)) {//网页分享
            ShareWebPageBean sharePageBean = new ShareWebPageBean();
            sharePageBean.setTitle(shareTitle);
            // An empty description is sent as a single space rather than as empty text.
            sharePageBean.setContent(TextUtils.isEmpty(shareDesc) ? " " : shareDesc);
            sharePageBean.setTransaction("webpage");
            // shareUrl is passed both as the image URL and as the page URL.
            sharePageBean.setImageUrl(shareUrl);
            sharePageBean.setWebpageUrl(shareUrl);

            // Hands the helper its own mutable copy, since shareBitmap is recycled by this class
            // on the next load or reset.
            SharePlatformHelper.shareWebPage(this, sharePageBean, shareBitmap != null ? shareBitmap.copy(Bitmap.Config.ARGB_8888, true) : null, i);
        }
    }

    private void saveImageToAlbum(final String imageUrl) {
        // A sheet with one item; choosing it downloads imageUrl through ImageSaver, and both
        // outcomes are reported through showError.
        new ActionSheet(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("保存到相册", R.color.unify_bg, index -> ImageSaver.newBuilder(mContext).setUrl(imageUrl).setResultCallback(new ImageSaver.ResultCallback() {
            @Override
            public void onError(String msg) {
                showError(msg);
            }

            @Override
            public void onSuccess(String msg) {
                showError(msg);

            }
        }).build().saveFromUrl()).show();
    }

    private void showSharePopup() {
        // Later calls only reopen the existing popup at the bottom of the content WebView, and
        // only when it is hidden.
        if (sharePopup == null) {
            sharePopup = DropDownPopups.showSharePopup(mContext, getContentWebView(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();//显示加载框
                    // The message carries the tapped view's id. Ids other than share_wx and
                    // share_pyq only hide the loading dialog 2 s later.
                    Message message = new Message();
                    message.what = v.getId();
                    handler.sendMessageDelayed(message, 2000);
                }
            });
        } else {
            if (!sharePopup.isShowing()) {
                sharePopup.showAtLocation(getContentWebView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    protected void eventOnClick() {
        setLongClickListener();
    }

    private boolean onImageLongClick(View v) {
        onLongClickImage();
        // Returning false leaves the long click unconsumed, so the WebView's own long-press
        // handling still runs.
        return false;
    }

    /**
     * Returns true once it has started another screen, and false to let the caller go on. A null
     * URL, a bad intent URI or no matching activity throws, is caught, and gives false.
     */
    protected boolean handleIntentUrl(String url) {
        Intent intent;
        try {

            if (url.contains("platformapi/startApp") ||
                    (url.contains("weixin://") && !url.contains("&client=client"))) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // The browsable category and the cleared component limit the parsed intent to
                // activities that accept browsable links, so the URI cannot name an exact
                // component.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                startActivity(intent);
                return true;
            }
            if (url.contains("tel:")) {
                // Opens the dialer with the number filled in; it does not place the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                return true;
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return false;
    }

    private void retryShare(int i) {
        retryCount++;
        loadShareBitmap();
        Message message = new Message();
        // 0 maps back to share_wx and any other value to share_pyq, so the immediate message
        // re-enters shareToMedia for the same target.
        message.what = i == 0 ? R.id.share_wx : R.id.share_pyq;
        handler.sendMessage(message);
    }

    private void dispatchShareMessage(int what) {
        switch (what) {
            case R.id.share_wx:
                shareToMedia(0);
                break;
            case R.id.share_pyq:
                shareToMedia(1);
                break;
            default:
                break;
        }
    }

    private void checkStoragePermission() {
        // On API 23 and up, the bitmap loads at once if both storage permissions are held;
        // otherwise the request's result comes back through onPermissionsGranted. Older versions
        // load directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(mContext, perms)) {//是否已经获取到该权限
                loadShareBitmap();
            } else {
                EasyPermissions.requestPermissions(this,
                        "保存图片需要读取sd卡的权限", STORAGE_PERMISSION_REQUEST, perms);
            }
        } else {
            loadShareBitmap();
        }
    }

    /**
     * Clears every share field to "" and frees the bitmap, so no value from an earlier share
     * carries into the next one.
     */
    private void resetShareState() {
        shareType = "";
        shareImageUrl = "";
        screenCutFlag = "";
        shareUrl = "";
        shareTitle = "";
        shareDesc = "";

        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    /**
     * The previous bitmap is freed first, so shareBitmap stays null if loading throws or no type
     * and flag combination matches. Type 1 with isScreenCut 0 uses imageUrl, and with 1 captures
     * webView. Type 2 always uses imageUrl. An image from Glide is copied, as Glide keeps its own
     * bitmap in its cache for the next load of the same URL and shareBitmap is recycled.
     */
    private void loadShareBitmap() {
        try {

            if (shareBitmap != null && !shareBitmap.isRecycled()) {
                shareBitmap.recycle();
                shareBitmap = null;
            }
            if (TextUtils.equals("1", shareType)) {//图片分享
                // 从imageUrl中加载图片，如果不需要截图，则直接取imageUrl;如果需要截图，则从webview中加载图片
                LogUtils.debug("isShare", "====isShare imageUrl:" + shareImageUrl);
                if (TextUtils.equals("0", screenCutFlag)) {//不需要截图
                    LogUtils.debug("isShare", "====isShare TextUtils.equalsisScreenCut " + screenCutFlag);
                    shareBitmap = Glide.with(mContext).asBitmap().load(shareImageUrl).submit().get().copy(Bitmap.Config.ARGB_8888, false);
                } else if (TextUtils.equals("1", screenCutFlag)) {//需要截图
                    shareBitmap = ScreenshotUtil.captureWebView(this, webView);
                }
            } else if (TextUtils.equals("2", shareType)) {//网页分享
                shareBitmap = Glide.with(mContext).asBitmap().load(shareImageUrl).submit().get().copy(Bitmap.Config.ARGB_8888, false);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    protected abstract WebView createWebView();

    protected boolean handleShareUrl(@NonNull String url) {
        // Matches the marker anywhere in the URL, not only at its start.
        if (url.contains("albezaWxFenXiang?")) {//拦截分享url
            LogUtils.debug("isShare", "====isShare url:" + url);
            // 17 is the length of "albezaWxFenXiang?", so param is everything after it. For
            // example, "...albezaWxFenXiang?abc" gives "abc".
            String param = url.substring(url.indexOf("albezaWxFenXiang?") + 17, url.length());
            // Runs before parsing, so a URL that fails to parse still leaves the share state
            // cleared and returns false.
            resetShareState();
            try {
                param = ParamDecoder.decode(param);
                final JSONObject jsonObject = new JSONObject(param);
                LogUtils.debug("isShare", "====isShare jsonObject:" + jsonObject.toString());
                // optString gives "" for a missing key, so a JSON without shareType "1" or "2"
                // ends in false.
                shareType = jsonObject.optString("shareType");//类型 1 图片分享;2.文字网页分享
                shareImageUrl = jsonObject.optString("imageUrl");//分享图
                screenCutFlag = jsonObject.optString("isScreenCut");//是否截图
                shareUrl = jsonObject.optString("shareUrl");//分享url
                shareTitle = jsonObject.optString("shareTitle");
                shareDesc = jsonObject.optString("shareDesc");
                if (TextUtils.equals(shareType, "1") || TextUtils.equals(shareType, "2")) {
                    // Writes into the extras read in onCreate. If the screen was opened without
                    // extras, bundle is null, the catch swallows the error and the method returns
                    // false.
                    bundle.putString("sharewx", shareType);
                    // Without a shareUrl no page is loaded, so the bitmap comes only from the
                    // retries in shareToMedia.
                    if (!TextUtils.isEmpty(shareUrl)) {
                        if (webView == null) {
                            webView = createWebView();
                        }
                        webView.setVisibility(View.VISIBLE);
                        webView.loadUrl(HostMapper.replaceHostWithMapping(shareUrl));
                        // After loading the mapped URL, the page is asked to reload itself through
                        // JavaScript.
                        webView.loadUrl("javascript:window.location.reload( true )");
                        // onPageFinished fires after each finished load, the reload included, so
                        // the permission check and bitmap load can run more than once per share.
                        webView.setWebViewClient(new WebViewClient() {
                            private void checkPermissionAndLoad() {
                                //在这里判断permission,如果没有permission重新请求.
                                checkStoragePermission();
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                handler.postDelayed(() -> checkPermissionAndLoad(), 2000);
                                super.onPageFinished(view, url);
                            }
                        });
                    }
                    showSharePopup();
                    // true tells the caller the URL was consumed as a share request.
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last share bitmap is freed only after the base teardown has run.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions calls onPermissionsGranted or onPermissionsDenied on this activity with
        // the result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
   private Intent intent;
    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; any other denial does nothing,
        // and no bitmap is loaded.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Same download as the long-press sheet, but without asking first.
     */
    public void saveImageFromUrl(String url) {
        ImageSaver.newBuilder(mContext).setUrl(url).setResultCallback(new ImageSaver.ResultCallback() {
            @Override
            public void onError(String msg) {
                        showError(msg);
                    }
            @Override
                    public void onSuccess( String msg) {
                showError(msg);

                    }
        }).build().saveFromUrl();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e("ShareActionActivity", "onPermissionsGranted(ShareActionActivity.java:221)" + "onPermissionsGranted:" + requestCode + ":" + perms.size());
        loadShareBitmap();
    }

    public void onLongClickImage() {
        // Describes the element under the last touch, so it must be read while handling the long
        // click.
        WebView.HitTestResult result = getContentWebView().getHitTestResult();
        if (null == result) {
            return;
        }

        int type = result.getType();
        // Only images and image links pass; for both, getExtra holds the image URL.
        if (type == WebView.HitTestResult.IMAGE_TYPE
                || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {  // 判断被点击的类型为图片
            String picUrl = result.getExtra();
            saveImageToAlbum(picUrl);
        }
    }

    protected void setLongClickListener() {
        // Installed from eventOnClick, so getContentWebView must return a non-null view by the
        // time that runs.
        getContentWebView().setOnLongClickListener(v -> onImageLongClick(v));
    }

}
