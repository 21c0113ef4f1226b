/*
 * Asks the server for an agent's contract-signing status and parses the raw JSON body by hand into
 * a ContractStatusInfo.DataBean for the caller's callback. The request is posted as a form with
 * the agent number and node. The reply string is read on the main thread within this model's
 * lifecycle. A missing data object, a malformed body or a failed request each end in
 * ContractStatusErrorHandler, which reports an error tagged with this class's TAG.
 */
package com.albeza.albeza_v2.mvp.model.agentcourse;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ContractStatusInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import rxhttp.wrapper.param.RxHttp;

public class ContractStatusModel extends BaseModel implements ApiService.CheckPair<ContractStatusInfo.DataBean> {
    static final String TAG = ContractStatusModel.class.getSimpleName();

    public ContractStatusModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void check(@NotNull String agentNo,
                      @NotNull String agentNode,
                      BaseCallbacks.SimpleCallback<ContractStatusInfo.DataBean> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.postForm("agentCourse/service/contractStatus")
                .add("agentNo", agentNo)
                .add("agentNode", agentNode)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((o) -> {
                    String needStudy, msg;
                    String content;
                    boolean signed;
                    String createTime;
                    // A body that is not valid JSON makes this constructor throw, and the
                    // exception is routed to the error handler just as a network failure is.
                    JSONObject jsonObject = new JSONObject(o);
                    // The opt readers do not throw for absent keys: success falls back to false,
                    // code to 0 and message to an empty string.
                    boolean isSuccess = jsonObject.optBoolean("success");
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    // Both branches read from data. A body without a "data" object is passed on
                    // as an error that carries the server message.
                    JSONObject object = jsonObject.optJSONObject("data");
                    if (object == null) {
                        throw new IllegalStateException(message);
                    }
                    // Either flag is enough on its own, so a body with "success":false and
                    // "code":200 still takes the full branch.
                    if (isSuccess || code == 200) {
                        needStudy = object.optString("needStudy");
                        msg = object.optString("msg");
                        signed = object.optBoolean("signed");
                        content = object.optString("content");
                        createTime = object.optString("createTime");
                        ContractStatusInfo.DataBean contractStatusInfo = new ContractStatusInfo.DataBean();
                        contractStatusInfo.setSigned(signed);
                        contractStatusInfo.setCreateTime(createTime);
                        contractStatusInfo.setContent(content);
                        contractStatusInfo.setNeedStudy(needStudy);
                        contractStatusInfo.setMsg(msg);
                        resultCallBack.onSuccess(TAG, contractStatusInfo);
                    } else {
                        signed = object.optBoolean("signed");
                        ContractStatusInfo.DataBean dataBean = new ContractStatusInfo.DataBean();
                        dataBean.setSigned(signed);
                        resultCallBack.onSuccess(TAG, dataBean);
                    }

                }, new ContractStatusErrorHandler(resultCallBack));
    }
}
