/*
 * View contract that receives the captcha image bytes, or a signal that loading failed.
 */
package com.albeza.albeza_v2.presenter.setting;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface LoadCaptchaView extends LoadingView {
    void showCaptcha(byte[] bytes);
    void onCaptchaError();
}
