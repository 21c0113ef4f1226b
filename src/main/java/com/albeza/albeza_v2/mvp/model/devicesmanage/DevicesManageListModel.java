/*
 * Queries devices by a caller-supplied condition map and reports the page data with a total count,
 * or an error message, to a ValueCallback under TAG. execute copies the map into params and posts
 * it as JSON. It parses the whole body as DevicesManageListInfo, so the success flag and the count
 * can be read here.
 */
package com.albeza.albeza_v2.mvp.model.devicesmanage;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class DevicesManageListModel extends BaseModel implements ApiService.ExecuteMap<List<DevicesManageListInfo.DataBean>> {
    static final String TAG = DevicesManageListModel.class.getSimpleName();

    public DevicesManageListModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void execute(Map<String, Object> map, final BaseCallbacks.ValueCallback<List<DevicesManageListInfo.DataBean>> resultCallBack) {
        if(resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");

        // Keys in map overwrite same-named keys already in params.
        params.putAll(map);

        RxHttp.postJson("machinemanage/getAllByCondition")
                .addAll(params)
                .asClass(DevicesManageListInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        devicesManageListInfo -> {
                            // The count is read before the success check but is only used on
                            // success.
                            int dataCount = devicesManageListInfo.getCount();
                            if (devicesManageListInfo.isSuccess()){
                                resultCallBack.onSuccess(TAG, devicesManageListInfo.getData(), dataCount);
                            } else{
                                // A response with a failure flag goes straight to onError with the
                                // server message, without passing through
                                // DevicesManageListErrorListener.
                                resultCallBack.onError(TAG, devicesManageListInfo.getMessage());
                            }
                        },
                        new DevicesManageListErrorListener(resultCallBack)
                );
    }
}
