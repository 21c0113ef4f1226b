/*
 * Fetches dialog data for an agent course by posting the agent number and node as a form. It then
 * hands the parsed AgentCourseInfoDialog, or an error message, to the caller's callback.
 */
package com.albeza.albeza_v2.mvp.model.agentcourse;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentCourseInfoDialog;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import org.jetbrains.annotations.NotNull;
import rxhttp.wrapper.param.RxHttp;

public class AgentCourseDialogModel extends BaseModel implements ApiService.VerifyPair<AgentCourseInfoDialog> {

    static final String TAG = AgentCourseDialogModel.class.getSimpleName();
    public AgentCourseDialogModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void verify(@NotNull String agentNo,
                       @NotNull String agentNode,
                       BaseCallbacks.SimpleCallback<AgentCourseInfoDialog> resultCallBack) {
        // Fails fast before any request is sent, because both the success lambda and
        // DialogErrorHandler call into this callback.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The reply is parsed into AgentCourseInfoDialog, delivered on the main thread, and
        // disposed together with this model's lifecycle.
        RxHttp.postForm("agentCourse/service/dialog")
                .add("agentNo", agentNo)
                .add("agentNode", agentNode)
                .asResultCallBack(AgentCourseInfoDialog.class)
                .as(RxLife.asOnMain(this))
        .subscribe(agentCourseInfoDialog -> resultCallBack.onSuccess(TAG,agentCourseInfoDialog),new DialogErrorHandler(resultCallBack));
    }

}
