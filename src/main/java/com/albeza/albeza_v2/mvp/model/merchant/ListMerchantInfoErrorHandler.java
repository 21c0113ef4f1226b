/*
 * Converts an OnError notification into a call to ListMerchantInfoModel.dispatchError, carrying
 * the callback supplied at construction along with the ErrorInfo.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class ListMerchantInfoErrorHandler implements OnError{
    public final BaseCallbacks.SimpleCallback callback;

    public ListMerchantInfoErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        // Exceptions raised by dispatchError leave through the declared throws Exception.
        ListMerchantInfoModel.dispatchError(callback, error);
    }
}
