package com.albeza.albeza_v2.activity;

import android.app.ActionBar;
import android.widget.LinearLayout;

import app.rpc.AgentProductProto;
import app.rpc.CommonProto;
import app.rpc.LegacyMessages;
import app.rpc.ProductApiGrpc;

import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import com.albeza.albeza_v2.util.LogUtils;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows a read-only list of products for the agent passed in as "agent_id".
 */
public class AgentProductActivity extends ABBaseActivity {
    private TitleBar titleBar;
    private LinearLayout productLayout;
    private String agentId;
    private ProductLoadTask loadTask;
    private List<String> productNames = new ArrayList<>();
    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        productLayout = (LinearLayout) getViewById(R.id.layout_product);
        if (extras != null) {
            agentId = extras.getString("agent_id");
            LogUtils.log("TAG", "agent_id = " + agentId);
        }
        // The task must exist before loadData runs, because loadData executes it.
        loadTask = new ProductLoadTask();
        loadData(0);
    }

    @Override
    protected void loadData(int taskId) {
        super.loadData(taskId);
        loadTask.execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
    }

    private class ProductLoadTask extends GrpcChannelTask<AgentProductProto.AgentProductList> {

        @Override
        protected AgentProductProto.AgentProductList processChannel(ManagedChannel channel) {
            // Each call is cut off after 20 seconds.
            ProductApiGrpc.ProductApiBlockingStub stub = ProductApiGrpc.newBlockingStub(channel).withDeadlineAfter(20L, TimeUnit.SECONDS);
            LegacyMessages.CheckAppInfoRequest request = new LegacyMessages.CheckAppInfoRequest();
            // The agent id is sent in the agentNo field of this request.
            request.agentNo = agentId;
            AgentProductProto.AgentProductList response = stub.getAgentProductList(request);
            return response;
        }

        @Override
        protected void onProductsLoaded(AgentProductProto.AgentProductList result) {
            // A null result leaves the layout empty and shows no message.
            if (result != null) {
                CommonProto.ResultStatus resultStatus = result.status;
                if (resultStatus.enabled) {
                    AgentProductProto.ProductItem[] products = result.products;
                    // Names are appended to the field list, and views are then built from the
                    // whole list.
                    for (int i = 0; i < products.length; i++) {
                        productNames.add(products[i].productName);
                    }
                    addProductViews();
                } else {
                    showToast(resultStatus.name);
                }
            }
        }
    }

    private void addProductViews() {
        for (int i = 0; i < productNames.size(); i++) {
            CustomChooseView customChooseView = new CustomChooseView(activity, null);
            customChooseView.setTitle(productNames.get(i));
            customChooseView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
            // The entries are display only and can't be selected.
            customChooseView.setCanChoose(false);
            productLayout.addView(customChooseView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_product;
    }
}
