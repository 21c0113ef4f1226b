/*
 * Renders one dated block per item with the trade amount, merchant counts and machine count.
 * Whether the machine line shows depends on the static flag ThreeDataDetailAct.showingAgent, read
 * at bind time, so the flag must be set before rows are bound or refreshed.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.activity.ThreeDataDetailAct;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;

import app.rpc.TdResponse;

public class ThreeDataDetailAdapter extends AgentShareHolder<TdResponse.ThreeDataItem> {

    public ThreeDataDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_threedetail;
    }

    @Override
    public void convert(ViewHolderWrapper helper, TdResponse.ThreeDataItem item) {
        if (item == null) {
            return;
        }
        String date = item.date;
        // tradeAmount is held as a string, so it goes through parseAmountText before formatMoney.
        String trxcount = item.tradeAmount;
        String merchantcount = item.merchantCount;
        String acutivedMerchants = item.activatedMerchantCount;
        String machinecount = item.machineCount;

        SuperTextView stv_date = helper.getView(R.id.stv_date);
        SuperTextView stv_day_detail = helper.getView(R.id.stv_day_detail);
        SuperTextView stv_day_detail2 = helper.getView(R.id.stv_day_detail2);
        SuperTextView stv_day_detail3 = helper.getView(R.id.stv_day_detail3);

        stv_date.setLeftString(date);
        stv_day_detail.setLeftString(String.format("交易量 %s元", MoneyUtils.formatMoney(MoneyUtils.parseAmountText(trxcount))));
        // Example: merchantCount "40" and activatedMerchantCount "25" give "商户数 40户 (已激活25户)".
        stv_day_detail2.setLeftString(String.format("商户数 %s户 (已激活%s户)", merchantcount, acutivedMerchants));
        // The flag is read on every bind, so a change takes effect only for rows bound afterwards.
        if (ThreeDataDetailAct.showingAgent) {
            stv_day_detail3.setVisibility(View.VISIBLE);
        } else {
            stv_day_detail3.setVisibility(View.GONE);
        }
        // The text is set even when the line is hidden, so it is already filled if the flag turns
        // on and the row is rebound.
        stv_day_detail3.setLeftString(String.format("机具数 %s台", machinecount));
    }
}
