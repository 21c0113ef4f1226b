/*
 * Requests activity data counts for an agent, scope and date range, and delivers the parsed list
 * of ActivityDataCountQueryInfo to the callback on the main thread, bound to the constructor's
 * LifecycleOwner; failures go to ActivityDataCountQueryErrorCallback.
 */
package com.albeza.albeza_v2.mvp.model.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.bean.ActivityDataCountQueryInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 获取个人数据列表
 */
public class ActivityDataCountQueryModel extends BaseModel implements ApiService.TransmitQuad<List<ActivityDataCountQueryInfo>> {

    static final String TAG = ActivityDataCountQueryModel.class.getSimpleName();

    public ActivityDataCountQueryModel(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 请求失败时回调错误信息
     */
    static void notifyError(SimpleCallback<?> resultCallBack, ErrorInfo info) throws Exception {
        // Reports only the message, under this model's TAG.
        resultCallBack.onError(TAG, info.getErrorMsg());
    }

    /**
     * @param queryScope 查询范围
     * @param agentNo    代理商编号
     * @param startDate  搜索开始日期
     * @param endDate    搜索结束日期
     * @param resultCallBack 结果回调对象
     */
    @Override
    public void transmit(String queryScope, @NonNull String agentNo, @NonNull String startDate, @NonNull String endDate,
                         SimpleCallback<List<ActivityDataCountQueryInfo>> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Dates are widened to whole days: a start date D is sent as "D 00:00:00" and an end date
        // E as "E 23:59:59", so a range where D equals E covers that full day. An empty or null
        // date is sent as an empty string, with no time added.
        RxHttp.postJson("activityData/activityDataCountQuery")
                .add("queryScope", queryScope)
                .add("agentNo", agentNo)
                .add("startTime", TextUtils.isEmpty(startDate) ? "" : startDate + " 00:00:00")
                .add("endTime", TextUtils.isEmpty(endDate) ? "" : endDate + " 23:59:59")
                .asResultCallBackList(ActivityDataCountQueryInfo.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(list -> resultCallBack.onSuccess(TAG, list), new ActivityDataCountQueryErrorCallback(resultCallBack));
    }
}
