/*
 * View contract that adds one method receiving the result of a commit request.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

/**
 * 说明：设备管理页面 V接口
 */
public interface DevicesManageView extends LoadingView {
    void showTransferResult(DevicesManageInfo info);
}
