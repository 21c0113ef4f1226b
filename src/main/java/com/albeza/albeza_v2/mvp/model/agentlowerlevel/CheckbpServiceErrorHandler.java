package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

/**
 * 错误回调对象，交给CheckbpServiceModel处理
 */
public final class CheckbpServiceErrorHandler implements OnError {
    /**
     * Set once at construction and never null-checked here.
     */
    public final SimpleCallback callback;

    public CheckbpServiceErrorHandler(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        // Passes the callback from construction and the error on unchanged; CheckbpServiceModel
        // decides what gets reported.
        CheckbpServiceModel.notifyError(callback, error);
    }
}
