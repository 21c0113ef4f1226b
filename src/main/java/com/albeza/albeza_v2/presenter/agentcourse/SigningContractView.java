/*
 * Receives the SigningContractInfo reply to a contract file upload, besides the inherited loading
 * and error calls.
 */
package com.albeza.albeza_v2.presenter.agentcourse;

import com.albeza.albeza_v2.bean.SigningContractInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface SigningContractView extends LoadingView {
    void showSigningContract(SigningContractInfo response);
}
