/*
 * Shows an activity's name on the left and its status on the right. Only when the status is
 * exactly "考核中" is the transaction amount, formatted by MoneyUtils.formatAmount, appended in
 * brackets.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;

public class ActivitySimpleAdapter extends AgentShareHolder<MenchantDetailInfo.DataBean.ActivityBean> {

    public ActivitySimpleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_stv_item_simples;
    }

    @Override
    public void convert(ViewHolderWrapper holder, MenchantDetailInfo.DataBean.ActivityBean activityBean) {
        SuperTextView superTextView = (SuperTextView) holder.getView(R.id.stv_simpleName);
        String activityDataName = activityBean.getActivityDataName();
        String transAmount = activityBean.getTransAmount();
        String activityDataStatus = activityBean.getActivityDataStatus();

        superTextView.setLeftString(activityDataName);
        // 当状态为考核中时，在带上对应的金额
        if(TextUtils.isEmpty(activityDataStatus)){
            // An empty or null status is passed through as is, so the right text is set from it
            // directly.
            superTextView.setRightString(activityDataStatus);
        }else{
            // The match is exact. For example, status "考核中" with transAmount "500" gives
            // "考核中(<formatAmount of 500>元)", and any other status is shown alone.
            if(activityDataStatus.equals("考核中")){
                superTextView.setRightString(String.format("%s(%s元)", activityDataStatus, MoneyUtils.formatAmount(transAmount)));
            }else{
                superTextView.setRightString(activityDataStatus);
            }
        }
    }
}
