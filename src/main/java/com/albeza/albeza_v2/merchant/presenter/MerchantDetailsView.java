/*
 * Display contract for one merchant's details, plus a switch that takes whether those details are
 * editable.
 */
package com.albeza.albeza_v2.merchant.presenter;

import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

/*
 * 商户资料详情视图接口类
 */
public interface MerchantDetailsView extends LoadingView {

    void showMerchantDetails(MenchantDetailInfo.DataBean data);

    void setDetailsEnabled(boolean editable);
}
