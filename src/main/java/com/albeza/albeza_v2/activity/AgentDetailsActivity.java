/*
 * Menu screen for one agent: it shows the name from the extras and opens one of five detail
 * screens when a row is tapped. Every tap passes on agent_id and isDirectChild, which initViews
 * reads once.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;

/**
 * Description: 代理商详情
 */
public class AgentDetailsActivity extends ABBaseActivity implements View.OnClickListener {

    private HorizontalItemView baseInfoItem;
    private HorizontalItemView productItem;
    private HorizontalItemView profitInfoItem;
    private HorizontalItemView serveRateItem;
    private HorizontalItemView serveQuotaItem;
    private TextView agentNameView;
    /**
     * All three stay null when the activity starts without extras; the name is only displayed and
     * is not passed on.
     */
    private String agentId;//代理商ID
    private String agentName;//代理商名称
    private String directChild;//是否直属下级


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_details;
    }

    @Override
    protected void initViews() {
        if (null != extras) {
            agentId = extras.getString("agent_id");
            agentName = extras.getString("agent_name");
            directChild = extras.getString("isDirectChild");
        }
        baseInfoItem = (HorizontalItemView) getViewById(R.id.hv_base_info);
        productItem = (HorizontalItemView) getViewById(R.id.hv_agen_product);
        profitInfoItem = (HorizontalItemView) getViewById(R.id.hv_profit_info);
        serveRateItem = (HorizontalItemView) getViewById(R.id.hv_serve_rete);
        serveQuotaItem = (HorizontalItemView) getViewById(R.id.hv_serve_quota);
        agentNameView = (TextView) getViewById(R.id.tv_agent_name);
        agentNameView.setText(agentName);
    }

    @Override
    protected void eventOnClick() {
        baseInfoItem.setOnClickListener(this);
        productItem.setOnClickListener(this);
        profitInfoItem.setOnClickListener(this);
        serveRateItem.setOnClickListener(this);
        serveQuotaItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A fresh bundle on each tap carries the same two values to whichever screen is chosen.
        Bundle bundle = new Bundle();
        bundle.putString("agent_id", agentId);
        bundle.putString("isDirectChild", directChild);
        // A view id not listed here makes the tap do nothing.
        switch (view.getId()) {
            case R.id.hv_agen_product://代理商业务产品
                goActivity(AgentProductActivity.class, bundle);
                break;
            case R.id.hv_base_info://代理商基本信息
                // AgentBaseInfoActivity reads agent_id from this bundle to load its data.
                goActivity(AgentBaseInfoActivity.class, bundle);
                break;
            case R.id.hv_profit_info://代理商分润信息
                goActivity(ProfitInfoActivity.class, bundle);
                break;
            case R.id.hv_serve_quota://服务额度
                goActivity(ServeQuotaActivity.class, bundle);
                break;
            case R.id.hv_serve_rete:
                goActivity(ServeRateActivity.class, bundle);
                break;
        }
    }
}
