package com.albeza.albeza_v2.bindcard;

import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.rxhttp.mvp.view.LoadingView;

/**
 * View that receives the reply to the lower level agent edit.
 */
public interface EditAgentLowerLevelView extends LoadingView {
    void showEditAgentLowerLevelResult(ErrorTipMsgTotal response);
}
