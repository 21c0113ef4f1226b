/*
 * Contract for the signed-agreement list, with its own error method alongside what LoadingView
 * provides.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface AgreementSignListView extends LoadingView {
    void showAgreementSignList(List<AgreementSignListRsBean.DataBean> result);
    void showAgreementSignError(String message);
}
