/*
 * Sends devices, listed in sn_array_str, to a receiving agent and reports the result to a
 * SimpleCallback under TAG. commit puts the four fields into params and posts them as JSON. It
 * parses the whole body as DevicesManageInfo so the success flag can be checked here. Network
 * failures and a failure flag both reach DevicesManageErrorListener.
 */
package com.albeza.albeza_v2.mvp.model.devicesmanage;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class DevicesManageModel extends BaseModel implements ApiService.CommitQuad<DevicesManageInfo> {
    static final String TAG = DevicesManageModel.class.getSimpleName();

    public DevicesManageModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void commit(String receive_agent_no, String receive_agent_node, String select_type, String sn_array_str, final BaseCallbacks.SimpleCallback<DevicesManageInfo> resultCallBack) {
        if(resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");

        // These puts overwrite any earlier values under the same keys in params.
        params.put("receive_agent_no", receive_agent_no);//被下发代理商编号
        params.put("receive_agent_node", receive_agent_node);//被下发代理商路径
        params.put("select_type", select_type);//下发方式
        params.put("sn_array_str", sn_array_str);

        RxHttp.postJson("machinemanage/manageTerminal")
                .addAll(params)
                .asClass(DevicesManageInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        devicesManageInfo -> {
                            if(devicesManageInfo.isSuccess()){
                                // On success the callback always gets a DevicesManageInfo: the
                                // response itself when it carries data, otherwise a new one
                                // holding just the server message, so callers can read getMessage
                                // either way.
                                if(devicesManageInfo.getData() != null){
                                    resultCallBack.onSuccess(TAG, devicesManageInfo);
                                }else{
                                    resultCallBack.onSuccess(TAG, new DevicesManageInfo().setMessage(devicesManageInfo.getMessage()));
                                }
                            }else{
                                // A failure status is passed on to the error listener with the server message.
                                throw new IllegalStateException(devicesManageInfo.getMessage());
                            }
                        },
                        new DevicesManageErrorListener(resultCallBack)
                );
    }
}
