/*
 * Loads agent detail through GetAgentDetailModel.finish, which takes no arguments, and passes the
 * SuperAgentDetailInfo.DataBean it returns to a GetAgentDetailView. Entry is through onClose,
 * which requires an attached view. Loading is shown first and cleared in both callbacks before the
 * error text or the data is passed on.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.GetAgentDetailModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class GetAgentDetailPresenter extends BasePresenter<GetAgentDetailView>
        implements Callbacks.CloseCallback {

    /**
     * Each call builds a new model tied to the LifecycleOwner it was given and stores it here.
     */
    private GetAgentDetailModel model;

    @Override
    public void onClose(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new GetAgentDetailModel(owner);
        model.finish(new BaseCallbacks.SimpleCallback<SuperAgentDetailInfo.DataBean>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, SuperAgentDetailInfo.DataBean response) {
                view.hideLoading();
                view.showAgentDetail(response);
            }
        });
    }
}
