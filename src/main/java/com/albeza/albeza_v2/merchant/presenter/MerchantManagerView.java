/*
 * Receives the paged merchant management result from MerchantManagerPresenter.
 */
package com.albeza.albeza_v2.merchant.presenter;

import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

/*
 * 商户管理页面视图接口类
 */
public interface MerchantManagerView extends LoadingView {

    void showMerchantManager(MerchantManagerInfo info);
}
