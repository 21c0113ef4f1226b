/*
 * View contract called with the response string after a successful reset.
 */
package com.albeza.albeza_v2.presenter.setting;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface SeekLoginPwdSecondView extends LoadingView {

    void onResetLoginPwdSuccess(String response);
}
