/*
 * Fills an order result row with name, product and status; only the pending-intake status "待进件" is
 * drawn in red.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.OrderResult;
import com.albeza.albeza_v2_kqb.R;

public class OrderResultAdapter extends AgentShareHolder<OrderResult> {

    public OrderResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_query_order_result_list;
    }

    @Override
    public void convert(ViewHolderWrapper helper, OrderResult item) {
        helper.setText(R.id.tv_order_item_name,item.getName());
        helper.setText(R.id.tv_order_item_product,item.getProduct());
        // The status must match exactly; the span covers the whole text from 0 to its length, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured. Every other
        // status goes through plain setText.
        if("待进件".equals(item.getStatus())){
            SpannableString text = new SpannableString(item.getStatus());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            text.setSpan(colorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setSpannableText(R.id.tv_order_item_status,text);
        }else{
            helper.setText(R.id.tv_order_item_status,item.getStatus());
        }
    }
}
