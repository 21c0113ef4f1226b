/*
 * Shows a single-choice list whose rows and result depend on the "intent_flag" extra. Role, status
 * and card type options are built locally, business products come from a gRPC call in loadData,
 * and activity types come from ActivityTypeQuery. Each row is a CustomChooseView whose plain tag
 * is its position and whose R.id.tag_first tag holds the remote id when there is one. Tapping a
 * row marks it through selectItem and at once calls submitSelection, which returns the selection
 * as RESULT_OK and closes the screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.rpc.AgentQueryProto;
import app.rpc.MerchantSearchMessages;
import app.rpc.MerchantSearchServiceGrpc;

import com.albeza.albeza_v2.remote.ActivityTypeQuery;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    /**
     * 列表布局
     */
    private LinearLayout contentLayout;
    /**
     * 列表数据
     */
    private List<String> options;
    /**
     * 页面来源
     */
    private String intentFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_type;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        // The right button is hidden because rows submit on tap; eventOnClick still attaches its
        // listener.
        titleBar.setShowRight(View.GONE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        contentLayout = (LinearLayout) getViewById(R.id.layout_content);

        options = new ArrayList<>();
        Bundle bundle = this.extras;
        // With no extras, or an unrecognized flag, no branch runs and the list stays empty.
        if (bundle != null) {
            intentFlag = bundle.getString("intent_flag");
            if ("person_role".equals(intentFlag)) {/** 设置角色页面 */
                options.add("管理员");
                options.add("销售员");
                initData();
                titleBar.setTiteTextView("角色");
            } else if ("person_status".equals(intentFlag)) {/** 设置状态页面 */
                options.add("正常");
                options.add("失效");
                initData();
                titleBar.setTiteTextView("状态");
            } else if ("product_list".equals(intentFlag)) {/** 业务产品 */
                titleBar.setTiteTextView("业务产品");
                // Rows for this flag are added later by loadData's callback; 0 is passed as the
                // task tag.
                loadData(0);
                return;
            } else if ("card_type".equals(intentFlag)) {
                options.add("贷记卡");
                options.add("借记卡");
                titleBar.setTiteTextView("卡片类型");
                initData();
            } else if ("activity_type".equals(intentFlag)) {
                ActivityTypeQuery query = new ActivityTypeQuery();
                query.setCallback(new ActivityTypeQuery.ActivityTypeCallback() {
                    @Override
                    public void onFailure(String message) {
                        dismissProgress();
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(List<AgentQueryProto.AgentItem> dataCollection) {
                        dismissProgress();
                        // Each row gets its position as tag and its activity id under tag_first,
                        // which submitSelection reads.
                        for (int i = 0; i < dataCollection.size(); i++) {
                            AgentQueryProto.AgentItem activityInfo = dataCollection.get(i);
                            CustomChooseView chooseView = new CustomChooseView(activity);
                            chooseView.setTitle(activityInfo.title);
                            chooseView.setTag(i);
                            chooseView.setTag(R.id.tag_first, activityInfo.id);
                            chooseView.setOnClickListener(ChooseActivity.this);
                            contentLayout.addView(chooseView);
                        }
                    }
                });
                // Either callback closes the progress dialog.
                showProgress();
                query.execute();
                titleBar.setTiteTextView("机具活动类型");
            }
        }
    }

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                submitSelection();
            }
        });
    }

    /**
     * 确定所选项
     */
    private void submitSelection() {
        Intent data = new Intent();
        // Every child is checked; with no row selected the result is still RESULT_OK, with an
        // intent holding no extras.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            CustomChooseView chooseItem = (CustomChooseView) contentLayout.getChildAt(i);
            if (chooseItem.getIsSelected()) {
                // Product rows return "bp_id" and "bp_name"; activity type rows return the title
                // under the flag key and the id under "activity_value"; the other lists return
                // only the title under the flag key.
                if ("product_list".equals(intentFlag)) {
                    data.putExtra("bp_id", (String) chooseItem.getTag(R.id.tag_first));
                    data.putExtra("bp_name", chooseItem.getLeftTitle());
                } else if ("activity_type".equals(intentFlag)) {
                    data.putExtra(intentFlag, chooseItem.getLeftTitle());
                    data.putExtra("activity_value", (String) chooseItem.getTag(R.id.tag_first));
                } else {
                    data.putExtra(intentFlag, chooseItem.getLeftTitle());
                }
            }
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Rows carry their position as an Integer tag; a view without a tag skips selection but
        // still submits.
        if (v.getTag() != null) {
            int position = (int) v.getTag();
            selectItem(position);
        }
        submitSelection();
    }

    /**
     * 将IsSelected置为true，其他的置为false
     *
     * @param position
     */
    private void selectItem(int position) {
        // Example: position 1 in a two-row list clears row 0 and selects row 1, leaving one
        // selected row.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            CustomChooseView chooseItem = (CustomChooseView) contentLayout.getChildAt(i);
            if (i == position) {
                chooseItem.setIsSelected(true);
            } else {
                chooseItem.setIsSelected(false);
            }
        }
    }

    private void initData() {
        // Local rows get only a position tag and no tag_first, which suits submitSelection, since
        // these flags read only the title.
        for (int i = 0; i < options.size(); i++) {
            CustomChooseView chooseView = new CustomChooseView(activity);
            chooseView.setTitle(options.get(i));
            chooseView.setTag(i);
            chooseView.setOnClickListener(this);
            contentLayout.addView(chooseView);
        }
    }

    @Override
    protected void loadData(int tag) {
        showProgress();
        // runOnChannel makes a blocking getAgentServices call with the stored agent number;
        // onResult treats a null result as a network error.
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, tag, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int tag) {
                MerchantSearchMessages.AgentServicesRequest agentServicesRequest = new MerchantSearchMessages.AgentServicesRequest();
                agentServicesRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                return MerchantSearchServiceGrpc.newBlockingStub(channel).getAgentServices(agentServicesRequest);
            }

            @Override
            public void onResult(Object result, int tag) {
                dismissProgress();
                MerchantSearchMessages.AgentServicesResponse response = null;
                if (result != null) {
                    response = (MerchantSearchMessages.AgentServicesResponse) result;
                } else {
                    showToast("网络错误");
                    return;
                }
                // A response with success false shows the server message and adds no rows.
                if (!response.success) {
                    showToast(response.message);
                    return;
                }
                MerchantSearchMessages.AgentService[] services = response.services;
                CustomChooseView chooseView;
                for (int i = 0; i < services.length; i++) {
                    chooseView = new CustomChooseView(activity);
                    chooseView.setTitle(services[i].title);
                    chooseView.setTag(i);
                    chooseView.setTag(R.id.tag_first, services[i].id);
                    chooseView.setOnClickListener(ChooseActivity.this);
                    contentLayout.addView(chooseView);
                }
            }
        });
    }


}
