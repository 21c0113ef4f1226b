/*
 * Loads withdrawal pricing and balance data for a selection type and turns it into a
 * WithdrawCashInfo for the caller. The server's DataBean carries amounts as strings. The success
 * branch converts each non-empty amount into a BigDecimal, copies the remaining fields as they
 * are, and then reports the finished object through the callback.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.GetProfitPubDataInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.albeza_v2.model.WithdrawCashInfo;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import java.math.BigDecimal;

import rxhttp.wrapper.param.RxHttp;

public class GetProfitPubDataModel extends BaseModel implements ApiService.SendWithToken<WithdrawCashInfo> {

    static final String TAG=GetProfitPubDataModel.class.getSimpleName();
    public GetProfitPubDataModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void sendWithToken(String select_type, SimpleCallback<WithdrawCashInfo> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // select_type is the only body field. The response is parsed into
        // GetProfitPubDataInfo.DataBean before the mapping below.
        RxHttp.postJson("profit/getProfitPubData")
                .add("select_type", select_type)
                .asResultCallBack(GetProfitPubDataInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        getProfitPubDataInfo -> {
                            // A new object is built for each response. Any amount the server
                            // leaves empty keeps whatever default WithdrawCashInfo gives it.
                            WithdrawCashInfo info = new WithdrawCashInfo();
                            // TextUtils.isEmpty is true for both null and zero-length text, so
                            // only values that are present get parsed. For example, "1234.50"
                            // becomes a BigDecimal with scale 2 and keeps the trailing zero. Text
                            // that is not a number makes the BigDecimal constructor throw
                            // NumberFormatException.
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getAvailable_balance()))
                                info.setAvaliBalance(new BigDecimal(getProfitPubDataInfo.getAvailable_balance()));
                            // The rate type is copied without parsing, so it is set even when it
                            // is absent.
                            info.setRateType(getProfitPubDataInfo.getRate_type());
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getSingle_num_amount()))
                                info.setSingleNumAmount(new BigDecimal(getProfitPubDataInfo.getSingle_num_amount()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getRate()))
                                info.setRate(new BigDecimal(getProfitPubDataInfo.getRate()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getCapping()))
                                info.setCapping(new BigDecimal(getProfitPubDataInfo.getCapping()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getSafe_line()))
                                info.setSafeLine(new BigDecimal(getProfitPubDataInfo.getSafe_line()));
                            // The rates and maxima for ladder tiers 1 to 4 follow the same rule
                            // and are parsed only when present, each rate paired with its max.
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getLadder1_rate()))
                                info.setLadder1Rate(new BigDecimal(getProfitPubDataInfo.getLadder1_rate()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getLadder1_Max()))
                                info.setLadder1Max(new BigDecimal(getProfitPubDataInfo.getLadder1_Max()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getLadder2_rate()))
                                info.setLadder2Rate(new BigDecimal(getProfitPubDataInfo.getLadder2_rate()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getLadder2_Max()))
                                info.setLadder2Max(new BigDecimal(getProfitPubDataInfo.getLadder2_Max()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getLadder3_rate()))
                                info.setLadder3Rate(new BigDecimal(getProfitPubDataInfo.getLadder3_rate()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getLadder3_Max()))
                                info.setLadder3Max(new BigDecimal(getProfitPubDataInfo.getLadder3_Max()));

                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getLadder4_rate()))
                                info.setLadder4Rate(new BigDecimal(getProfitPubDataInfo.getLadder4_rate()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getLadder4_Max()))
                                info.setLadder4Max(new BigDecimal(getProfitPubDataInfo.getLadder4_Max()));

                            // The freeze and pre-freeze amounts are converted the same way.
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getFreeze_amount()))
                                info.setFreeze_amount(new BigDecimal(getProfitPubDataInfo.getFreeze_amount()));
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getPre_freeze_amount()))
                                info.setPre_freeze_amount(new BigDecimal(getProfitPubDataInfo.getPre_freeze_amount()));
                            // These three fields are copied directly, with no emptiness check or
                            // conversion.
                            info.setRetain_amount(getProfitPubDataInfo.getRetain_amount());
                            info.setDefault_status(getProfitPubDataInfo.getDefault_status());
                            info.setPre_adjust_account_isShow(getProfitPubDataInfo.getPre_adjust_account_isShow());
                            // The pre-adjust amount is parsed only when present, whatever the
                            // isShow flag copied above says.
                            if (!TextUtils.isEmpty(getProfitPubDataInfo.getPre_adjust_account()))
                                info.setPre_adjust_account(new BigDecimal(getProfitPubDataInfo.getPre_adjust_account()) );
                            // The callback receives the object only after every field is mapped.
                            // An exception during mapping stops before this call.
                            resultCallBack.onSuccess(TAG, info);
                        },
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
