/*
 * Receives the paged merchant information response as one bean.
 */
package com.albeza.albeza_v2.merchant.presenter;

import com.albeza.albeza_v2.bean.MerchantInfoListRsBean;
import com.albeza.rxhttp.mvp.view.LoadingView;

/*
 * 商户资料列表视图接口类
 */
public interface MerchantInfoListView extends LoadingView {

    void showMerchantInfoList(MerchantInfoListRsBean bean);
}
