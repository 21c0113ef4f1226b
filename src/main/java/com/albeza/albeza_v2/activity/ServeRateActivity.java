package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.rpc.AgentProductProto;
import app.rpc.LegacyMessages;
import app.rpc.ProductApiGrpc;

import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.adapter.ProfitInfoAdapter;
import com.albeza.albeza_v2.model.ProfitInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

public class ServeRateActivity extends ABBaseActivity implements AdapterView.OnItemClickListener {

    private TitleBar titleBar;
    private ListView listView;
    private ProfitInfoAdapter rateAdapter;
    private String agentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_info;
    }

    @Override
    protected void initViews() {
        // There is no empty check here; the rate query runs with whatever agentId holds, null
        // included.
        if (extras != null) {
            agentId = extras.getString("agent_id");
            LogUtils.d("TAG","agent_id = " + agentId);
        }
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setTiteTextView("服务费率");
        listView = (ListView) getViewById(R.id.lv_profit_info);
        rateAdapter = new ProfitInfoAdapter(activity);
        listView.setAdapter(rateAdapter);
        // The first query starts from initViews, before eventOnClick attaches the item listener.
        loadData(0);
    }

    @Override
    protected void eventOnClick() {
        listView.setOnItemClickListener(this);
    }

    /**
     * Any returning activity triggers a new query, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadData(0);
    }

    @Override
    protected void loadData(int pageindex) {
        // The page index only reaches super; every call fetches the full rate list again.
        super.loadData(pageindex);
        new RateQueryTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
    }

    /**
     * Item taps are accepted but do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private class RateQueryTask extends GrpcChannelTask<AgentProductProto.AgentRateList> {

        @Override
        protected AgentProductProto.AgentRateList processChannel(ManagedChannel channel) {
            ProductApiGrpc.ProductApiBlockingStub productApiBlockingStub =
                    ProductApiGrpc.newBlockingStub(channel);
            LegacyMessages.CheckAppInfoRequest textMessage = new LegacyMessages.CheckAppInfoRequest();
            textMessage.agentId = agentId;
            return productApiBlockingStub.getAgentRateList(textMessage);
        }

        @Override
        protected void onResult(AgentProductProto.AgentRateList agentRateList) {
            if (agentRateList == null) {
                showToast("查询失败");
                return;
            }
            // A reply whose header reports failure is dropped without a message, and an empty item
            // list keeps the previous rows.
            if (agentRateList.header.enabled) {
                List<ProfitInfo> limitInfoList;
                AgentProductProto.AgentRate[] agentRates = agentRateList.items;
                if (agentRates.length > 0) {
                    limitInfoList = new ArrayList<>();
                    ProfitInfo merQuota;
                    for (int i = 0; i < agentRates.length; i++) {
                        merQuota = new ProfitInfo();
                        merQuota.setId(agentRates[i].id + "");
                        merQuota.setAgentId(agentRates[i].agentId);
                        merQuota.setServiceId(agentRates[i].serviceId);
                        merQuota.setServiceName(agentRates[i].serviceName);
                        merQuota.setCardType(agentRates[i].cardType);
                        merQuota.setTradeTime(agentRates[i].tradeTime);
                        merQuota.setInCome(agentRates[i].inCome);
                        // Every row gets the same flag text.
                        merQuota.setFlag("服务费率:");
                        limitInfoList.add(merQuota);
                    }
                    rateAdapter.setData(limitInfoList);
                }
            }
        }
    }
}
