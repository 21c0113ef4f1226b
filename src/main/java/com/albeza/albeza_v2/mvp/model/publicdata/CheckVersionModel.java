/*
 * Posts a version check as JSON and reports the parsed CheckVersionInfo.DataBean or an error
 * through a SimpleCallback. The request is made in delete, required by ApiService.DeleteByMap;
 * CheckVersionErrorHandler handles failures.
 */
package com.albeza.albeza_v2.mvp.model.publicdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public final class CheckVersionModel extends BaseModel implements ApiService.DeleteByMap<CheckVersionInfo.DataBean> {

    /**
     * Package-private so CheckVersionErrorHandler can tag errors the same way.
     */
    static final String TAG = CheckVersionModel.class.getSimpleName();
    public CheckVersionModel(LifecycleOwner viewModel) {
        super(viewModel);
    }

    @Override
    public void delete(@NonNull Map<String, Object> map, @NonNull final BaseCallbacks.SimpleCallback<CheckVersionInfo.DataBean> resultCallBack) {
        // Checked before any network work starts.
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // Every entry of the caller's map becomes a JSON field; results arrive on the main thread
        // for as long as this lifecycle owner allows.
        RxHttp.postJson("checkVersion")
                .addAll(map)
                .asResultCallBack(CheckVersionInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> resultCallBack.onSuccess(TAG, result), new CheckVersionErrorHandler(resultCallBack));
    }

}
