/*
 * Receives the BeltSettingInfo page loaded by GetAgentLowerLevelToBeSetListPresenter; failures
 * arrive through the inherited showError.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.albeza_v2.bean.BeltSettingInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface BeltSettingView extends LoadingView {
    void showBeltSettingList(BeltSettingInfo response);
}
