/*
 * Package-private contract signalling that the account query finished, with no payload.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.rxhttp.mvp.view.LoadingView;

interface AccountInfoView extends LoadingView {

    void showAccountInfo();

}
