/*
 * View contract that adds one success hook for an unbind request.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.rxhttp.mvp.view.LoadingView;

/**
 * 说明：设备解绑页面 V接口
 */
public interface DevicesUnbindView extends LoadingView {
    void onUnbindSuccess();
}
