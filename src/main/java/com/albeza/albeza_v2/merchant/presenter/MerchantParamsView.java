/*
 * Receives the merchant parameters, whether fresh or taken from the cache.
 */
package com.albeza.albeza_v2.merchant.presenter;

import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

/*
 * 商户管理页面FAB如何显示视图接口类
 */
public interface MerchantParamsView extends LoadingView {
    void showMerchantParams(MerchantParamsInfo.DataBean data);
}
