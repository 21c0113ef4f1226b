/*
 * Looks up the hard products for an agent with a GET that carries the agent number in the path.
 * The parsed list goes to the callback, and failures are routed to HardProductQueryErrorHandler.
 * dispatchError reports an ErrorInfo's message to a callback under this model's TAG.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.HardProductRsBean;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.albeza_v2.mvp.model.threedatas.TeamListModel;
import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class HardProductQueryModel extends BaseModel implements ApiService.ActivateText<List<HardProductRsBean.DataBean>> {
    static final String TAG = HardProductQueryModel.class.getSimpleName();
    public HardProductQueryModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void activate(@NonNull final String agent_no,BaseCallbacks.SimpleCallback<List<HardProductRsBean.DataBean>> resultCallBack) {
        // The log line is written before the null check, so a call with a null callback still
        // writes it before throwing.
        LogUtils.log(TAG,"============reqAgentBusinessData::"+agent_no);
          if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // For agent_no "A01" the path becomes merchantInfo/getHardProduct/A01.
        RxHttp.get("merchantInfo/getHardProduct/%s", agent_no)
                .asResultCallBackList(HardProductRsBean.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                            resultCallBack.onSuccess(TAG, data);
                        },
                        new HardProductQueryErrorHandler(resultCallBack)
                );
    }

    /**
     * The failure of a request, reported to the callback under TAG with the error's message.
     */
    static void dispatchError(BaseCallbacks.SimpleCallback callback, ErrorInfo error) {
        // Only the message text is passed on; the error code in ErrorInfo is dropped.
        callback.onError(TAG, error.getErrorMsg());
    }
}
