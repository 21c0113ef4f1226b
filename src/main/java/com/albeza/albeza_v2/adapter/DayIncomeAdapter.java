/*
 * Fills one income list row from an InComeDetailInfo.DataBean. The bean's key becomes the row
 * title, and nine amounts from its ValueBean appear in three groups of three: own, subordinate and
 * left. Each group holds a total, a profit figure and an hpb figure. Every amount goes through
 * MoneyUtils.toAmountString, then MoneyUtils.formatAmount, and then gets the 元 suffix. The
 * timeUnit passed to the constructor only decides whether the first total is labelled as a daily
 * or a monthly figure.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.InComeDetailInfo;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;

/**
 * 按日或按月的收入内容
 */
public class DayIncomeAdapter extends AgentShareHolder<InComeDetailInfo.DataBean> {

    /**
     * Compared with "day" in convert; any other value, null included, makes the first label read
     * 月总收入.
     */
    private String timeUnit = "day";

    public DayIncomeAdapter(Context context,String timeUnit) {
        super(context);
        this.timeUnit = timeUnit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_daydimension;
    }

    @Override
    public void convert(ViewHolderWrapper holder, InComeDetailInfo.DataBean items) {
        // A null item is skipped without touching any of the row's views.
        if (items == null) return;
        String key = items.getKey();
        InComeDetailInfo.DataBean.ValueBean value = items.getValue();
        double totalIncome = value.getTotalIncome();
        double profitIncome = value.getProfitIncome();
        double hpbIncome = value.getHpbIncome();

        double subIncome = value.getSubIncome();//	下级总收益
        double subProfitIncome = value.getSubProfitIncome();//	下级分润收益
        double subHpbIncome = value.getSubHpbIncome();

        double leftIncome = value.getLeftIncome();
        double leftProfitIncome = value.getLeftProfitIncome();
        double leftHpbIncome = value.getLeftHpbIncome();



        SuperTextView stv_day = (SuperTextView) holder.getView(R.id.stv_day);
        stv_day.setLeftString(key);

        // The bold font is loaded from the asset path fonts/DIN.ttf and applied only to the
        // title's left text view.
        FontUtil.applyBoldFontFromAsset(stv_day.getLeftTextView(), "fonts/DIN.ttf");

        SuperTextView stv_count_one = (SuperTextView) holder.getView(R.id.stv_totalIncome);
        SuperTextView stv_count_two= (SuperTextView) holder.getView(R.id.stv_profitIncome);
        SuperTextView stv_count_three= (SuperTextView) holder.getView(R.id.stv_hpbIncome);

        // TextUtils.equals is null-safe, so a null timeUnit simply counts as not daily. Only the
        // first total row's label switches here; no other label is set in this method.
        boolean isDay = TextUtils.equals(timeUnit, "day");
        stv_count_one.setLeftString(isDay ? "日总收入" : "月总收入");
        // Each amount is first turned into an amount string, then formatted by formatAmount, then
        // shown with 元 appended. For example, a totalIncome of 1234.5 shows as whatever
        // formatAmount returns followed by 元.
        stv_count_one.setCenterString(String.format("%s元", MoneyUtils.formatAmount(MoneyUtils.toAmountString(totalIncome))));
        stv_count_two.setCenterString(String.format("%s元", MoneyUtils.formatAmount(MoneyUtils.toAmountString(profitIncome))));
        stv_count_three.setCenterString(String.format("%s元", MoneyUtils.formatAmount(MoneyUtils.toAmountString(hpbIncome))));

        // The same three columns for the subordinate figures (下级), filled the same way as the own
        // figures above.
        SuperTextView stv_count_one_sub = (SuperTextView) holder.getView(R.id.stv_subIncome);
        SuperTextView stv_count_two_sub = (SuperTextView) holder.getView(R.id.stv_subProfitIncome);
        SuperTextView stv_count_three_sub = (SuperTextView) holder.getView(R.id.stv_subHpbIncome);

        stv_count_one_sub.setCenterString(String.format("%s元", MoneyUtils.formatAmount(MoneyUtils.toAmountString(subIncome))));
        stv_count_two_sub.setCenterString(String.format("%s元", MoneyUtils.formatAmount(MoneyUtils.toAmountString(subProfitIncome))));
        stv_count_three_sub.setCenterString(String.format("%s元", MoneyUtils.formatAmount(MoneyUtils.toAmountString(subHpbIncome))));

        // The last group shows the left* figures with identical formatting.
        SuperTextView stv_count_one_left = (SuperTextView) holder.getView(R.id.stv_leftIncome);
        SuperTextView stv_count_two_left = (SuperTextView) holder.getView(R.id.stv_leftProfitIncome);
        SuperTextView stv_count_three_left = (SuperTextView) holder.getView(R.id.stv_leftHpbIncome);

        stv_count_one_left.setCenterString(String.format("%s元", MoneyUtils.formatAmount(MoneyUtils.toAmountString(leftIncome))));
        stv_count_two_left.setCenterString(String.format("%s元", MoneyUtils.formatAmount(MoneyUtils.toAmountString(leftProfitIncome))));
        stv_count_three_left.setCenterString(String.format("%s元", MoneyUtils.formatAmount(MoneyUtils.toAmountString(leftHpbIncome))));

    }
}
