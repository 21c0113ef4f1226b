/*
 * Builds the body for creating a lower-level agent, posts it to agentLowerLevel/addAgentLowerLevel
 * and turns the raw reply into an ErrorTipMsgTotal for the caller. addAgent serialises the agent
 * and card parts plus only the checked entries of three optional lists. parseResponse then reads
 * the reply. A server-side rejection still arrives through onSuccess, carrying its error maps;
 * only request failures and exceptions thrown while parsing reach onError.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bean.ErrorTipMsg;
import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.albeza.rxhttp.utils.ListUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class AddAgentLowerLevelModel extends BaseModel implements ApiService.AddAgent<ErrorTipMsgTotal> {
    final static String TAG = AddAgentLowerLevelModel.class.getSimpleName();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create(); //防止特殊字符串的转义

    public AddAgentLowerLevelModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void addAgent(@NonNull AddAgentInfo addAgentInfo, SimpleCallback<ErrorTipMsgTotal> resultCallBack) {
        // Fails fast on the calling thread, before any body is built or request sent, because the
        // outcome is reported only through this callback.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Each part is added as a JSON string holding serialised JSON, not as a nested object, so
        // the server sees "agentInfo": "{...}" with the inner quotes escaped.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("agentInfo", gson.toJson(addAgentInfo.getAgentInfo()));
        jsonObject.addProperty("accountCard", gson.toJson(addAgentInfo.getAccountCard()));
        // Only entries whose isChecked() is true are sent. With three entries of which one is
        // checked, bpList is a one-element array; with none checked it is "[]". When ListUtils
        // reports the source list empty, the key is left out.
        if (!ListUtils.isEmpty(addAgentInfo.getBpList())) {
            List<SuperAgentDetailInfo.DataBean.BpListParentBean> bpList = new ArrayList<>();
            for (SuperAgentDetailInfo.DataBean.BpListParentBean bpListParentBean : addAgentInfo.getBpList()) {
                if (bpListParentBean.isChecked()) {
                    bpList.add(bpListParentBean);
                }
            }
            jsonObject.addProperty("bpList", gson.toJson(bpList));
        }
        // happyBack and newHappyGive below follow the same checked-only rule, each under its own
        // key.
        if (!ListUtils.isEmpty(addAgentInfo.getHappyBack())) {
            List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> bpList = new ArrayList<>();
            for (SuperAgentDetailInfo.DataBean.HappyBackParentBean bpListParentBean : addAgentInfo.getHappyBack()) {
                if (bpListParentBean.isChecked()) {
                    bpList.add(bpListParentBean);
                }
            }
            jsonObject.addProperty("happyBack", gson.toJson(bpList));
        }
        if (!ListUtils.isEmpty(addAgentInfo.getNewHappyGive())) {
            List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> bpList = new ArrayList<>();
            for (SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean bpListParentBean : addAgentInfo.getNewHappyGive()) {
                if (bpListParentBean.isChecked()) {
                    bpList.add(bpListParentBean);
                }
            }
            jsonObject.addProperty("newHappyGive", gson.toJson(bpList));
        }
        // The reply is taken as raw text so that parseResponse can reach the error maps inside
        // data; RxLife.asOnMain delivers on the main thread and ties the subscription to this
        // model's scope.
        RxHttp.postJson("agentLowerLevel/addAgentLowerLevel")
                .addAll(jsonObject)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        response -> parseResponse(resultCallBack, response),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }

    private void parseResponse(SimpleCallback callback, String response) throws Exception {
        // A reply that is not a JSON object throws here. Missing fields fall back to org.json
        // defaults: no success counts as failure, a missing code is 0 and a missing message is
        // empty.
        JSONObject jsonObject = new JSONObject(response);
        boolean success = jsonObject.optBoolean("success");
        int code = jsonObject.optInt("code");
        String message = jsonObject.optString("message");
        ErrorTipMsgTotal msgTotal = new ErrorTipMsgTotal(code, message);
        if (!success) {
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                JSONObject errorMap = data.optJSONObject("errorMap");
                if (errorMap != null) {
                    msgTotal.setErrorMap(gson.fromJson(errorMap.toString(), ErrorTipMsg.class));
                }
                JSONObject bpErrorMap = data.optJSONObject("bpErrorMap");
                if (bpErrorMap != null) {
                    msgTotal.setBpErrorMap(gson.fromJson(bpErrorMap.toString(), new TypeToken<HashMap<String, ErrorTipMsg>>() {
                    }.getType()));
                }
            }
        } else {
            // On success the server message is replaced by the data field as text, or an empty
            // string when data is absent.
            msgTotal.setMessage(jsonObject.optString("data"));
        }
        callback.onSuccess(TAG, msgTotal);
    }
}
