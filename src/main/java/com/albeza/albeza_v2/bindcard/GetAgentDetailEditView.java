/*
 * Receives the SuperAgentDetailEditInfo2 loaded for one agent number, besides the inherited
 * loading and error calls.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.albeza_v2.bean.SuperAgentDetailEditInfo2;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface GetAgentDetailEditView extends LoadingView {
    void showAgentDetailEdit(SuperAgentDetailEditInfo2 response);
}
