/*
 * Turns an RxHttp failure into a call on the shared SimpleCallback, passing the error message
 * under MerchantSummaryModel's TAG so the receiver can tell which request failed.
 */
package com.albeza.albeza_v2.mvp.model.data;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

/**
 * RxHttp == 自定义异常消息回调
 */
public final class MerchantSummaryErrorCallback implements OnError {

    public final BaseCallbacks.SimpleCallback resultCallBack;

    public MerchantSummaryErrorCallback(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        // Only the text from getErrorMsg() is forwarded to the callback.
        resultCallBack.onError(MerchantSummaryModel.TAG, info.getErrorMsg());
    }

}
