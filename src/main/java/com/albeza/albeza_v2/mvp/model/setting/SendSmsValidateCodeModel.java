package com.albeza.albeza_v2.mvp.model.setting;

import androidx.annotation.h0;
import androidx.lifecycle.i_2;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 短信发送接口<br>
 */
public class SendSmsValidateCodeModel extends BaseModel implements ApiService.ApplyTriple<String> {
    static final String TAG = SendSmsValidateCodeModel.class.getSimpleName();

    public SendSmsValidateCodeModel(i_2 lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void apply(@h0 String uuid, @h0 String type, @h0 String captcha, @k.d.a.d_2 String mobileNo, @k.d.a.d_2 String templateCode, BaseCallbacks.SimpleCallback<String> resultCallBack) {
        // Checked before the request, so a null callback sends nothing.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Sends captcha under the same uuid key as setting/loadCaptcha, plus mobileNo and
        // templateCode for the text message.
        RxHttp.postJson("setting/sendSmsValidateCode")
                .add("uuid", uuid)
                .add("type", type)
                .add("captcha", captcha)
                .add("mobileNo", mobileNo)
                .add("templateCode", templateCode)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info->{
                    // The String result goes to onSuccess unchanged; failures go to
                    // SendSmsValidateCodeErrorListener.
                    resultCallBack.onSuccess(TAG, info);
                }, new SendSmsValidateCodeErrorListener(resultCallBack));
    }
}
