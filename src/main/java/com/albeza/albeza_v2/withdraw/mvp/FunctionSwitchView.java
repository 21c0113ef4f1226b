/*
 * Loading view that also receives switch data as a plain string.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface FunctionSwitchView extends LoadingView {
    void showFunctionSwitch(String data);
}
