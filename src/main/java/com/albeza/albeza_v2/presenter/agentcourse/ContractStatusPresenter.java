/*
 * Looks up a contract status through ContractStatusModel.check with an agent number and agent
 * node, and shows the resulting ContractStatusInfo.DataBean on a ContractStatusView. Entry is
 * through onPairDownload, which requires an attached view. No loading indicator is used: the
 * status or the error message goes straight to the view.
 */
package com.albeza.albeza_v2.presenter.agentcourse;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ContractStatusInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentcourse.ContractStatusModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import org.jetbrains.annotations.NotNull;

public final class ContractStatusPresenter extends BasePresenter<ContractStatusView>
        implements Callbacks.PairDownloadCallback {

    /**
     * Each call builds a new model tied to the LifecycleOwner it was given and stores it here.
     */
    private ContractStatusModel model;

    @Override
    public void onPairDownload(@NonNull LifecycleOwner owner, @NotNull String agentNo, @NotNull String agentNode) {
        if (!isViewAttached()) return;
        model = new ContractStatusModel(owner);
        model.check(agentNo, agentNode, new BaseCallbacks.SimpleCallback<ContractStatusInfo.DataBean>() {
            @Override
            public void onError(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, ContractStatusInfo.DataBean response) {
                view.showContractStatus(response);
            }
        });
    }
}
