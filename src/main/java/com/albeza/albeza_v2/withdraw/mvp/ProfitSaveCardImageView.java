/*
 * Loading view that receives the ProfitSaveCardImageInfo from a save-card-image request.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.ProfitSaveCardImageInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface ProfitSaveCardImageView extends LoadingView {
    void showSaveCardImage(ProfitSaveCardImageInfo data);
}
