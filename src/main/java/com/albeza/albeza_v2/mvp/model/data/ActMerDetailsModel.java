/*
 * Queries one page of activity data details and hands the parsed ActMerDetailsInfo to the callback
 * on the main thread, bound to the constructor's LifecycleOwner; failures go to
 * ActMerDetailsErrorCallback.
 */
package com.albeza.albeza_v2.mvp.model.data;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.bean.ActMerDetailsInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 个人数据分查询
 */
public class ActMerDetailsModel extends BaseModel implements ApiService.CalculateMap<ActMerDetailsInfo> {

    static final String TAG = ActMerDetailsModel.class.getSimpleName();

    public ActMerDetailsModel(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 请求失败时回调错误信息
     */
    static void notifyError(SimpleCallback<?> resultCallBack, ErrorInfo info) throws Exception {
        resultCallBack.onError(TAG, info.getErrorMsg());
    }

    /**
     * @param params         查询参数，其中pageNo为当前页、pageSize为每页条数
     * @param resultCallBack 结果回调对象
     */
    @Override
    public void calculate(@NonNull Map<String, Object> params, SimpleCallback<ActMerDetailsInfo> resultCallBack) {
        // Checked first so no request starts when nothing could receive its result.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // pageNo and pageSize must be in params because they fill the path: for example, 2 and 20
        // give activityDataCountDetailQuery/2/20.
        Object pageNo = params.get("pageNo");
        Object pageSize = params.get("pageSize");
        // addAll sends the whole map as the JSON body, so pageNo and pageSize appear both in the
        // path and in the body.
        RxHttp.postJson("activityData/activityDataCountDetailQuery/%s/%s", pageNo, pageSize)
                .addAll(params)
                .asClass(ActMerDetailsInfo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(details -> resultCallBack.onSuccess(TAG, details),
                        new ActMerDetailsErrorCallback(resultCallBack));

    }
}
