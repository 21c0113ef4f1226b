/*
 * Sends a change type and a list of serial numbers for a pre-change check, then reports the parsed
 * DataBean, or the error message, to a SimpleCallback under TAG.
 */
package com.albeza.albeza_v2.mvp.model.devicesmanage;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DevCheckUpdateInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class DevCheckUpdateActModel extends BaseModel implements ApiService.ConfirmPair<DevCheckUpdateInfo.DataBean> {
    static final String TAG = DevCheckUpdateActModel.class.getSimpleName();

    public DevCheckUpdateActModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void confirm(@NonNull String changeType, @NonNull String snList, final BaseCallbacks.SimpleCallback<DevCheckUpdateInfo.DataBean> resultCallBack) {
        // A null callback fails at once; changeType and snList are sent as given, without checks.
        if(resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");

        RxHttp.postJson("machinemanage/changeActivityTypeNoCheck")
                .add("changeType", changeType)
                .add("snList", snList)
                .asResultCallBack(DevCheckUpdateInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        middleBean -> resultCallBack.onSuccess(TAG, middleBean),
                        new DevCheckUpdateActErrorListener(resultCallBack)
                );
    }
}
