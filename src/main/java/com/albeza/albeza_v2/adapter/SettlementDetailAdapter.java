/*
 * Read-only counterpart of the settlement row. It shows the service name in bold, the agent cost
 * in 元 or % depending on cashOutStatus, and the share as a percentage. Both cost and share must be
 * non-null, since they are formatted with no check.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.AgentDetailEditInfo2;
import com.albeza.albeza_v2_kqb.R;

import java.math.BigDecimal;

public class SettlementDetailAdapter extends AgentShareHolder<AgentDetailEditInfo2.DataBean.BpListDetailBean.AgentShareBeanX> {

    public SettlementDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_settlementdetails;
    }

    @Override
    public void convert(ViewHolderWrapper holder, AgentDetailEditInfo2.DataBean.BpListDetailBean.AgentShareBeanX agentShare) {
        SuperTextView serviceName = (SuperTextView) holder.getView(R.id.stv_ServiceName);
        SuperTextView agentcost = (SuperTextView) holder.getView(R.id.stv_Agentcost);
        SuperTextView percentage = (SuperTextView) holder.getView(R.id.stv_Percentage);

        int cashOutStatus = agentShare.getCashOutStatus();
        serviceName.setLeftString(String.format("服务名称: %s", agentShare.getServiceName()));
        serviceName.setLeftTextIsBold(true);
        // A cashOutStatus of 1 gives the 元 suffix. Any other value gives %.
        if (cashOutStatus == 1) {
            BigDecimal cost = agentShare.getCost();
            // stripTrailingZeros drops padding, and toPlainString avoids exponent notation. For
            // example, 0.5000 shows as "0.5", and 100.00 strips to 1E+2 but prints as "100".
            agentcost.setLeftString(String.format("代理商成本 %s", cost.stripTrailingZeros().toPlainString() + "元"));
        } else {
            BigDecimal cost = agentShare.getCost();
            agentcost.setLeftString(String.format("代理商成本 %s", cost.stripTrailingZeros().toPlainString() + "%"));
        }
        BigDecimal share = agentShare.getShare();
        // The share uses the same stripping, so 100.00 shows as "100%" and 33.30 as "33.3%".
        percentage.setLeftString(String.format("分润百分比 %s", share.stripTrailingZeros().toPlainString() + "%"));
    }
}
