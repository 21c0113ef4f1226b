/*
 * Renders agent entries in a recycler list. Each row uses one view type and shows the agent name,
 * or the agent number when the name is empty.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.ListAgentInfo;
import com.albeza.albeza_v2_kqb.R;

/**
 * Describe:代理商详情
 */
public class AgentInfoAdapter extends BaseRecyclerAdapter<ListAgentInfo.DataBean> {

    public AgentInfoAdapter(@androidx.annotation.NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public void bindItem(BaseViewHolder holder, ListAgentInfo.DataBean item, int position, int viewType) {
        // A null item returns early and binds nothing to the row.
        if (item == null) {
            return;
        }
        String agent_no = item.getAgentNo();
        String agentName = item.getAgentName();
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // number; for example, name null and number A01 shows A01.
        holder.setText2(R.id.tv_agentName, !TextUtils.isEmpty(agentName) ? agentName : agent_no);
    }

    @Override
    public int getLayoutId(int ViewType) {
        return R.layout.item_agentinfo;
    }

    @Override
    public int getViewType2(int position) {
        // Every position reports view type 1, so getLayoutId is always asked for the same item
        // layout.
        return 1;
    }
}
