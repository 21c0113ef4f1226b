/*
 * Requests shared public data with a parameterless JSON POST and hands the parsed PubDataInfo to
 * the callback. PublicDataErrorHandler handles failures.
 */
package com.albeza.albeza_v2.mvp.model.publicdata;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class PublicDataModel extends BaseModel implements ApiService.ProcessAll<PubDataInfo> {

    /**
     * Shared with PublicDataErrorHandler so success and error callbacks have the same tag.
     */
    static final String TAG = PublicDataModel.class.getSimpleName();

    public PublicDataModel(LifecycleOwner viewModel) {
        super(viewModel);
    }

    @Override
    public void process(final BaseCallbacks.SimpleCallback<PubDataInfo> resultCallBack) {
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Sends no params; RxLife.asOnMain delivers on the main thread and ties the call to this
        // lifecycle owner.
        RxHttp.postJson("publicData/getPublicData")
                .asResultCallBack(PubDataInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> resultCallBack.onSuccess(TAG, result), new PublicDataErrorHandler(resultCallBack));
    }
}
