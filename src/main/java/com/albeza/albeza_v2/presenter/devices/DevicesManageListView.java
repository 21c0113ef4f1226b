/*
 * View contract for the device list: receives the callback tag, the rows and an accompanying
 * count.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

/**
 * 说明：设备管理列表页面 V接口
 */
public interface DevicesManageListView extends LoadingView {

    void showDevicesList(String tag, List<DevicesManageListInfo.DataBean> list, int count);
}
