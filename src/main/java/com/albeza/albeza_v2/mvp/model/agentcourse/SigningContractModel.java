/*
 * Uploads a signing file for an agent course together with the agent number and node. It passes
 * the parsed SigningContractInfo, or an error message, to the caller's callback. Results are
 * delivered on the main thread within this model's lifecycle, and failures go through
 * SigningContractErrorHandler.
 */
package com.albeza.albeza_v2.mvp.model.agentcourse;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SigningContractInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import rxhttp.wrapper.param.RxHttp;

public class SigningContractModel extends BaseModel implements ApiService.UploadFile<SigningContractInfo> {
    static final String TAG = SigningContractModel.class.getSimpleName();
    public SigningContractModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void upload(@NotNull String agentNo,
                       @NotNull String agentNode,
                       @NotNull File agent_course_signing,
                       BaseCallbacks.SimpleCallback<SigningContractInfo> resultCallBack) {
        // Checked before the request is built, because both the success lambda and the error
        // handler report to this callback.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Sends the two form fields plus the file under the name agent_course_signing, with a
        // fixed isSkip header. The file is not checked for existence here.
        RxHttp.postForm("agentCourse/service/signingContract")
                .addHeader("isSkip", "10086")
                .add("agentNo", agentNo)
                .add("agentNode",agentNode)
                .addFile("agent_course_signing", agent_course_signing)
                .asResultCallBack(SigningContractInfo.class)
                .as(RxLife.asOnMain(this))
        .subscribe((signContractInfo) -> resultCallBack.onSuccess(TAG,signContractInfo),new SigningContractErrorHandler(resultCallBack));
    }
}
