/*
 * Loads the list of signed agreements: onAction creates an AgreementSignListModel for the owner
 * and calls refresh, routing the DataBean list to showAgreementSignList and failures to the view's
 * own showAgreementSignError rather than the generic showError. No loading state is toggled.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.AgreementSignListModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class AgreementSignListPresenter extends BasePresenter<AgreementSignListView> implements Callbacks.ActionCallback {

    private AgreementSignListModel agreementSignListModel;

    public AgreementSignListPresenter() {
    }

    @Override
    public void onAction(@NonNull LifecycleOwner owner) {

        agreementSignListModel = new AgreementSignListModel(owner);
        agreementSignListModel.refresh(new BaseCallbacks.SimpleCallback<List<AgreementSignListRsBean.DataBean>>() {
            @Override
            public void onError(String tag, String msg) {
                // A distinct error method lets the view handle this failure separately from
                // LoadingView's showError.
                view.showAgreementSignError(msg);
            }

            @Override
            public void onSuccess(String tag, List<AgreementSignListRsBean.DataBean> rsBean) {
                view.showAgreementSignList(rsBean);
            }

        });

    }
}
