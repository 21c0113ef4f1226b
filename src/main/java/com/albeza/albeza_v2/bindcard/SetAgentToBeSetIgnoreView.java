/*
 * Receives a string reply together with the same type value the caller passed to the presenter.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface SetAgentToBeSetIgnoreView extends LoadingView {
    void showSetToBeSetIgnoreResult(int type, String response);
}
