/*
 * Receives the plain string reply of the agent card check, passed through without parsing.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface CheckAgentCardView extends LoadingView {
    void showAgentCardCheckResult(String response);
}
