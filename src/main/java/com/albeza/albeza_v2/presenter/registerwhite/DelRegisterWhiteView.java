/*
 * View contract called with the response string after a successful delete request.
 */
package com.albeza.albeza_v2.presenter.registerwhite;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface DelRegisterWhiteView extends LoadingView {
    void onDeleteRegisterWhiteSuccess(String response);
}
