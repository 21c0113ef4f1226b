/*
 * Receives the ErrorTipMsgTotal result of an add-agent request, besides the loading and error
 * calls inherited from LoadingView.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface AddAgentLowerLevelView extends LoadingView {
    void showAddAgentResult(ErrorTipMsgTotal response);
}
