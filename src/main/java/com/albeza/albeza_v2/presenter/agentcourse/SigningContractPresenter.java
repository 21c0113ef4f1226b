/*
 * Uploads a File together with an agent number and agent node through SigningContractModel.upload,
 * and reports the SigningContractInfo reply to a SigningContractView. Entry is through
 * onFileUpload, which needs an attached view. Loading is shown before the upload starts and hidden
 * in both callbacks, before the error message or the reply reaches the view.
 */
package com.albeza.albeza_v2.presenter.agentcourse;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SigningContractInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentcourse.SigningContractModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class SigningContractPresenter extends BasePresenter<SigningContractView>
        implements Callbacks.FileUploadCallback {

    /**
     * Each upload builds a new model tied to the given LifecycleOwner and stores it here.
     */
    private SigningContractModel model;

    @Override
    public void onFileUpload(@NonNull LifecycleOwner owner, @NotNull String agentNo, @NotNull String agentNode,
                             @NotNull File agent_course_signing) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new SigningContractModel(owner);
        // The File is handed to the model as given; this presenter does not check whether it
        // exists or how large it is.
        model.upload(agentNo, agentNode, agent_course_signing, new BaseCallbacks.SimpleCallback<SigningContractInfo>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, SigningContractInfo response) {
                view.hideLoading();
                view.showSigningContract(response);
            }
        });
    }
}
