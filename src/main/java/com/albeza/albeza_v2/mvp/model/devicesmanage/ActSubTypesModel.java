/*
 * Fetches the list of activity types and reports it, or the error message, to a SimpleCallback
 * under TAG. download puts its query into the params map and posts it as JSON. It parses the body
 * with ResultCallBackParse.
 */
package com.albeza.albeza_v2.mvp.model.devicesmanage;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ResultCallBackParse;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ActSubTypesModel extends BaseModel implements ApiService.DownloadText<List<ActSubTypesInfo.DataBean>>{
    static final String TAG = ActSubTypesModel.class.getSimpleName();

    public ActSubTypesModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void download(String group_id, final BaseCallbacks.SimpleCallback<List<ActSubTypesInfo.DataBean>> resultCallBack) {
        if(resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // group_id is put even when null or empty; only the filterType entry depends on it being
        // non-empty.
        params.put("group_id", group_id);//变更活动分类时需要传group_id
        if (!TextUtils.isEmpty(group_id)) {
            params.put("filterType", "changeActivityTypeNo");//变更活动分类
        }

        RxHttp.postJson("machinemanage/getActivityTypes")
                .addAll(params)
                .asParser(new ResultCallBackParse<List<ActSubTypesInfo.DataBean>>() {})
                .as(RxLife.asOnMain(this))
                .subscribe(
                        list -> resultCallBack.onSuccess(TAG, list),
                        new ActSubTypesErrorListener(resultCallBack)
                );
    }
}
