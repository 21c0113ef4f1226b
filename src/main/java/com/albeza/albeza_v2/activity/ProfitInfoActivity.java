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

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cost shares of one agent, given by the "agent_id" extra.
 */
public class ProfitInfoActivity extends ABBaseActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private String agentId;//代理商Id
    private ProfitInfoAdapter adapter;
    private String isDirectChild;//下级子商户标识符


    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_info;
    }

    @Override
    protected void eventOnClick() {
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, so returning from any started screen refreshes the
        // list.
        loadData(0);
    }

    @Override
    protected void initViews() {
        // Without extras, agentId and isDirectChild stay null.
        if (extras != null) {
            agentId = extras.getString("agent_id");
            isDirectChild = extras.getString("isDirectChild");
            LogUtils.debug("TAG", "agent_id = " + agentId);
        }
        listView = (ListView) getViewById(R.id.lv_profit_info);
        adapter = new ProfitInfoAdapter(activity);
        listView.setAdapter(adapter);
        loadData(0);
    }

    @Override
    protected void loadData(int taskId) {
        super.loadData(taskId);
        new ProfitQueryTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private class ProfitQueryTask extends GrpcChannelTask<AgentProductProto.AgentShareApiList> {

        @Override
        protected AgentProductProto.AgentShareApiList processChannel(ManagedChannel channel) {
            ProductApiGrpc.ProductApiBlockingStub productApiStub = ProductApiGrpc.newBlockingStub(channel);
            LegacyMessages.CheckAppInfoRequest profitRequest = new LegacyMessages.CheckAppInfoRequest();
            profitRequest.agentId = agentId;
            // A blocking call; it runs inside the task's channel work, not on the UI thread.
            AgentProductProto.AgentShareApiList profitList = productApiStub.getAgentShareApiList(profitRequest);
            return profitList;
        }

        @Override
        protected void onTaskResult(AgentProductProto.AgentShareApiList result) {
            if (null == result) {
                showToast("查询失败");
            } else {
                // The adapter is replaced only on success with at least one share. Otherwise it
                // keeps its previous rows and no message is shown.
                if (result.status.enabled && result.shares.length > 0) {
                    AgentProductProto.AgentShare shares[] = result.shares;
                    List<ProfitInfo> dataList = new ArrayList<>();
                    for (int i = 0; i < shares.length; i++) {
                        ProfitInfo info = new ProfitInfo();
                        // The numeric id is turned into a string by concatenation, e.g. 42 becomes
                        // "42".
                        info.setId("" + shares[i].id);
                        info.setAgentId(shares[i].agentId);
                        info.setServiceId(shares[i].serviceId);
                        info.setServiceName(shares[i].serviceName);
                        info.setCardType(shares[i].cardType);
                        info.setTradeTime(shares[i].tradeTime);
                        info.setInCome(shares[i].inCome);
                        // Every row gets the same fixed label text.
                        info.setFlag("代理商成本:");
                        info.setServiceType(shares[i].serviceType);
                        dataList.add(info);
                    }
                    adapter.setList(dataList);
                }
            }
        }
    }
}
