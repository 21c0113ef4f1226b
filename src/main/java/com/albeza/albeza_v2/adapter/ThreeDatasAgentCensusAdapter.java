/*
 * Shows one period of agent performance per row: new and activated merchants, new agents, and
 * order amounts with counts, in total and for POS, yun and no-card orders. bindItem reads all
 * figures from the entry's value bean and writes them into SuperTextView centre strings. The
 * period label, taken from the key, goes on the left. Every row uses the same layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Html;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2_kqb.R;

public class ThreeDatasAgentCensusAdapter extends BaseRecyclerAdapter<AchievementDetailInfo.DataBean> {
    public ThreeDatasAgentCensusAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * There is a single view type, 0, so getLayoutId always returns the same row layout.
     */
    @Override
    public int getViewType2(int viewType) {
        return 0;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_three_data_agent_census;
    }

    @Override
    public void bindItem(BaseViewHolder holder, AchievementDetailInfo.DataBean entity, int itemViewType, int position) {
        if (entity == null) {return;}
        String key = entity.getKey();
        AchievementDetailInfo.DataBean.ValueBean valueBean = entity.getValue();
        int addMerCount = valueBean.getAddMerCount();
        int activedMerCount = valueBean.getActivedMerCount();
        int addAgentCount = valueBean.getAddAgentCount();
        double totalOrderAmount = valueBean.getTotalOrderAmount();
        int totalOrderCount = valueBean.getTotalOrderCount();
        double posOrderAmount = valueBean.getPosOrderAmount();
        int posOrderCount = valueBean.getPosOrderCount();
        double yunOrderAmount = valueBean.getYunOrderAmount();
        int yunOrderCount = valueBean.getYunOrderCount();
        double noCardOrderAmount = valueBean.getNoCardOrderAmount();
        int noCardOrderCount = valueBean.getNoCardOrderCount();

        SuperTextView stvDay = (SuperTextView) holder.getView(R.id.stv_day);
        // 取 key 中 "_" 之后的部分显示
        String text= key.contains("_")? key.split("_")[1]:key;
        stvDay.setLeftString(text);
        stvDay.setDividerLineType(0);
        FontUtil.applyFontFromAsset(stvDay.getLeftTextView(),"fonts/DIN.ttf");

        SuperTextView stvAddMerCount = (SuperTextView) holder.getView(R.id.stv_addMerCount);
        SuperTextView stvAddAgentCount = (SuperTextView) holder.getView(R.id.stv_addAgentCount);
        SuperTextView stvTotalOrderAmount = (SuperTextView) holder.getView(R.id.stv_totalOrderAmount);
        SuperTextView stvPosOrder = (SuperTextView) holder.getView(R.id.stv_posOrder);
        SuperTextView stvYunOrder = (SuperTextView) holder.getView(R.id.stv_yunOrder);
        SuperTextView stvNoCardOrder = (SuperTextView) holder.getView(R.id.stv_noCardOrder);
        // Html.fromHtml lets the activated count render in gray inside the same string. For
        // example, 8 new and 3 activated gives 8户(已激活3户) with the bracket in gray.
        stvAddMerCount.setCenterString(Html.fromHtml(String.format("%s户<font color=\"#969696\">(已激活%s户)</font>",addMerCount,activedMerCount)));
        stvAddAgentCount.setCenterString(String.format("%s名",addAgentCount));
        // Each amount goes through MoneyUtils.toAmountString and then formatAmount before 元 is
        // appended. Only the total line uses HTML to gray its order count; the POS, yun and
        // no-card lines are plain text.
        stvTotalOrderAmount.setCenterString(Html.fromHtml(String.format("%s元 <font color=\"#646464\">(共%s笔)</font>",MoneyUtils.formatAmount(MoneyUtils.toAmountString(totalOrderAmount)),totalOrderCount)));
        stvPosOrder.setCenterString(String.format("%s元 (共%s笔)",MoneyUtils.formatAmount(MoneyUtils.toAmountString(posOrderAmount)),posOrderCount));
        stvYunOrder.setCenterString(String.format("%s元 (共%s笔)",MoneyUtils.formatAmount(MoneyUtils.toAmountString(yunOrderAmount)),yunOrderCount));
        stvNoCardOrder.setCenterString(String.format("%s元 (共%s笔)",MoneyUtils.formatAmount(MoneyUtils.toAmountString(noCardOrderAmount)),noCardOrderCount));
    }

}
