/*
 * Loading view receiving the default-card request's string result.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface SetDefaultCardView extends LoadingView {
    void showSetDefaultCardResult(String data);
}
