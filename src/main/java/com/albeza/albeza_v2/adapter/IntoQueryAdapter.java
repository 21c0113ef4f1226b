/*
 * Fills one row per intake record with its number, name, phone, product, creation time and
 * opinion, plus a coloured status label. The numeric status string picks both the label text and a
 * colour. That same colour is then reused for the opinion text, so the status and the opinion
 * always appear in matching colours.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.SpannableString;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.util.SpannableUtils;
import com.albeza.albeza_v2_kqb.R;

import app.rpc.MerchantSearchMessages.IntoQueryModel;

public class IntoQueryAdapter extends AgentShareHolder<IntoQueryModel> {
    public IntoQueryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_into_query_list;
    }

    @Override
    public void convert(ViewHolderWrapper holder, IntoQueryModel intoUser) {
        // A value of 0 means no status text. The colour starts as black and is only changed for
        // statuses 1 to 3.
        int stateStrId = 0;
        int stateTextColorId = R.color.unify_txt_color_black;
        holder.setText(R.id.tv_number, intoUser.number);
        holder.setText(R.id.tv_name, intoUser.name);
        holder.setText(R.id.tv_phone, intoUser.phone);
        // The status must be a decimal string, because Integer.parseInt throws
        // NumberFormatException on anything else, including null.
        switch (Integer.parseInt(intoUser.status)) {
            case 1:
                stateTextColorId = R.color.btn_red;
                stateStrId = R.string.status_1;
                break;
            case 2:
                stateTextColorId = R.color.btn_red;
                stateStrId = R.string.status_2;
                break;
            case 3:
                stateTextColorId = R.color.btn_red;
                stateStrId = R.string.status_3;
                break;
            case 4:
                // Status 4 keeps the default black colour and only sets its text.
                stateStrId = R.string.status_4;
                break;
            // Any other status sets no state text, so tv_state is cleared.
            default:
                stateStrId = 0;
                break;
        }
        // stateTextColorId is never 0 here, so in practice only stateStrId decides this branch.
        // For example, status "2" gives the status_2 text in btn_red.
        if(stateStrId != 0 && stateTextColorId != 0) {
            SpannableString ss1 = SpannableUtils.createColoredText(context.getResources().getString(stateStrId), stateTextColorId);
            holder.setSpannableText(R.id.tv_state, ss1);
        } else {
            holder.setText(R.id.tv_state, "");
        }
        holder.setText(R.id.tv_product, intoUser.product);
        holder.setText(R.id.tv_create_time, intoUser.createTime);
        // The opinion is drawn in the status colour: red for statuses 1 to 3, and black for 4 or
        // any other value.
        holder.setTextWithColor(R.id.tv_opinion, intoUser.opinion, stateTextColorId);
    }
}
