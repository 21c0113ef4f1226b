/*
 * Adapts an RxHttp OnError to a SimpleCallback: each error's message is forwarded to the held
 * callback's onError, tagged with AddAgentLowerLevelModel.TAG rather than with any name of this
 * class.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class AddAgentLowerLevelErrorHandler implements OnError {
    public final SimpleCallback callback;

    public AddAgentLowerLevelErrorHandler(SimpleCallback simpleCallback) {
        this.callback = simpleCallback;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        callback.onError(AddAgentLowerLevelModel.TAG, error.getErrorMsg());
    }
}
