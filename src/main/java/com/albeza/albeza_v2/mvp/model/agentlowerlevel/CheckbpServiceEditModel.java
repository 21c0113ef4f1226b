/*
 * Submits an already serialised bpList for the agent named in the URL path to
 * agentLowerLevel/checkbpServiceEdit and parses the raw reply into an ErrorTipMsgTotal. register
 * sends the request and parseResponse turns the reply into code, message and optional error maps.
 * Business failures are still delivered through onSuccess, so callers must inspect the result;
 * transport errors and unparseable replies reach onError.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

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

public class CheckbpServiceEditModel extends BaseModel implements ApiService.RegisterPair<ErrorTipMsgTotal> {

    final static String TAG = CheckbpServiceEditModel.class.getSimpleName();
    private final Gson gson = new Gson();

    public CheckbpServiceEditModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void register(@NonNull String agentNo, @NonNull String bpList, SimpleCallback<ErrorTipMsgTotal> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        JsonObject jsonObject = new JsonObject();
        // The list arrives already as text and is added as a string value, so the server receives
        // a JSON string rather than a nested array.
        jsonObject.addProperty("bpList", bpList);
        // %s is replaced by agentNo to form the path; agentNo A1, for example, posts to
        // agentLowerLevel/checkbpServiceEdit/A1.
        RxHttp.postJson("agentLowerLevel/checkbpServiceEdit/%s", agentNo)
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
        // Error maps are read only when success is false and data is a JSON object. On success the
        // server message is kept and data is ignored, unlike the add flow, which replaces the
        // message. errorMap becomes one ErrorTipMsg, and bpErrorMap a map from item key to
        // ErrorTipMsg.
        if (!success && data != null) {
            JSONObject errorMap = data.optJSONObject("errorMap");
            JSONObject bpErrorMap = data.optJSONObject("bpErrorMap");
            if (errorMap != null) {
                msgTotal.setErrorMap(gson.fromJson(errorMap.toString(), ErrorTipMsg.class));
            }
            if (bpErrorMap != null) {
                msgTotal.setBpErrorMap(gson.fromJson(bpErrorMap.toString(), new TypeToken<HashMap<String, ErrorTipMsg>>() {
                }.getType()));
            }
        }
        callback.onSuccess(TAG, msgTotal);
    }
}
