/*
 * Posts an activity type number with a data string to change a device's activity type, then
 * reports the returned string, or the error message, to a SimpleCallback under TAG.
 */
package com.albeza.albeza_v2.mvp.model.devicesmanage;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class DevUpdateActModel extends BaseModel implements ApiService.ResetPair {
    static final String TAG = DevUpdateActModel.class.getSimpleName();

    public DevUpdateActModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void reset(@NonNull String activityTypeNo, @NonNull String data, BaseCallbacks.SimpleCallback resultCallBack) {
        if(resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");

        RxHttp.postJson("machinemanage/changeActivityTypeNo")
                .add("activityTypeNo", activityTypeNo)
                .add("data", data)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        middleBean -> resultCallBack.onSuccess(TAG, middleBean),
                        new DevUpdateActErrorListener(resultCallBack)
                );
    }

}
