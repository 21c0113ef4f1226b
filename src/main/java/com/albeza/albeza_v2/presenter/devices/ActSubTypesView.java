/*
 * View contract that adds delivery of the sub-type list to LoadingView's hooks.
 */
package com.albeza.albeza_v2.presenter.devices;

import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface ActSubTypesView extends LoadingView {
    void showActSubTypes(List<ActSubTypesInfo.DataBean> list);
}
