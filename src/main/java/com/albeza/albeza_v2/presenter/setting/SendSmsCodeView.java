/*
 * View contract with separate callbacks for a failed SMS request and a sent one.
 */
package com.albeza.albeza_v2.presenter.setting;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface SendSmsCodeView extends LoadingView {
    void showSmsError(String errorMsg);
    void onSmsSent(String response);
}
