/*
 * Passes a failed signing upload to the stored callback as an error tagged with
 * SigningContractModel.TAG, carrying only the error's message text.
 */
package com.albeza.albeza_v2.mvp.model.agentcourse;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class SigningContractErrorHandler
  implements OnError
{
  private final BaseCallbacks.SimpleCallback callback;
  
  public SigningContractErrorHandler(BaseCallbacks.SimpleCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void onError(ErrorInfo errorInfo)
    throws Exception
  {
    this.callback.onError(SigningContractModel.TAG, errorInfo.getErrorMsg());
  }
}
