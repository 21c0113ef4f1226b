package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.rpc.AgentProductProto;
import app.rpc.LegacyMessages;
import app.rpc.ProductApiGrpc;

import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.adapter.LimitListAdapter;
import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

public class ServeQuotaActivity extends ABBaseActivity implements TitleBar.OnLeftClickListener, View.OnClickListener {

    private TitleBar titleBar;
    private ListView listView;
    private Button completeButton;
    private LimitListAdapter quotaAdapter;
    private String agentId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_limit;
    }

    @Override
    protected void initViews() {
        // extras comes from the base class; without an "agent_id" the quota query below is never
        // sent.
        if (extras != null) {
            agentId = extras.getString("agent_id");
            LogUtils.d("TAG","agent_id = " + agentId);
        }
        titleBar = (TitleBar) getViewById(R.id.tb_service_limit);
        listView = (ListView) getViewById(R.id.lv_service_limit);
        completeButton = (Button) getViewById(R.id.btn_limit_complete);
        // The button stays hidden because this page only lists quotas, and onClick does nothing.
        completeButton.setVisibility(View.GONE);
    }

    @Override
    protected void eventOnClick() {
        titleBar.setLeftOnClickListener(this);
        completeButton.setOnClickListener(this);
        quotaAdapter = new LimitListAdapter(this);
        listView.setAdapter(quotaAdapter);
        // An empty agent ID stops here with a toast, so no request is sent with a blank ID.
        if(TextUtils.isEmpty(agentId)){
            showToast("代理商ID为空");
        }
        else
            new QuotaQueryTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
    }

    /**
     * processChannel makes a blocking call on the given channel and returns the reply; onResult
     * treats null as a failed query.
     */
    private class QuotaQueryTask extends GrpcChannelTask<AgentProductProto.AgentQuotaList> {

        @Override
        protected AgentProductProto.AgentQuotaList processChannel(ManagedChannel channel) {
            ProductApiGrpc.ProductApiBlockingStub productApiBlockingStub =
                    ProductApiGrpc.newBlockingStub(channel);
            LegacyMessages.CheckAppInfoRequest textMessage = new LegacyMessages.CheckAppInfoRequest();
            // The request carries only the agent ID, in the request's agentId.
            textMessage.agentId = agentId;
            return productApiBlockingStub.getAgentQuotaList(textMessage);
        }

        @Override
        protected void onResult(AgentProductProto.AgentQuotaList agentQuotaListt) {
            if (agentQuotaListt == null) {
                showToast("查询失败");
                return;
            }
            // Only a null reply shows a toast; a reply whose header reports failure is dropped
            // without a message.
            if (agentQuotaListt.header.enabled) {
                List<LimitInfo> limitInfoList;
                AgentProductProto.AgentQuota[] agentQuotas = agentQuotaListt.items;
                // An empty item list leaves whatever the adapter already held.
                if(agentQuotas.length > 0){
                    limitInfoList = new ArrayList<>();
                    LimitInfo merQuota;
                    for (int i = 0; i < agentQuotas.length; i++) {
                        merQuota = new LimitInfo();
                        merQuota.setServiceName(agentQuotas[i].serviceName);
                        merQuota.setCardType(agentQuotas[i].cardType);
                        merQuota.setServiceTime(agentQuotas[i].serviceTime);
                        merQuota.setServiceId(agentQuotas[i].serviceId);
                        // Every quota read from this list is marked fixed with "1".
                        merQuota.setFixedQuota("1");
                        // Numeric values are passed on as text through + "", e.g. 5000 becomes
                        // "5000".
                        merQuota.setId(agentQuotas[i].id + "");
                        merQuota.setMinAmount(agentQuotas[i].minAmount + "");
                        merQuota.setCountAmount(agentQuotas[i].countAmount + "");
                        merQuota.setDayAmount(agentQuotas[i].dayAmount + "");
                        merQuota.setDayCardAmount(agentQuotas[i].dayCardAmount + "");
                        merQuota.setDayCardConut(agentQuotas[i].dayCardConut + "");
                        merQuota.setCardType(agentQuotas[i].cardType);
                        merQuota.setServiceTime(agentQuotas[i].serviceTime);
                        limitInfoList.add(merQuota);
                    }
                    quotaAdapter.setData(limitInfoList);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}
