/*
 * Binds withdrawal records into rows showing account, time, amount and a status label; failed
 * records also get red status text and a reason. A bank icon is loaded from each record's URL.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import core.ext.app.image.ImageLoader;

import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class WithdrawRecordAdapter extends SuperAdapter<WithdrawRecordInfo.DataBean.ListBean> {

    private Context context;

    public WithdrawRecordAdapter(Context context, List<WithdrawRecordInfo.DataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                  WithdrawRecordInfo.DataBean.ListBean item) {

        //处理tab线
        holder.setVisibility(R.id.line, layoutPosition == 0 ? View.INVISIBLE : View.VISIBLE);

        //提现到账账户信息
        holder.setText(R.id.tv_accountInfo, item.getSettle_account_no() + " " + item.getSettle_account_name());

        //申请提现时间
        holder.setText(R.id.tv_date, item.getCreate_time());

        //提现金额
        holder.setText(R.id.tv_money, item.getSettle_amount());

        //状态{1：成功   3：失败  2：进行中}
        String s = "";
        // A switch on a null String throws NullPointerException; a code other than 1, 2 or 3
        // leaves the label empty.
        switch (item.getSettle_status()) {
            case "1":
                s = "提现成功";
                break;
            case "2":
                s = "提现中";
                break;
            case "3":
                s = "提现失败";
                break;
        }
        holder.setText(R.id.tv_state, s);

        // Only status 3 is red; every other status, including unknown ones, uses the default
        // black.
        holder.setTextColor(R.id.tv_state, TextUtils.equals(item.getSettle_status(), "3") ? context.getResources().getColor(R.color.red_E60012) : context.getResources().getColor(R.color.unify_txt_color_black));

        //失败理由
        holder.setText(R.id.tv_reason, !TextUtils.isEmpty(item.getReason()) ? "(" + item.getReason() + ")" : "");
        //只有失败才显示失败理由
        holder.setVisibility(R.id.tv_reason, TextUtils.equals(item.getSettle_status(), "3") ? View.VISIBLE : View.INVISIBLE);

        ImageView mIvBankIcon = (ImageView) holder.findViewById(R.id.iv_bank_icon);

        // The default bank icon is passed for both drawable arguments.
        ImageLoader.loadImage(item.getIconUrl(), mIvBankIcon, R.drawable.default_bank_icon, R.drawable.default_bank_icon);

    }
}
