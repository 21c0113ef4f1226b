/*
 * Adds save-to-gallery on image long-press to an MVP fragment that hosts a WebView. A subclass
 * supplies the WebView through getWebView, and setUp attaches a long-click listener to it. On a
 * long press the hit-test result is checked for an image, and its URL is offered in an action
 * sheet whose single item hands the URL to ImageSaver. Both success and error messages go through
 * the inherited showError, so they appear only while the fragment is visible to the user.
 */
package com.albeza.rxhttp.base.act;

import android.view.View;
import android.webkit.WebView;

import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2.view.ActionSheet;
import com.albeza.albeza_v2.view.ActionSheet.OnSheetItemClickListener;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.fragment.BaseMvpFragment;

/**
 * 带 WebView 的 Fragment 基类，长按图片时可保存到相册
 */

public abstract class BaseWebViewFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    protected void setUp() {
        bindLongClickListener();
    }

    protected void bindLongClickListener() {
        getWebView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                handleLongClick();
                // Returning false leaves the event unconsumed, so the WebView's own long-press
                // handling still runs.
                return false;
            }
        });
    }

    protected abstract WebView getWebView();

    /**
     * 长按图片区域，显示保存图片
     */
    public void handleLongClick() {
        WebView.HitTestResult result = getWebView().getHitTestResult();
        // No hit-test result means nothing is under the press, so no sheet is shown.
        if (null == result)
            return;
        int type = result.getType();
        // Only plain images and images wrapped in a link qualify; for both types getExtra holds
        // the image URL, and other hits such as text or plain links are ignored.
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            final String url = result.getExtra();
            showSaveImageDialog(url);
        }
    }

    private void showSaveImageDialog(final String url) {
        new ActionSheet(activity)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保存到相册", R.color.unify_bg, new OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The sheet has one item, so which is not checked; context comes from the
                        // base class and is set while attached.
                        ImageSaver.newBuilder(context).setUrl(url)
                                .setResultCallback(new ImageSaver.ResultCallback() {
                                    @Override
                                    public void onSuccess(String msg) {
                                        showError(msg);
                                    }

                                    @Override
                                    public void onError(String msg) {
                                        showError(msg);
                                    }
                                }).build().saveFromUrl();
                    }
                }).show();
    }

    /**
     * Runs the same ImageSaver save path as the sheet item, with imagePath passed as the URL and
     * no sheet shown.
     */
    public void decodeQrCode(String imagePath) {
        ImageSaver.newBuilder(context)
                .setUrl(imagePath)
                .setResultCallback(new ImageSaver.ResultCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        showError(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        showError(msg);
                    }
                }).build().saveFromUrl();
    }

}
