/*
 * Receives the CurrentAgentInfo loaded by GetBindingSettlementCardBeforeDataPresenter, besides the
 * inherited loading and error calls.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.albeza_v2.bean.CurrentAgentInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface CurrentAgentView extends LoadingView {
    void showCurrentAgent(CurrentAgentInfo response);
}
