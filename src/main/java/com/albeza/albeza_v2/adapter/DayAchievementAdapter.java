/*
 * Renders one achievement row per time bucket: the bucket key heads the row, and new merchants,
 * new agents and order totals by channel fill the lines below it. Each amount passes through
 * MoneyUtils.parseAmount and then formatMoney before it is put into the text, and two of the lines
 * use Html.fromHtml to grey their bracketed part. Tapping the header opens
 * ThreeDatasAgentCensusAct with the bucket key and the timeUnit given at construction, so the
 * detail screen gets the same unit the adapter was built with.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.RequiresApi;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;
import common.base.lib.util.ActivityNavigator;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.mvp.ui.act.home.ThreeDatasAgentCensusAct;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

public class DayAchievementAdapter extends AgentShareHolder<AchievementDetailInfo.DataBean> {

    /**
     * Time unit sent to the detail screen on each header tap; it is set once in the constructor
     * and shared by all rows.
     */
    private String timeUnit = "";

    public DayAchievementAdapter(Context context , String timeUnit) {
        super(context);
        this.timeUnit = timeUnit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dayachievement_dimension;
    }

    /**
     * The RequiresApi annotation marks this method as needing API level N or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void convert(ViewHolderWrapper helper, final AchievementDetailInfo.DataBean item) {
        // A null item returns before any view is read or written.
        if (item == null) {
            return;
        }
        String key = item.getKey();
        AchievementDetailInfo.DataBean.ValueBean valueBean = item.getValue();
        int addMerCount = valueBean.getAddMerCount(); //新增商户
        int activedMerCount = valueBean.getActivedMerCount(); //激活商户
        int addAgentCount = valueBean.getAddAgentCount();  // 新增代理商
        double totalOrderAmount = valueBean.getTotalOrderAmount();  //总交易量
        int totalOrderCount = valueBean.getTotalOrderCount(); //总交易笔数
        double posOrderAmount = valueBean.getPosOrderAmount(); //POS扫码交易额
        int posOrderCount = valueBean.getPosOrderCount(); //POS扫码交易笔数
        double yunOrderAmount = valueBean.getYunOrderAmount(); //云闪付交易额
        int yunOrderCount = valueBean.getYunOrderCount(); //云闪付交易笔数
        double noCardOrderAmount = valueBean.getNoCardOrderAmount(); //无卡交易额
        int noCardOrderCount = valueBean.getNoCardOrderCount();  //无卡交易笔数


        SuperTextView stv_day = helper.getView(R.id.stv_day);
        stv_day.setLeftString(key);
        stv_day.setRightIcon(context.getResources().getDrawable(R.drawable.moreback));
        FontUtil.applyBoldFontFromAsset(stv_day.getLeftTextView(),"fonts/DIN.ttf");
        // Taps go through SingleClickListener's onSingleClick rather than a plain click listener;
        // item is captured final, so each header opens the bucket of its own row.
        stv_day.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Bundle bundle = new Bundle();
                // The key sent as data_scope_tag is the same string shown as the header's left
                // text.
                bundle.putString("data_scope_tag", item.getKey());
                bundle.putString("time_unit", timeUnit);
                ActivityNavigator.startActivity(context, ThreeDatasAgentCensusAct.class, bundle, 0);
            }
        });
        SuperTextView stv_addMerCount = helper.getView(R.id.stv_addMerCount);//新增商户
        SuperTextView stv_addAgentCount = helper.getView(R.id.stv_addAgentCount);// 新增代理商
        SuperTextView stv_totalOrderAmount = helper.getView(R.id.stv_totalOrderAmount); //总交易量
        SuperTextView stv_posOrder = helper.getView(R.id.stv_posOrder); //POS扫码
        SuperTextView stv_yunOrder = helper.getView(R.id.stv_yunOrder); // 云闪付
        SuperTextView stv_noCardOrder = helper.getView(R.id.stv_noCardOrder); //无卡交易


        // Example: addMerCount 12 and activedMerCount 5 give "12户" followed by "(已激活5户)" in grey
        // #969696.
        stv_addMerCount.setCenterString(Html.fromHtml(String.format("%s户<font color=\"#969696\">(已激活%s户)</font>", addMerCount, activedMerCount)));
        stv_addAgentCount.setCenterString(String.format("%s名", addAgentCount));
        // The total amount is parsed and then formatted, and the order count is added in a darker
        // grey bracket; the three channel lines below use the same money formatting but as plain
        // text with no colour.
        stv_totalOrderAmount.setCenterString(Html.fromHtml(String.format("%s元 <font color=\"#646464\">(共%s笔)</font>", MoneyUtils.formatMoney(MoneyUtils.parseAmount(totalOrderAmount)), totalOrderCount)));
        stv_posOrder.setCenterString(String.format("%s元 (共%s笔)", MoneyUtils.formatMoney(MoneyUtils.parseAmount(posOrderAmount)), posOrderCount));
        stv_yunOrder.setCenterString(String.format("%s元 (共%s笔)", MoneyUtils.formatMoney(MoneyUtils.parseAmount(yunOrderAmount)), yunOrderCount));
        stv_noCardOrder.setCenterString(String.format("%s元 (共%s笔)", MoneyUtils.formatMoney(MoneyUtils.parseAmount(noCardOrderAmount)), noCardOrderCount));
    }
}
