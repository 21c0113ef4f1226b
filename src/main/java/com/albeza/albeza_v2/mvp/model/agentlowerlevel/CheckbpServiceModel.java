/*
 * Validates a serialised service list against agentLowerLevel/checkbpServiceAdd before an agent is
 * added, and reports the outcome as an ErrorTipMsgTotal. invalidate builds a one-field body and
 * posts it. parseResponse converts the raw reply, filling error maps only on failure. Both
 * outcomes reach the caller through onSuccess; onError is reserved for request failures and
 * replies that are not valid JSON.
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

public class CheckbpServiceModel extends BaseModel implements ApiService.InvalidateText<ErrorTipMsgTotal> {

    final static String TAG = CheckbpServiceModel.class.getSimpleName();
    private final Gson gson = new Gson();

    public CheckbpServiceModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void invalidate(@NonNull String bpServiceList, SimpleCallback<ErrorTipMsgTotal> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        JsonObject jsonObject = new JsonObject();
        // The caller's string goes out under the key bpList, not under the parameter's own name,
        // and as a string value rather than a nested array.
        jsonObject.addProperty("bpList", bpServiceList);
        RxHttp.postJson("agentLowerLevel/checkbpServiceAdd")
                .addAll(jsonObject)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        response -> parseResponse(resultCallBack, response),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }

    private void parseResponse(SimpleCallback callback, String response) throws Exception {
        // Throws on a reply that is not a JSON object; the subscription then reports it through
        // the error handler instead of onSuccess.
        JSONObject jsonObject = new JSONObject(response);
        boolean success = jsonObject.optBoolean("success");
        int code = jsonObject.optInt("code");
        String message = jsonObject.optString("message");
        ErrorTipMsgTotal msgTotal = new ErrorTipMsgTotal(code, message);
        // A missing success flag reads as false, so such a reply is treated as a failure. Its code
        // then defaults to 0 and its message to an empty string.
        if (!success) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                JSONObject errorMap = data.optJSONObject("errorMap");
                if (errorMap != null) {
                    // errorMap is read as one ErrorTipMsg, while bpErrorMap below is keyed per
                    // item; either is skipped when absent or not an object, leaving that part of
                    // msgTotal unset.
                    msgTotal.setErrorMap(gson.fromJson(errorMap.toString(), ErrorTipMsg.class));
                }
                JSONObject bpErrorMap = data.optJSONObject("bpErrorMap");
                if (bpErrorMap != null) {
                    msgTotal.setBpErrorMap(gson.fromJson(bpErrorMap.toString(), new TypeToken<HashMap<String, ErrorTipMsg>>() {
                    }.getType()));
                }
            }
        }
        // The server's message is kept unchanged even on success.
        callback.onSuccess(TAG, msgTotal);
    }
}
