/*
 * Binds one achievement row, a day key plus its value bean, to a row of SuperTextViews. The key
 * becomes the left label in bold DIN font. The counts and amounts are formatted into Chinese unit
 * strings, and two of them use small HTML colour spans. Every amount goes through
 * MoneyUtils.formatTenThousand and then MoneyUtils.addSeparator before it is placed in a string.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;

import androidx.annotation.RequiresApi;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;

public class AchievementDetailAdapter extends AgentShareHolder<AchievementDetailInfo.DataBean> {

    public AchievementDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dayachievement_dimension;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void convert(ViewHolderWrapper holder, AchievementDetailInfo.DataBean item) {

        // A null item returns before any view is touched.
        if (item == null){
            return;
        }

        String key = item.getKey();
        // The value bean is read with no null check, so it must be non-null for every non-null
        // item.
        AchievementDetailInfo.DataBean.ValueBean valueBean = item.getValue();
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

        SuperTextView stv_day = (SuperTextView) holder.getView(R.id.stv_day);

        stv_day.setLeftString(key);
        // 设置DIN字体样式（仅适用于数字，英文字母等等）
        FontUtil.applyBoldFontFromAsset(stv_day.getLeftTextView(), "fonts/DIN.ttf");

        SuperTextView stv_addMerCount = (SuperTextView) holder.getView(R.id.stv_addMerCount);
        SuperTextView stv_addAgentCount = (SuperTextView) holder.getView(R.id.stv_addAgentCount);
        SuperTextView stv_totalOrderAmount = (SuperTextView) holder.getView(R.id.stv_totalOrderAmount);
        SuperTextView stv_posOrder = (SuperTextView) holder.getView(R.id.stv_posOrder);
        SuperTextView stv_yunOrder = (SuperTextView) holder.getView(R.id.stv_yunOrder);
        SuperTextView stv_noCardOrder = (SuperTextView) holder.getView(R.id.stv_noCardOrder);

        // This grey span is appended to the merchant count and filled with the activated count.
        // For example, addMerCount=12 and activedMerCount=5 give "12户(已激活5户)", and Html.fromHtml
        // turns the font tag into a colour span over the bracketed part.
        String CATEGORY_INFO = "<font color=\"#969696\">(已激活%s户)</font>";

        stv_addMerCount.setCenterString(Html.fromHtml(String.format("%s户" + CATEGORY_INFO, addMerCount, activedMerCount)));
        stv_addAgentCount.setCenterString(String.format("%s名", addAgentCount));
        // The total amount is shown with its order count in a darker grey span. Both are passed
        // through Html.fromHtml, unlike the three channel rows below.
        stv_totalOrderAmount.setCenterString(Html.fromHtml(String.format("%s元 <font color=\"#646464\">(共%s笔)</font>",
                MoneyUtils.addSeparator(MoneyUtils.formatTenThousand(totalOrderAmount)), totalOrderCount)));
        // The POS, yun and no-card rows use plain format strings with no HTML, so their count
        // brackets keep the default text colour.
        stv_posOrder.setCenterString(String.format("%s元 (共%s笔)", MoneyUtils.addSeparator(MoneyUtils.formatTenThousand(posOrderAmount)), posOrderCount));
        stv_yunOrder.setCenterString(String.format("%s元 (共%s笔)", MoneyUtils.addSeparator(MoneyUtils.formatTenThousand(yunOrderAmount)), yunOrderCount));
        stv_noCardOrder.setCenterString(String.format("%s元 (共%s笔)", MoneyUtils.addSeparator(MoneyUtils.formatTenThousand(noCardOrderAmount)), noCardOrderCount));
    }
}
