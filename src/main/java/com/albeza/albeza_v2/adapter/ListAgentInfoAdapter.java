/*
 * Binds agent entries to a single item layout, showing each agent's name, or its number when the
 * name is empty; null entries are left unbound.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.ListAgentInfo;
import com.albeza.albeza_v2_kqb.R;

public class ListAgentInfoAdapter extends BaseRecyclerAdapter<ListAgentInfo.DataBean> {

    public ListAgentInfoAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, ListAgentInfo.DataBean dataBean, int position, int viewType) {
        if (dataBean == null) return;
        // 代理商号，代理商名称
        String agentNo = dataBean.getAgentNo();
        String agentName = dataBean.getAgentName();
        holder.setText2(R.id.tv_agentName, TextUtils.isEmpty(agentName) ? agentNo : agentName);

    }

    @Override
    public int getViewType2(int position) {
        // Every row uses the same view type, matching the one layout that getLayoutId returns.
        return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_agentinfo;
    }
}
