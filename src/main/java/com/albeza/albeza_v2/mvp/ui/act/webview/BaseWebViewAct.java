/*
 * Adds long-press image saving to web view activities. Subclasses supply their WebView, and
 * eventOnClick registers a long-click listener on it. A long press asks the WebView what was hit;
 * for an image it offers a one-item save sheet and downloads the image through ImageSaver.
 * downloadFile runs the same download directly, without the sheet, and both routes report their
 * result text through showError.
 */
package com.albeza.albeza_v2.mvp.ui.act.webview;

import android.view.View;
import android.webkit.WebView;

import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2.view.ActionSheet;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;

public abstract class BaseWebViewAct extends BaseMvpActivity {

    public void onLongClickImage() {
        // getHitTestResult describes what was under the last touch; only the two image types lead
        // anywhere, and every other type falls to default and does nothing.
        WebView.HitTestResult result = getWebView().getHitTestResult();
        if (null == result)
            return;
        int type = result.getType();
        switch (type) {
            case WebView.HitTestResult.IMAGE_TYPE: // 处理长按图片的菜单项
            // An image inside a link also reports the image URL in getExtra, so both types share
            // the save path.
            case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE:
                // 获取图片的地址
                String picUrl = result.getExtra();
                saveImageToAlbum(picUrl);//调用保存图片的方法
                break;
            default:
                break;
        }
    }

    protected abstract WebView getWebView();

    private void saveImageToAlbum(final String imageUrl) {
        // The sheet can be dismissed with back or by touching outside it, and the download starts
        // only when its single item is tapped. imageUrl is final so the listener can capture it.
        new ActionSheet(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保存到相册", R.color.btn_red, new ActionSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ImageSaver.newBuilder(mContext)
                                .setUrl(imageUrl)
                                .setResultCallback(new ImageSaver.ResultCallback() {
                                    @Override
                                    public void onError(String msg) {
                                        showError(msg);
                                    }

                                    @Override
                                    public void onSuccess(String data) {
                                        showError(data);
                                    }
                                }).build().saveFromUrl();

                    }
                })
                .show();
    }

    @Override
    protected void eventOnClick() {
        registerLongClick();
    }

    protected void registerLongClick() {
        getWebView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onLongClickImage();
                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs after the image check.
                return false;
            }
        });
    }

    /**
     * 下载并保存指定地址的图片
     */
    public void downloadFile(String url) {
        ImageSaver.newBuilder(mContext)
                .setUrl(url)
                .setResultCallback(new ImageSaver.ResultCallback() {
                    @Override
                    public void onError(String msg) {
                        showError(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showError(data);
                    }
                }).build().saveFromUrl();
    }
}
