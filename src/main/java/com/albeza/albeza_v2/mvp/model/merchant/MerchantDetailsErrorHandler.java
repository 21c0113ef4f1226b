/*
 * Forwards merchant-details request failures to GetMerchantDetailsModel.dispatchError, which
 * receives the stored callback and the ErrorInfo.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

/**
 * The class name differs from the model it calls, GetMerchantDetailsModel.
 */
public final class MerchantDetailsErrorHandler implements OnError{
    public final BaseCallbacks.SimpleCallback callback;

    public MerchantDetailsErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        // Checked exceptions pass through unchanged.
        GetMerchantDetailsModel.dispatchError(callback, error);
    }
}
