/*
 * Binds share records into a single-layout list showing amount, masked phone, time and income with
 * a yuan sign. A status badge and its caption label change with the record's status code.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.rpc.SuperPushMessages;

import com.albeza.albeza_v2_kqb.R;

public class CjtInfoAdapter extends BaseRecyclerAdapter<SuperPushMessages.ShareRecord> {
    public CjtInfoAdapter(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public int getViewType2(int position) {
        return 0;
    }

    @Override
    public int getLayoutId(int ViewType) {
        return R.layout.item_cjtinfo_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, SuperPushMessages.ShareRecord model, int position, int viewType) {
        if (model == null) {
            return;
        }
        holder.setText2(R.id.tv_amountValue, model.amount);
        //打码显示
        String tranPhone = model.phone;
        // A value of at least 11 characters has its first run of 3, 4 and 4 digits masked; for
        // example, 12345678901 becomes 123****8901. Shorter or empty values are shown unchanged.
        if (!TextUtils.isEmpty(tranPhone) && tranPhone.length() >= 11) {
            tranPhone = tranPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        holder.setText2(R.id.tv_transactionPhone, tranPhone);

        holder.setText2(R.id.tv_transactionTime, model.transactionTime);
        holder.setText2(R.id.tv_InCome,"￥"+model.income);

        //交易状态
        TextView tv_transactionstate = (TextView) holder.getItemView().findViewById(R.id.tv_transactionstate);
        TextView tv_tv_transactionInCome = (TextView) holder.getItemView().findViewById(R.id.tv_tv_transactionInCome);
        String TranStatus = model.status;
        // The label and the badge's visibility are reset before the branches because rows are
        // recycled and the "1" branch changes both.
        tv_tv_transactionInCome.setText("贡献收益:");
        tv_transactionstate.setVisibility(View.VISIBLE);


        // status must be non-null, or equals throws. "0" and "2" each set the badge's background,
        // text and white text colour.
        if(TranStatus.equals("0")){//待入账
            tv_transactionstate.setBackgroundResource(R.drawable.drz);
            tv_transactionstate.setText("待入账");
            tv_transactionstate.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));
        }else  if(TranStatus.equals("2")){//入账失败
            tv_transactionstate.setBackgroundResource(R.drawable.ygb);
            tv_transactionstate.setText("入账失败");
            tv_transactionstate.setTextColor(context.getResources().getColor(R.color.unify_grounding_white));
        }else  if(TranStatus.equals("1")){//已入账
            tv_tv_transactionInCome.setText("已入账:");
            tv_transactionstate.setVisibility(View.GONE);
        } else {
            // Any other code restores the label and shows the badge without setting its text,
            // background or colour.
            tv_tv_transactionInCome.setText("贡献收益:");
            tv_transactionstate.setVisibility(View.VISIBLE);
        }
    }
}
