/*
 * Requests one page of the merchant info list. The page number and size are written into the
 * caller's filter map, and that map is posted as the JSON body. The whole response is parsed into
 * MerchantInfoListRsBean and sent to the callback, while failures go to
 * AddRequestQueryListErrorHandler.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MerchantInfoListRsBean;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.albeza_v2.mvp.model.threedatas.TeamListModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AddRequestQueryListModel extends BaseModel implements ApiService.PageFilter<MerchantInfoListRsBean> {
    /**
     * The tag is TeamListModel's simple name, so both success and error reports from this model
     * carry that name.
     */
    static final String TAG = TeamListModel.class.getSimpleName();
    public AddRequestQueryListModel(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void pageFilter(int pageNo, int pageSize, @NonNull Map<String, String> query,
                           BaseCallbacks.SimpleCallback<MerchantInfoListRsBean> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // These puts change the caller's map. For pageNo 2 and pageSize 20 it gains "pageNo"="2"
        // and "pageSize"="20", replacing any earlier values under those keys.
        query.put("pageNo", pageNo+"");
        query.put("pageSize", pageSize+"");

        RxHttp.postJson("merchantInfo/getMerchantInfoList", pageNo, pageSize)
                .addAll(query)
                .asClass(MerchantInfoListRsBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                            resultCallBack.onSuccess(TAG, data);
                        },
                        new AddRequestQueryListErrorHandler(resultCallBack)
                );
    }
}
