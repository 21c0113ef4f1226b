/*
 * View contract that adds a single no-argument completion callback to LoadingView.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface FunctionSwitchPageView extends LoadingView {
    void onSwitchComplete();
}
