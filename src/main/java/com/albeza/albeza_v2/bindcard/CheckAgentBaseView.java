/*
 * Receives the plain string reply of the agent base check, passed through without parsing.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface CheckAgentBaseView extends LoadingView {
    void showAgentBaseCheckResult(String response);
}
