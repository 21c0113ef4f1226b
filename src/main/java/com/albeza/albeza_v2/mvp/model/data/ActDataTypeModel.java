/*
 * Fetches the activity data type filters for an agent and scope, and builds them into one
 * ActDataQueryInfo. pay() checks the callback, posts agentNo and queryScope as JSON, and receives
 * the raw body as a string on the main thread, bound to the LifecycleOwner given to the
 * constructor. parseActDataTypes then reads three parts of the data object and reports success
 * with TAG, while a failed request goes to ActDataTypeErrorCallback.
 */
package com.albeza.albeza_v2.mvp.model.data;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.bean.ActDataQueryInfo;
import com.albeza.albeza_v2.bean.ActDataQueryInfo.ActivitysBean;
import com.albeza.albeza_v2.bean.ActDataQueryInfo.SubType;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 获取活动类型查询条件集合
 */
public class ActDataTypeModel extends BaseModel implements ApiService.PayPair<ActDataQueryInfo> {

    /**
     * Reported as the first argument of each callback this class makes, so a shared callback can
     * tell which model answered.
     */
    static final String TAG = ActDataTypeModel.class.getSimpleName();

    public ActDataTypeModel(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 请求失败时回调错误信息
     */
    static void notifyError(SimpleCallback<?> resultCallBack, ErrorInfo info) throws Exception {
        resultCallBack.onError(TAG, info.getErrorMsg());
    }

    /**
     * @param agentNo             代理商编号
     * @param queryScope				查询范围
     * @param resultCallBack        结果回调对象
     */
    @Override
    public void pay(@NonNull String agentNo, String queryScope, SimpleCallback<ActDataQueryInfo> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // asString keeps the body raw, because the sub-type arrays sit under keys that are known
        // only after the main types are read.
        RxHttp.postJson("activityData/activityDataTypeQuery")
                .add("agentNo", agentNo)
                .add("queryScope", queryScope)
                .asString()
                .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(json -> parseActDataTypes(resultCallBack, json),
                        new ActDataTypeErrorCallback(resultCallBack));
    }

    /**
     * 请求响应数据解析
     *
     * @param resultCallBack 结果回调对象
     * @param json 返回的json字符串
     * @throws Exception 解析异常
     */
    private void parseActDataTypes(SimpleCallback<ActDataQueryInfo> resultCallBack, String json) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        JSONObject dataObj = jsonObject.optJSONObject("data");
        // With no "data" object the error callback gets the server message, so the caller still
        // gets a result.
        if (dataObj == null) {
            resultCallBack.onError(TAG, jsonObject.optString("message", "响应数据为空"));
            return;
        }
        // The data object must carry an "activitys" array, and its entries' sys_value fields name
        // the other keys read below.
        String activitysJsonStr = dataObj.optString("activitys");

        Gson gson = new Gson();
        List<ActivitysBean> mainTypes = gson.fromJson(activitysJsonStr, new TypeToken<List<ActivitysBean>>() {}.getType());

        Map<String, List<SubType>> subTypes = new HashMap<>();
        for (ActivitysBean mainType : mainTypes) {
            // For example, main types with sys_value A and B read the arrays data.A and data.B.
            String typeListJsonStr = dataObj.optString(mainType.getSys_value());
            List<SubType> tempSubList = gson.fromJson(typeListJsonStr, new TypeToken<List<SubType>>() {}.getType());
            // Inserting the "全部" entry with an empty value at index 0 turns a server list of 3
            // sub-types into a list of 4.
            tempSubList.add(0,new SubType("全部",""));
            // Entries with duplicate sys_value overwrite each other here, so the last one wins.
            subTypes.put(mainType.getSys_value(), tempSubList);
        }

        String actDataTypesJsonStr = dataObj.optString("activityData");
        List<ActDataQueryInfo.SubType> actDataTypes = gson.fromJson(actDataTypesJsonStr, new TypeToken<List<SubType>>() {}.getType());
        actDataTypes.add(0,new SubType("全部",""));

        ActDataQueryInfo data = new ActDataQueryInfo(mainTypes, subTypes,actDataTypes);
        resultCallBack.onSuccess(TAG, data);
    }
}
