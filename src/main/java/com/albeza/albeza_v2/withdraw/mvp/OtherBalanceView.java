/*
 * Loading view that receives the data bean of a balance query.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.GetOtherBalanceRsBean;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface OtherBalanceView extends LoadingView {
    void showOtherBalance(GetOtherBalanceRsBean.DataBean data);
}
