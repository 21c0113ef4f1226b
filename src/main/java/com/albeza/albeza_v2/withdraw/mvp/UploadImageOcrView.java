/*
 * Contract receiving the whole UploadImageOcrInfo returned by the upload, plus LoadingView's
 * methods.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.UploadImageOcrInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface UploadImageOcrView extends LoadingView {

    void showUploadImageOcrResult(UploadImageOcrInfo data);

}
