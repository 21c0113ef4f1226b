/*
 * Fetches the agent app activity configuration for the home member entrance and passes the parsed
 * DataBean to a SimpleCallback. cancel checks the callback, fills params with merchant number,
 * team id and type, and posts them as JSON. Success goes through a lambda and failure through a
 * MemberEntranceErrorHandler, both reporting under tag.
 */
package com.albeza.albeza_v2.mvp.model.home;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.utils.HttpManager;
import com.albeza.rxhttp.utils.ListUtils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class MemberEntranceModel extends BaseModel implements ApiService.CancelAll<HomeMenuBean.DataBean> {

    static final String tag = MemberEntranceModel.class.getSimpleName();

    public MemberEntranceModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void cancel(final SimpleCallback<HomeMenuBean.DataBean> resultCallBack) {
        //resultCallBack must not be null
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        // params is not declared in this class. The same three keys are written on every call, so
        // values from an earlier call are replaced rather than added again.
        params.put("merchantNo",HttpManager.getInstance().getMerchantNo());
        // agentOem comes from the lib_team_id string resource, read through the context held by
        // ListUtils.
        params.put("agentOem",
                ListUtils.getContext().getResources().getString(R.string.lib_team_id));
        params.put("type","1");
        // addAll sends every entry currently in params, including any entry placed there outside
        // this method.
        RxHttp.postJson("aatActivity/getAatAgentAppActivityConfig")
                .addAll(params)
                .asResultCallBack(HomeMenuBean.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> resultCallBack.onSuccess(tag, result),
                        new MemberEntranceErrorHandler(resultCallBack));
    }

}
