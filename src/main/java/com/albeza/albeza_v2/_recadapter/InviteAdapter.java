/*
 * Binds invite records into a single-layout list showing commodity code, masked phone, invite time
 * and bonus with a yuan sign. It also shows a bonus label and a status badge whose text comes from
 * the record's statusText.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.rpc.SuperPushMessages;

import com.albeza.albeza_v2_kqb.R;

public class InviteAdapter extends BaseRecyclerAdapter<SuperPushMessages.InvPriMerInfo> {
    public InviteAdapter(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType2(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int ViewType) {
        return R.layout.item_yqgl_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, SuperPushMessages.InvPriMerInfo model, int position, int viewType) {
        if (model == null) {
            return;
        }
        holder.setText2(R.id.tv_commoditycodeValue, model.commodityCode);

        //打码显示
        String invitephone = model.phone;
        // Masking as in the share-record list: a value of 11 or more characters turns 12345678901
        // into 123****8901, and shorter values are shown unchanged.
        if (!TextUtils.isEmpty(invitephone) && invitephone.length() >= 11 ) {
            invitephone = invitephone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        holder.setText2(R.id.tv_invitePhone, invitephone);
        holder.setText2(R.id.tv_inviteTime, model.inviteTime);
        holder.setText2(R.id.tv_bonusValue, "￥"+model.bonus);
        // This is the same view that holder.setText2 reaches by this id, found here directly.
        TextView tv_transactionstate = (TextView) holder.getItemView().findViewById(R.id.tv_transactionstate);
        String status = model.status;
        // status must be non-null. "2" and "0" show the badge with statusText, and only "2" changes
        // its text colour from the layout's. Any other code, including unknown ones, counts as
        // credited and hides the badge.
        if (tv_transactionstate.getTag(R.id.tv_transactionstate) == null) {
            tv_transactionstate.setTag(R.id.tv_transactionstate, tv_transactionstate.getTextColors());
        }
        if(status.equals("2")){
            //入账失败
            holder.setText2(R.id.tv_bonus,"奖励金额:");
            holder.setText2(R.id.tv_transactionstate, model.statusText);
            tv_transactionstate.setVisibility(View.VISIBLE);
            tv_transactionstate.setBackgroundResource(R.drawable.ygb);
            tv_transactionstate.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));

        }else if(status.equals("0")){
            //待入账
            holder.setText2(R.id.tv_bonus,"奖励金额:");
            tv_transactionstate.setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_transactionstate, model.statusText);
            tv_transactionstate.setBackgroundResource(R.drawable.drz);
            // Restores the stored original colours, so a recycled row that last showed a failed
            // badge does not stay white.
            tv_transactionstate.setTextColor((ColorStateList) tv_transactionstate.getTag(R.id.tv_transactionstate));
        }else {
            //已入账
            holder.setText2(R.id.tv_bonus,"奖励已入账:");
            // Hiding the badge leaves its text colour as it was; the next "0" or "2" binding sets
            // it again.
            tv_transactionstate.setVisibility(View.GONE);
        }
    }
}
