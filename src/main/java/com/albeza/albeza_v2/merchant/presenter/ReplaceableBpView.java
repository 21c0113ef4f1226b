/*
 * Receives the list of business products available for replacement.
 */
package com.albeza.albeza_v2.merchant.presenter;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

/*
 * 获取可更改的业务产品视图接口类
 */
public interface ReplaceableBpView extends LoadingView {

    void showReplaceableBps(List<BpInfo.DataBean> data);
}
