/*
 * View contract that receives the SeekLoginPwdFirstResultInfo from a successful request.
 */
package com.albeza.albeza_v2.presenter.setting;

import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface SeekLoginPwdFirstView extends LoadingView {

    void showSeekLoginPwdFirst(SeekLoginPwdFirstResultInfo result);
}
