/*
 * View contract called with the response string after a successful add.
 */
package com.albeza.albeza_v2.presenter.registerwhite;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface AddRegisterWhiteView extends LoadingView {
    void onAddRegisterWhiteSuccess(String response);
}
