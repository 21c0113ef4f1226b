/*
 * View contract that adds one method receiving the update-check result.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.albeza_v2.bean.DevCheckUpdateInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface DevCheckUpdateView extends LoadingView {
    void showDeviceUpdateCheck(DevCheckUpdateInfo.DataBean data);
}
