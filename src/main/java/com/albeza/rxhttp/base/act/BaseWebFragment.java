/*
 * Adds a long-press handler to a subclass's WebView that, when the pressed element is an image,
 * shows an action sheet whose single item saves that image through ImageSaver. initListeners
 * registers the handler, so getWebView must already return a non-null view when it runs. Every
 * save result, the file path on success or the message on error, is passed to showError, which
 * toasts it only while the fragment is visible.
 */
package com.albeza.rxhttp.base.act;

import android.view.View;
import android.webkit.WebView;

import com.albeza.albeza_v2.util.ImageSaver;
import com.albeza.albeza_v2.view.ActionSheet;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.annotation.BasePresenter;

public abstract class BaseWebFragment<P extends BasePresenter> extends BaseFragment<P> {

    /**
     * Builds a cancelable sheet each time it is called; the download starts only when the user
     * taps the item, not when the sheet is shown.
     */
    private void saveImage(final String url) {
        new ActionSheet(activity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("保存到相册", R.color.unify_bg, new ActionSheet.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ImageSaver.newBuilder(context).setUrl(url).setResultCallback(new ImageSaver.ResultCallback() {
                            @Override
                            public void onSuccess(String filePath) {
                                showError(filePath);
                            }

                            @Override
                            public void onError(String msg) {
                                showError(msg);
                            }
                        }).build().saveFromUrl();
                    }
                })
                .show();
    }

    protected abstract WebView getWebView();

    protected void initListeners() {
        registerLongClickListener();
    }

    /**
     * Same save-and-report flow as the sheet item, but with no confirmation step.
     */
    public void downloadUrl(String url) {
        ImageSaver.newBuilder(context).setUrl(url).setResultCallback(new ImageSaver.ResultCallback() {
            @Override
            public void onSuccess(String filePath) {
                showError(filePath);
            }

            @Override
            public void onError(String msg) {
                showError(msg);
            }
        }).build().saveFromUrl();
    }

    public void handleLongClick() {
        // The hit-test result describes the element under the last touch, so this is only
        // meaningful from inside the long-click callback.
        WebView.HitTestResult result = getWebView().getHitTestResult();
        if (result == null) {
            return;
        }
        int type = result.getType();
        // For these two image types getExtra holds the image URL; links, text and other types are
        // ignored.
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            saveImage(result.getExtra());
        }
    }

    protected void registerLongClickListener() {
        getWebView().setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                handleLongClick();
                // Returning false leaves the event unconsumed, so the WebView's own long-press
                // handling still runs after the sheet is shown.
                return false;
            }
        });
    }
}
