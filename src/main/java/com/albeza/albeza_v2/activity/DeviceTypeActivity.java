/*
 * Shows a list of choices and returns the selection to the caller through setResult. The
 * intent_flag extra "problem_type" loads problem types through NetworkTaskManager; any other flag
 * loads the agent's business products through QueryDeviceTypesTask. Each async result fills
 * deviceTypes or problemTypes and then calls initData, which adds one CustomChooseView row per
 * item to contentLayout. In single-select mode, a row tap selects that row and finishes at once.
 * In multi-select mode, taps toggle rows, an "all" row locks them, and the title bar's confirm
 * button calls finishWithResult, which joins the selected names and ids with commas.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.rpc.MerchantSearchProto;
import app.rpc.MerchantSuperSearchGrpc;
import app.rpc.ProblemApiGrpc;
import app.rpc.ProblemApiProto;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class DeviceTypeActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private LinearLayout contentLayout;
    private RelativeLayout allLayout;
    private ImageView allCheckIcon;
    private final int TYPE_NONE = 0;
    private final int TYPE_PROBLEM = 1;// 问题类型

    /**
     * Stays true only when no extras arrive; when extras are present, it is read from them.
     */
    private boolean isSingle = true;// 默认单选

    /**
     * Filled by QueryDeviceTypesTask; in multi-select mode, finishWithResult reads ids from it by
     * row index.
     */
    private MerchantSearchProto.DeviceTypeInfo[] deviceTypes;

    private ProblemApiProto.StringPair[] problemTypes;// 问题类型

    /**
     * "problem_type" selects the problem-type list and its result keys; any other value, null
     * included, selects the device-type list.
     */
    private String intentFlag;// 意图标识

    /**
     * While true, rows are cleared and locked, and the result carries only isAll.
     */
    private boolean isAllSelected = false;// 是否全选

    /**
     * Builds the comma-separated id list in finishWithResult for multi-select.
     */
    private StringBuffer selectedHpIds = new StringBuffer("");// 选择类型 id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_type;
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.GONE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        contentLayout = (LinearLayout) getViewById(R.id.layout_content);
        allLayout = (RelativeLayout) getViewById(R.id.layout_all);
        allCheckIcon = (ImageView) getViewById(R.id.iv_all);

        if (extras != null) {
            // Bundle.getBoolean returns false for a missing key, so a caller that passes extras
            // without isSingle gets multi-select mode.
            isSingle = extras.getBoolean("isSingle");
            intentFlag = extras.getString("intent_flag");
        }

        if (isSingle) {
            allLayout.setVisibility(View.GONE);
        } else {
            titleBar.setShowRight(View.VISIBLE);
        }

        if ("problem_type".equals(intentFlag)) {
            loadData(TYPE_PROBLEM);
            titleBar.setTiteTextView("问题类型");
        } else {
            titleBar.setTiteTextView("业务产品");
            loadData(TYPE_NONE);
        }

    }

    /**
     * Shows progress before either request starts; the result callbacks dismiss it before handling
     * success or failure.
     */
    @Override
    protected void loadData(int type) {
        showProgress();
        switch (type) {
            case TYPE_NONE:
                new QueryDeviceTypesTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
                break;
            case TYPE_PROBLEM:
                // The channel callback makes a blocking call with a 5-second deadline. onResult
                // receives its response as an Object, and a null result is treated as failure.
                NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, type, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskType) {

                        ProblemApiGrpc.BlockingStub blockingStub = ProblemApiGrpc.newBlockingStub(channel);
                        ProblemApiProto.ProblemTypeResponse response = blockingStub.withDeadlineAfter(5, TimeUnit.SECONDS)
                                .getProblemType(new ProblemApiProto.EmptyRequest());
                        return response;
                    }

                    @Override
                    public void onResult(Object result, int type) {
                        dismissProgress();
                        if (result == null) {
                            showToast("请求失败");
                            return;
                        }

                        ProblemApiProto.ProblemTypeResponse response = (ProblemApiProto.ProblemTypeResponse) result;
                        problemTypes = response.items;
                        initData();
                    }
                });
                break;
        }
    }

    /**
     * Fetches the business products of the logged-in agent. Its agentNo is taken from the stored
     * UserInfo.
     */
    private class QueryDeviceTypesTask extends GrpcChannelTask<MerchantSearchProto.AgentBusinessResponse> {

        @Override
        protected MerchantSearchProto.AgentBusinessResponse processChannel(ManagedChannel channel) {
            MerchantSuperSearchGrpc.MerchantSuperSearchBlockingStub blockingStub = MerchantSuperSearchGrpc.newBlockingStub(channel);
            MerchantSearchProto.AgentBusinessRequest request = new MerchantSearchProto.AgentBusinessRequest();
            request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
            return blockingStub.withDeadlineAfter(5, TimeUnit.SECONDS).getAgentBusiness(request);
        }

        @Override
        protected void deliverResult(MerchantSearchProto.AgentBusinessResponse response) {
            dismissProgress();
            if (response == null) {
                showToast("查询失败");
                return;
            }

            // The server sends status as a string, and the literal "false" marks a failure; its
            // message is added to the toast.
            if ("false".equals(response.status)) {
                showToast("查询失败" + response.message);
                return;
            }

            deviceTypes = response.items;
            initData();

        }
    }


    @Override
    protected void eventOnClick() {
        allLayout.setOnClickListener(this);
        // The 确定 button is hidden in single-select mode, where the result is returned by row taps.
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                finishWithResult();
            }
        });

    }

    private Intent resultIntent;

    /**
     * Builds the result extras according to the mode. Problem type returns problem_type and
     * type_name. Single device type returns device_type and hp_id. Multi device type returns
     * either isAll or comma-joined device_type and hp_id. If several rows are selected in a
     * single-value branch, the last selected row's values win.
     */
    private void finishWithResult() {
        resultIntent = new Intent();
        if ("problem_type".equals(intentFlag)) {
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(i);
                if (chooseView.getIsSelected()) {// 选中的问题类型
                    resultIntent.putExtra("problem_type", chooseView.getTypeId());
                    resultIntent.putExtra("type_name", chooseView.getLeftTitle());
                }
            }
        } else {
            if (isSingle) {
                for (int i = 0; i < contentLayout.getChildCount(); i++) {
                    CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(i);
                    if (chooseView.getIsSelected()) {
                        resultIntent.putExtra("device_type", chooseView.getLeftTitle());
                        resultIntent.putExtra("hp_id", chooseView.getTypeId());
                    }
                }
            } else {
                if (isAllSelected) {
                    resultIntent.putExtra("isAll", isAllSelected);
                } else {
                    StringBuffer deviceTypeName = new StringBuffer();// 设备类型名称
                    for (int i = 0; i < contentLayout.getChildCount(); i++) {
                        CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(i);
                        if (chooseView.getIsSelected()) {
                            deviceTypeName.append(chooseView.getLeftTitle() + ",");
                            // This relies on child i of contentLayout being deviceTypes[i], which
                            // holds while initData has added the rows in array order and nothing
                            // else.
                            selectedHpIds.append(deviceTypes[i].id + ",");
                        }
                    }
                    // The trailing comma is cut off. For example, rows "A" (id 3) and "C" (id 7)
                    // give "A,C" and "3,7", while no selection adds no extra at all.
                    if (deviceTypeName.length() > 1) {
                        resultIntent.putExtra("device_type", deviceTypeName.substring(0, deviceTypeName.length() - 1));
                    }

                    if (selectedHpIds.length() > 1) {
                        resultIntent.putExtra("hp_id", selectedHpIds.substring(0, selectedHpIds.length() - 1));
                    }

                }
            }
        }

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Switching "all" on clears and locks every row. Switching it off unlocks the rows but does
     * not restore their earlier selections.
     */
    private void toggleAll() {
        isAllSelected = !isAllSelected;
        if (isAllSelected) {
            allCheckIcon.setVisibility(View.VISIBLE);

            for (int j = 0; j < contentLayout.getChildCount(); j++) {
                CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(j);
                chooseView.setIsSelected(false);
                chooseView.setCanChoose(false);
            }

        } else {
            allCheckIcon.setVisibility(View.GONE);
            for (int j = 0; j < contentLayout.getChildCount(); j++) {
                CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(j);
                chooseView.setCanChoose(true);
            }
        }

    }

    /**
     * Adds one row per loaded item. The tag is the array index, which onClick uses to find the
     * row; the type id is what finishWithResult returns.
     */
    private void initData() {
        if ("problem_type".equals(intentFlag)) {
            for (int i = 0; i < problemTypes.length; i++) {
                CustomChooseView chooseView = new CustomChooseView(activity);
                chooseView.setTypeId(problemTypes[i].key);
                chooseView.setTitle(problemTypes[i].value);
                chooseView.setTag(i);
                chooseView.setOnClickListener(this);
                contentLayout.addView(chooseView);
            }
        } else {
            for (int i = 0; i < deviceTypes.length; i++) {
                CustomChooseView chooseView = new CustomChooseView(activity);
                chooseView.setTitle(deviceTypes[i].name);
                chooseView.setTypeId(deviceTypes[i].id);
                chooseView.setTag(i);
                chooseView.setOnClickListener(this);
                contentLayout.addView(chooseView);
            }
        }
    }

    /**
     * Only single-select mode acts here; it selects the row at index and clears all the others, so
     * finishWithResult sees at most one selected row.
     */
    private void selectIndex(int index) {
        if (isSingle) {
            for (int j = 0; j < contentLayout.getChildCount(); j++) {
                CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(j);
                if (j == index) {
                    chooseView.setIsSelected(true);
                } else {
                    chooseView.setIsSelected(false);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_all:
                toggleAll();
                break;
            default:
                // Single-select: a row tap finishes at once. Multi-select: a row tap toggles that row.
                if (isSingle) {
                    // Any click that is not on layout_all and carries a tag is treated as a row
                    // tap.
                    if (view.getTag() != null) {
                        selectIndex((Integer) view.getTag());
                    }
                    finishWithResult();
                } else if (view.getTag() != null && !isAllSelected) {
                    CustomChooseView chooseView = (CustomChooseView) view;
                    chooseView.setIsSelected(!chooseView.getIsSelected());
                }
                break;
        }
    }

}
