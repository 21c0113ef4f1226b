/*
 * Binds one merchant search result. It shows number, name and phone, masks the phone for most
 * search types, and always hides the state row.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.MerchantInfo;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;

public class MerchantQueryAdapter extends AgentShareHolder<MerchantInfo> {

    public MerchantQueryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_merchant_query_list;
    }

    @Override
    public void convert(ViewHolderWrapper holder, MerchantInfo item) {
        holder.setLeftRightText(R.id.lrt_merchant_query_no, item.getNo());
        holder.setLeftRightText(R.id.lrt_merchant_query_name, item.getName());

        String merchantsearchtype = item.getMerchantsearchtype();
        // Search types "4" and "5" show the full phone. Every other type, null included, shows it
        // through StringUtils.maskPhone.
        if (TextUtils.equals(merchantsearchtype, "4")||TextUtils.equals(merchantsearchtype, "5")) {
            holder.setLeftRightText(R.id.lrt_merchant_query_phone,  item.getPhone());
        }else{
            holder.setLeftRightText(R.id.lrt_merchant_query_phone, StringUtils.maskPhone(item.getPhone()));
        }

        // The state row is hidden on every bind and never shown by this adapter.
        holder.getView(R.id.lrt_merchant_query_state)
                .setVisibility(View.GONE);
    }
}
