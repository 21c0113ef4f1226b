/*
 * Adds one callback that receives the response string after a successful card binding.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface SetBindingSettlementCardView extends LoadingView {

    void onBindSuccess(String msg);
}
