/*
 * Loads the banner list with a JSON POST. The body is parsed as a list of BannerInfo.DataBean and
 * handed to a SimpleCallback. clear rejects a null callback, then subscribes with a success lambda
 * and a FindBannerErrorHandler, both reporting under tag.
 */
package com.albeza.albeza_v2.mvp.model.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class FindBannerModel extends BaseModel implements ApiService.ClearAll<List<BannerInfo.DataBean>> {

    static final String tag = FindBannerModel.class.getSimpleName();

    public FindBannerModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void clear(@NonNull final SimpleCallback<List<BannerInfo.DataBean>> resultCallBack) {
        //resultCallBack must not be null
        if (resultCallBack == null) {
            // @NonNull is only an annotation and stops nothing at run time, so this explicit check
            // is what makes a null callback fail before any request is built.
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // asResultCallBackList parses the response as a list, unlike the single-object parsing
        // used by the other models.
        RxHttp.postJson("banner/findBanner")
                .asResultCallBackList(BannerInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> resultCallBack.onSuccess(tag, result),
                        new FindBannerErrorHandler(resultCallBack));
    }

}
