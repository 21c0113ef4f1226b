/*
 * Contract receiving the string result of unbinding a settlement card.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface UnbindNewSettleCardView extends LoadingView {

    void showUnbindResult(String String);

}
