/*
 * View contract with separate success and failure callbacks for an update request.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface DevUpdateView extends LoadingView {
    void showUpdateSuccess(String lstr);

    void showUpdateError(String errorMsg);
}
