/*
 * Reloads the income census with no parameters beyond the lifecycle owner and passes the DataBean
 * or the error message to the view. No loading indicator is shown or hidden around this request.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.IncomeCensusInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.IncomeCensusModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class IncomeCensusPresenter extends BasePresenter<IncomeCensusView> implements Callbacks.ReloadCallback {

    private IncomeCensusModel incomeCensusModel;

    @Override
    public void onReload(@NonNull LifecycleOwner o) {


        if (!isViewAttached()) return;

        // A fresh model is created on every reload, bound to the given lifecycle owner, and it
        // replaces the previous field value.
        incomeCensusModel = new IncomeCensusModel(o);
        incomeCensusModel.refund(new BaseCallbacks.SimpleCallback<IncomeCensusInfo.DataBean>() {
            @Override
            public void onError(String apiName, String msg) {

                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, IncomeCensusInfo.DataBean response) {

                view.showIncomeCensus(response);
            }
        });
    }
}
