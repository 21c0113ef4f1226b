/*
 * Sends a caller-built edit body for one agent to agentLowerLevel/editAgentLowerLevel and reports
 * the server's verdict as an ErrorTipMsgTotal. submit posts the JSON and parseResponse reads the
 * raw reply into code, message and up to three error maps. Rejections arrive through onSuccess
 * like accepted edits, so callers must check the result. Only transport failures and unparseable
 * replies reach onError.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ActivityErrorBeanInfo;
import com.albeza.albeza_v2.bean.ErrorTipMsg;
import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class EditAgentLowerLevelModel extends BaseModel implements ApiService.SubmitJson<ErrorTipMsgTotal> {

    final static String TAG = EditAgentLowerLevelModel.class.getSimpleName();
    private final Gson gson = new Gson();

    public EditAgentLowerLevelModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void submit(@NonNull String agentNo, @NonNull JsonObject jsonObject, SimpleCallback<ErrorTipMsgTotal> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // agentNo fills the %s in the path, and every property of the caller's object is copied
        // into the body as it stands, with nothing added or filtered here.
        RxHttp.postJson("agentLowerLevel/editAgentLowerLevel/%s", agentNo)
                .addAll(jsonObject)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        response -> parseResponse(resultCallBack, response),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }

    private void parseResponse(SimpleCallback callback, String response) throws Exception {
        JSONObject jsonObject = new JSONObject(response);
        boolean success = jsonObject.optBoolean("success");
        int code = jsonObject.optInt("code");
        String message = jsonObject.optString("message");
        ErrorTipMsgTotal msgTotal = new ErrorTipMsgTotal(code, message);
        JSONObject data = jsonObject.optJSONObject("data");
        // Error maps are parsed only when success is false and data is an object. A successful
        // reply keeps the server message unchanged and ignores data.
        if (!success && data != null) {
            JSONObject errorMap = data.optJSONObject("errorMap");
            JSONObject bpErrorMap = data.optJSONObject("bpErrorMap");
            JSONObject activityErrorMap = data.optJSONObject("activityErrorMap");
            if (errorMap != null) {
                msgTotal.setErrorMap(gson.fromJson(errorMap.toString(), ErrorTipMsg.class));
            }
            if (bpErrorMap != null) {
                msgTotal.setBpErrorMap(gson.fromJson(bpErrorMap.toString(), new TypeToken<HashMap<String, ErrorTipMsg>>() {
                }.getType()));
            }
            // Beyond the field and per-item maps shared with the other models, an edit can fail
            // per activity. activityErrorMap is read as a map from key to ActivityErrorBeanInfo
            // and is left unset when absent.
            if (activityErrorMap != null) {
                msgTotal.setActivityErrorMap(gson.fromJson(activityErrorMap.toString(), new TypeToken<HashMap<String, ActivityErrorBeanInfo>>() {
                }.getType()));
            }
        }
        callback.onSuccess(TAG, msgTotal);
    }
}
