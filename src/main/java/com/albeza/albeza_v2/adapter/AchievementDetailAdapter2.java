/*
 * Binds one statistics entry per row: a key shown as the row label, plus counts and amounts read
 * from the entry's value bean. Merchant and agent counts and the transaction totals for all
 * channels, POS, 云闪付 and 无卡支付 go into SuperTextView centre strings. Each amount is passed through
 * MoneyUtils.toAmount and then MoneyUtils.formatAmount. All rows use one layout and report view
 * type 0.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.Html;

import androidx.annotation.NonNull;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;

public class AchievementDetailAdapter2 extends BaseRecyclerAdapter<AchievementDetailInfo.DataBean> {

    public AchievementDetailAdapter2(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_three_data_agent_census;
    }

    @Override
    public void bindItem(BaseViewHolder holder, AchievementDetailInfo.DataBean item, int position, int itemtype) {
        if (item == null) {
            return;
        }
        String date = item.getKey();
        // Only the row item is null-checked, so the value bean must be present for every item.
        AchievementDetailInfo.DataBean.ValueBean bean = item.getValue();
        int addMerCount = bean.getAddMerCount();            //进件数
		int activedMerCount = bean.getActivedMerCount();     //激活数
        int addAgentCount = bean.getAddAgentCount();        //增加下级代理商数量

        double totalOrderAmount = bean.getTotalOrderAmount();  //全类型总交易金额
        int totalOrderCount = bean.getTotalOrderCount();        //全类型总交易笔数
		double posOrderAmount = bean.getPosOrderAmount();       //POS 总交易金额
		int posOrderCount = bean.getPosOrderCount();            //POS 总交易笔数
		double yunOrderAmount = bean.getYunOrderAmount();       //云闪付 总交易金额
		int yunOrderCount = bean.getYunOrderCount();            //云闪付 总交易笔数
        double noCardOrderAmount = bean.getNoCardOrderAmount();       //无卡支付 总交易金额
        int noCardOrderCount = bean.getNoCardOrderCount();            //无卡支付 总交易笔数

        SuperTextView stv_day = holder.getView(R.id.stv_day);
        // A key with an underscore shows only its second segment, e.g. "a_b" shows "b" and "a_b_c"
        // also shows "b"; a key without one is shown whole.
        stv_day.setLeftString(date.contains("_") ? date.split("_")[1] : date);
        stv_day.setDividerLineType(0);
        FontUtil.applyBoldFontFromAsset(stv_day.getLeftTextView(),"fonts/DIN.ttf");

        SuperTextView stv_addMerCount = holder.getView(R.id.stv_addMerCount);
        SuperTextView stv_addAgentCount = holder.getView(R.id.stv_addAgentCount);
        SuperTextView stv_totalOrderAmount = holder.getView(R.id.stv_totalOrderAmount);
        SuperTextView stv_posOrder = holder.getView(R.id.stv_posOrder);
        SuperTextView stv_yunOrder = holder.getView(R.id.stv_yunOrder);
        SuperTextView stv_noCardOrder = holder.getView(R.id.stv_noCardOrder);

        // Html.fromHtml lets the activated count follow in grey, e.g. 5 added and 3 activated
        // renders "5户(已激活3户)".
        stv_addMerCount.setCenterString(Html.fromHtml(String.format("%s户<font color=\"#969696\">(已激活%s户)</font>",addMerCount, activedMerCount)));
        stv_addAgentCount.setCenterString(String.format("%s名",addAgentCount));
        // The all-channel total is the only amount row built as HTML, so its count can carry a
        // separate colour.
        stv_totalOrderAmount.setCenterString(Html.fromHtml(
                String.format("%s元 <font color=\"#646464\">(共%s笔)</font>",
                        MoneyUtils.formatAmount(MoneyUtils.toAmount(totalOrderAmount)),
                        totalOrderCount)
        ));
        // The per-channel rows are plain text with the same "amount元 (共count笔)" pattern and no
        // colour markup.
        stv_posOrder.setCenterString(String.format("%s元 (共%s笔)",MoneyUtils.formatAmount(MoneyUtils.toAmount(posOrderAmount)),posOrderCount));
        stv_yunOrder.setCenterString(String.format("%s元 (共%s笔)",MoneyUtils.formatAmount(MoneyUtils.toAmount(yunOrderAmount)),yunOrderCount));
        stv_noCardOrder.setCenterString(String.format("%s元 (共%s笔)",MoneyUtils.formatAmount(MoneyUtils.toAmount(noCardOrderAmount)),noCardOrderCount));
    }

    @Override
    public int getViewType2(int position) {
        return 0;
    }
}
