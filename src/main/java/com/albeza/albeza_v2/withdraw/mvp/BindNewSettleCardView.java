/*
 * Contract receiving the string result of binding a new settlement card.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface BindNewSettleCardView extends LoadingView {

    void showBindResult(String String);

}
