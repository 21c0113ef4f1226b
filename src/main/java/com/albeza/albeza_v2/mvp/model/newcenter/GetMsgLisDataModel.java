/*
 * Fetches one page of notice messages with a JSON POST and reports the outcome through a
 * ValueCallback. requestPage puts the popup flag, page number and size into the inherited params,
 * and a success delivers the data list and total count. Failures go through GetMsgLisErrorHandler,
 * which calls back into handleError.
 */
package com.albeza.albeza_v2.mvp.model.newcenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class GetMsgLisDataModel extends BaseModel implements ApiService.PageRequest<List<NoticeInfo.DataBean>> {
    /**
     * Passed as the first argument of every callback call.
     */
    private String tag = GetMsgLisDataModel.class.getSimpleName();

    public GetMsgLisDataModel(LifecycleOwner viewModel) {
        super(viewModel);
    }

    /**
     * Hands the callback both the page's items and the count from the response, so the caller can
     * tell how many exist in total.
     */
    private void deliverSuccess(BaseCallbacks.ValueCallback<List<NoticeInfo.DataBean>> resultCallBack, NoticeInfo noticeInfo) throws Exception {
        resultCallBack.onSuccess(tag, noticeInfo.getData(), noticeInfo.getCount());
    }

    private void deliverError(BaseCallbacks.ValueCallback<List<NoticeInfo.DataBean>> resultCallBack, ErrorInfo error) throws Exception {
        resultCallBack.onError(tag, error.getErrorMsg());
    }

    @Override
    public void requestPage(int isPopup, int currentPage, int pageSize, @NonNull final BaseCallbacks.ValueCallback<List<NoticeInfo.DataBean>> resultCallBack) {
       // Fails fast before any request is built.
       if (null == resultCallBack) {
           throw new IllegalStateException("=== resultCallBack is null===");
       }

       // All three values are sent as strings.
       params.put("isPopup", String.valueOf(isPopup));
        params.put("pageNo", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        // RxLife.asOnMain ties the subscription to this lifecycle owner and delivers results on
        // the main thread.
        RxHttp.postJson("notice/getMsgList")
                .addAll(params)
                .asClass(NoticeInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> deliverSuccess(resultCallBack, bean), new GetMsgLisErrorHandler(this, resultCallBack));
    }

    /**
     * Public so GetMsgLisErrorHandler can call it; its onError declares no checked exceptions, so
     * failures from the callback are rethrown unchecked through sneakyThrow.
     */
    public void handleError(BaseCallbacks.ValueCallback<List<NoticeInfo.DataBean>> resultCallBack, ErrorInfo error) {
        try {
            deliverError(resultCallBack, error);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown unwrapped.
        throw (T) throwable;
    }
}
