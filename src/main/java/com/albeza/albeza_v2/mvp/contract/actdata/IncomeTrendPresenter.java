/*
 * Loads income trend entries for a select type and passes the DataBean list to the view. The
 * loading indicator is shown before the request and hidden in both the success and error
 * callbacks, before anything else reaches the view.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.IncomeTrendInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.IncomeTrendModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class IncomeTrendPresenter extends BasePresenter<IncomeTrendView> implements Callbacks.StringEnableCallback {

    private IncomeTrendModel incomeTrendModel;

    @Override
    public void onStringEnable(@NonNull LifecycleOwner o, @NonNull String select_type) {

        if (!isViewAttached()) return;

        view.showLoading();

        // select_type is passed through unchanged, and the model is rebuilt on each call with the
        // caller's lifecycle owner.
        incomeTrendModel = new IncomeTrendModel(o);
        incomeTrendModel.receive(select_type, new BaseCallbacks.SimpleCallback<List<IncomeTrendInfo.DataBean>>() {
            @Override
            public void onError(String apiName, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, List<IncomeTrendInfo.DataBean> response) {
                view.hideLoading();
                view.showIncomeTrend(response);
            }
        });
    }
}
