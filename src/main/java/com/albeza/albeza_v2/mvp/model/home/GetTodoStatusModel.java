package com.albeza.albeza_v2.mvp.model.home;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.TodoStatusInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class GetTodoStatusModel extends BaseModel implements ApiService.InitAll<TodoStatusInfo> {

    static final String tag = GetTodoStatusModel.class.getSimpleName();

    public GetTodoStatusModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void init(final SimpleCallback<TodoStatusInfo> resultCallBack) {
        //resultCallBack must not be null
        if (resultCallBack == null) {
            // Thrown before the request is built, so no request starts without a callback.
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.postJson("index/getTodoStatus")
                .asResultCallBack(TodoStatusInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> resultCallBack.onSuccess(tag, result),
                        new GetTodoStatusErrorHandler(resultCallBack));
    }

}
