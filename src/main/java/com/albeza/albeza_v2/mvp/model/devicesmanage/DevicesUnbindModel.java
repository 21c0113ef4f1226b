/*
 * Posts a single device serial number to release that device, then reports the returned string, or
 * the error message, to a SimpleCallback under TAG.
 */
package com.albeza.albeza_v2.mvp.model.devicesmanage;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class DevicesUnbindModel extends BaseModel implements ApiService.ReadText<String>{
    static final String TAG = DevicesUnbindModel.class.getSimpleName();

    public DevicesUnbindModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void read(String sn, final BaseCallbacks.SimpleCallback<String> resultCallBack) {
        // Only the callback is checked; sn is sent unchecked.
        if(resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");

        RxHttp.postJson("machinemanage/terminalRelease")
                .add("sn", sn)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        string -> resultCallBack.onSuccess(TAG, string),
                        new DevicesUnbindErrorListener(resultCallBack)
                );
    }
}
