/*
 * View contract that receives the suspend configuration data bean on success.
 */
package com.albeza.albeza_v2.presenter.publicdata;

import com.albeza.albeza_v2.bean.SuspendConfigInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface SuspendConfigView extends LoadingView {

    void showSuspendConfig(SuspendConfigInfo.DataBean config);
}
