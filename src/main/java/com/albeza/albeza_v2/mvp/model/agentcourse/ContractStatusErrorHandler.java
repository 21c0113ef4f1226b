/*
 * Forwards a failed contract-status request to the given callback as an error tagged with
 * ContractStatusModel.TAG, carrying only the error's message text.
 */
package com.albeza.albeza_v2.mvp.model.agentcourse;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class ContractStatusErrorHandler
  implements OnError
{
  private final BaseCallbacks.SimpleCallback callback;
  
  /**
   * The callback is not checked here; ContractStatusModel checks it for null before building this
   * handler.
   */
  public ContractStatusErrorHandler(BaseCallbacks.SimpleCallback callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void onError(ErrorInfo errorInfo)
    throws Exception
  {
    this.callback.onError(ContractStatusModel.TAG, errorInfo.getErrorMsg());
  }
}
