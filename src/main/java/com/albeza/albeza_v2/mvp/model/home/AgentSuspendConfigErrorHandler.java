/*
 * Passes failures of the agent suspend-config request to the caller's SimpleCallback, labelled
 * with AgentSuspendConfigModel.tag so that errors and successes from that model carry the same
 * label.
 */
package com.albeza.albeza_v2.mvp.model.home;

import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class AgentSuspendConfigErrorHandler implements OnError {
    public final SimpleCallback callback;

    public AgentSuspendConfigErrorHandler(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        callback.onError(AgentSuspendConfigModel.tag, error.getErrorMsg());
    }
}
