/*
 * Shows one summary row per agent with its merchant total and its active and inactive counts, and
 * turns taps into a merchant search. A tap on the total area or the name, the active count or the
 * inactive count first builds a MerchantQueryFilterOption from the row's item through
 * buildFilterOption. The two count taps then add an activation state. openMerchantList starts
 * MerchantManagerAct with the option as an extra. Only one view type exists, so every row inflates
 * the same layout.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.bean.MerchantQueryFilterOption;
import com.albeza.albeza_v2.mvp.ui.act.home.MerchantManagerAct;
import com.albeza.albeza_v2.util.FontUtil;
import com.albeza.albeza_v2_kqb.R;

public class AgentSummaryAdapter  extends BaseRecyclerAdapter <AgentSummaryInfo.DataBean> {

    public AgentSummaryAdapter(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_agent_summary_listview;
    }

    @Override
    public int getViewType2(int position) {
        // Every position reports view type 0, to match the single layout returned above.
        return 0;
    }

    /**
     * Scope put into every filter option. Nothing in this class changes it from "ALL".
     */
    private String queryScope = "ALL";

    /**
     * Fills the fields shared by all four tap targets: the scope, a fixed scope label, the agent
     * number and name taken from the item's type id and type name, and search type "QUERY". A
     * fresh option is built on each tap, so the activation state set for one tap never carries
     * into the next.
     */
    private MerchantQueryFilterOption buildFilterOption(AgentSummaryInfo.DataBean item) {
        MerchantQueryFilterOption filterOption = new MerchantQueryFilterOption();
        filterOption.setQueryScope(queryScope);
        filterOption.setQueryScopeName("全部商户");
        filterOption.setAgentNo(item.getTypeId());
        filterOption.setAgentName(item.getTypeName());
        filterOption.setSearchType("QUERY");
        return filterOption;
    }

    private void openMerchantList(MerchantQueryFilterOption filterOption) {
        // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing MerchantManagerAct in the
        // task are finished before it is shown.
        Intent intent = new Intent(context, MerchantManagerAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // The option travels as a Serializable extra under the key "MerchantQueryFilterOption".
        // Whatever reads it has to use the same key.
        bundle.putSerializable("MerchantQueryFilterOption", filterOption);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final AgentSummaryInfo.DataBean item, int position, int viewType) {
        holder.setText2(R.id.tv_agentName, item.getTypeName());
        holder.setText2(R.id.tv_total, item.getTotal());
        holder.setText2(R.id.tv_activeNumber, item.getActiveNumber());
        holder.setText2(R.id.tv_notActiveNumber, item.getNotActiveNumber());
        ConstraintLayout cl_total = (ConstraintLayout) holder.getView(R.id.cl_total);
        TextView tv_agentName = (TextView) holder.getView(R.id.tv_agentName);
        TextView tv_activeNumber = (TextView) holder.getView(R.id.tv_activeNumber);
        TextView tv_notActiveNumber = (TextView) holder.getView(R.id.tv_notActiveNumber);

        // Only the three count views get the bold DIN asset font; the name keeps the layout's
        // font. A recycled row gets the font applied again on each bind.
        FontUtil.applyBoldFontFromAsset(holder.getView(R.id.tv_total), "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(holder.getView(R.id.tv_activeNumber), "fonts/DIN.ttf");
        FontUtil.applyBoldFontFromAsset(holder.getView(R.id.tv_notActiveNumber), "fonts/DIN.ttf");

        // Listeners are set again on every bind, so a recycled row opens the item it now shows.
        // The item is final so the anonymous listeners can capture it.
        cl_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantQueryFilterOption filterOption = buildFilterOption(item);
                openMerchantList(filterOption);
            }
        });

        tv_agentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantQueryFilterOption filterOption = buildFilterOption(item);
                openMerchantList(filterOption);
            }
        });

        tv_activeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantQueryFilterOption filterOption = buildFilterOption(item);
                // The active-count tap filters by activation state "1" with its label. The
                // inactive-count tap below uses "0".
                filterOption.setHlfActive("1");
                filterOption.setHlfActiveName("已激活");
                openMerchantList(filterOption);
            }
        });

        tv_notActiveNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MerchantQueryFilterOption filterOption = buildFilterOption(item);
                filterOption.setHlfActive("0");
                filterOption.setHlfActiveName("未激活");
                openMerchantList(filterOption);
            }
        });
    }

}
