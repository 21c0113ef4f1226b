/*
 * Shows an agent's devices in two paged lists, all devices and devices that can be issued, fetched
 * over gRPC using filters from the intent extras. Each loadData call hands a task id to
 * NetworkTaskManager. runOnChannel builds the request and makes the blocking call, and onResult
 * either feeds a list response to handleListResult or shows a recovery or issue response's message
 * and reloads both lists. Row actions and the confirm button open DeviceRecyclePopup, whose
 * onComplete starts the issue or recovery task using selectedSn and the agent data stored by
 * onActivityResult. The title bar's right button opens an SN range popup, or closes open popups
 * when its text is "取消".
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.rpc.AgentQueryProto;
import app.rpc.TerminalApiGrpc;

import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.adapter.DeviceListAdapter;
import com.albeza.albeza_v2.model.DeviceInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.view.DeviceRecyclePopup;
import com.albeza.albeza_v2.view.DeviceRecyclePopup2;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the popup's CompleteListener so a confirmed issue or recovery comes back through
 * onComplete, and View.OnClickListener for the two tab headers.
 */
public class DeviceListActivity extends ABBaseActivity implements View.OnClickListener, DeviceRecyclePopup.CompleteListener {
    private TitleBar titleBar;
    private LinearLayout selectTipLayout;
    private ImageView selectImage;
    private TextView selectTipText;
    private Button confirmButton;
    private TextView allTab;
    private TextView canIssueTab;
    // 所有
    private ListView allListView;
    // 可下发
    private ListView canIssueListView;
    private DeviceListAdapter allAdapter;
    private DeviceListAdapter canIssueAdapter;
    // 操作
    private DeviceRecyclePopup modePopup;
    private DeviceRecyclePopup2 rangePopup;
    private String deviceSn;
    private String merchantName;
    private String agentName;
    private String terminalNumber;
    private String psamNumber;
    private String deviceType;
    private String deviceStatus;
    private String activityType;
    // listType 1：所有 2：可下发
    private int allPage;
    private int canIssuePage;
    private int allTotal;
    private int canIssueTotal;
    /**
     * Index just past the last visible row, stored by onScroll and compared with the adapter count
     * to detect that the list is scrolled to its end.
     */
    private int allLastVisible;
    private int canIssueLastVisible;
    /**
     * SN range filter, sent only with the can-issue request. Set by the range popup and cleared to
     * "" when the can-issue tab is opened.
     */
    private String startSn = "";
    private String endSn = "";
    /**
     * Task ids passed through loadData and NetworkTaskManager; both runOnChannel and onResult
     * branch on them.
     */
    private final int taskAll = 0;
    private final int taskCanIssue = 1;
    private final int taskRecovery = 2;
    private final int taskIssue = 3;
    // 标识有没有点击全部
    private boolean showingAllTab = true;

    /**
     * Implemented by selectListener. The all-list adapter calls it for a row action, and
     * issueDevices calls it with mode 0 for the checked can-issue rows.
     */
    public interface SelectListener {
        /**
         * @param sn 所选的sn号
         * @param mode 0: 下发 1：回收
         * @param count 选择的个数
         * @param isAll 是否是全选
         */
        void onSelect(String sn, int mode, int count, boolean isAll);
    }

    /**
     * Used both as the request page size and in the scroll listeners' check for whether another
     * page exists.
     */
    private int pageSize = 10;

    // 全选中
    private boolean allSelected = false;

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        selectTipLayout = (LinearLayout) getViewById(R.id.ll_showselecttip);
        selectImage = (ImageView) getViewById(R.id.iv_select);
        selectTipText = (TextView) getViewById(R.id.tv_selectTip);
        confirmButton = (Button) getViewById(R.id.btn_confirm);

        titleBar.setRightResource(R.drawable.screen);

        allTab = (TextView) getViewById(R.id.head_1);
        canIssueTab = (TextView) getViewById(R.id.head_2);
        allListView = (ListView) getViewById(R.id.lv_all);
        // The all-list adapter gets the action listener, which opens the issue or recovery popup.
        // The can-issue adapter is built with false and reports checked counts instead.
        allAdapter = new DeviceListAdapter(activity, true);
        allListView.setAdapter(allAdapter);
        allAdapter.setActionListener(selectListener);
        canIssueListView = (ListView) getViewById(R.id.lv_can_issue);
        canIssueAdapter = new DeviceListAdapter(activity, false);
        canIssueListView.setAdapter(canIssueAdapter);
        // Both lists load only when extras exist. Without extras nothing is fetched until a tab
        // header is clicked.
        if (null != extras) {
            deviceSn = extras.getString("device_sn");
            terminalNumber = extras.getString("terminal_number");
            psamNumber = extras.getString("psam_number");
            deviceStatus = extras.getString("device_status");
            deviceType = extras.getString("device_type");
            merchantName = extras.getString("merchant_name");
            agentName = extras.getString("agent_name");
            activityType = extras.getString("activity_type");
            reloadLists();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list;
    }

    @Override
    protected void eventOnClick() {
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and applies it to every can-issue row. updateSelectAllState then
                // redraws the tick and the count text.
                allSelected =! allSelected;
                canIssueAdapter.selectAll(allSelected);
                updateSelectAllState(allSelected);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                issueDevices();
            }
        });
        canIssueAdapter.setSelectListener(new DeviceListAdapter.SelectCountListener() {
            @Override
            public void onCountChanged(int count) {
                // The tick shows only when every loaded row is checked. For example, 10 rows with
                // 10 checked shows the tick, and 9 checked clears it.
                if (count != canIssueAdapter.getCount()) {
                    // 没有全部选中
                    selectImage.setImageResource(R.drawable.icon_no_tick);
                } else {
                    // 全部选中了
                    selectImage.setImageResource(R.drawable.icon_tick);
                }
                String count_tip = String.format("已选择%s个", count);
                selectTipText.setText(count_tip);
            }
        });
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // The right button's text selects the action. "取消" closes whichever popup is open;
                // any other text opens the range popup.
                String text = ((TextView)view).getText().toString();
                if ("取消".equals(text)) {
                    if (rangePopup != null && rangePopup.isShowing()) {
                        rangePopup.dismiss();
                    }
                    if (modePopup != null && modePopup.isShowing()) {
                        modePopup.dismiss();
                    }
                } else {
                    // The range popup is created once. Its confirm callback resets the can-issue
                    // list to page 1 with the new range, so the result replaces the list.
                    if (rangePopup == null) {
                        rangePopup = new DeviceRecyclePopup2(activity);
                        rangePopup.setOnConfirmListener(new DeviceRecyclePopup2.SnConfirmListener() {
                            @Override
                            public void onConfirm(String startSN, String endSN) {
                                canIssuePage = 1;
                                startSn = startSN;
                                endSn = endSN;
                                loadData(taskCanIssue);
                            }
                        });
                    }
                    // Before showing, the right button is switched to a "取消" label, so the next
                    // press closes the popup instead of reopening it.
                    if (!rangePopup.isShowing()) {
                        rangePopup.setAll(showingAllTab);
                        titleBar.setRightTextView("取消");
                        titleBar.setShowRight(View.VISIBLE);
                        titleBar.setRightResource(R.color.unify_blue);
                        titleBar.setRightTextColor(R.color.unify_grounding_white);
                        rangePopup.showAsDropDown(titleBar);
                    }
                }
            }
        });
        allTab.setOnClickListener(this);
        canIssueTab.setOnClickListener(this);
        allListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The clicked row's DeviceInfo is passed whole to the detail screen under the key
                // "device_detail".
                bundle.putSerializable("device_detail", allAdapter.getDevice(position));
                goActivity(DeviceDetailActivity.class, bundle);
            }
        });
        allListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page when scrolling stops at the end. Example: 10 rows, first
                // visible 3, 7 visible gives 10, equal to the count. The page becomes 2 and
                // current = 10; with allTotal 25 the page loads, with allTotal 10 it does not. The
                // page count rises even when nothing loads, but current only grows, so later stops
                // at the end load nothing either.
                if (allLastVisible == allAdapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
                    // 滑动到底部了
                    allPage += 1;
                    LogUtils.log("TAG", "page = " + allPage);
                    int current = (allPage - 1) * pageSize;
                    if (current < allTotal) {
                        loadData(taskAll);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 记录当前可见的最后一项之后的位置
                allLastVisible = firstVisibleItem + visibleItemCount;
            }
        });
        canIssueListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("device_detail", canIssueAdapter.getDevice(position));
                goActivity(DeviceDetailActivity.class, bundle);
            }
        });
        canIssueListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Same end-of-list paging as the all list, using the can-issue counters and total.
                // The stored SN range is reused, so later pages stay within the filter.
                if (canIssueLastVisible == canIssueAdapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
                    // 滑动到底部了
                    canIssuePage += 1;
                    LogUtils.log("TAG", "page = " + canIssuePage);
                    int current = (canIssuePage - 1) * pageSize;
                    if (current < canIssueTotal) {
                        loadData(taskCanIssue);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 记录当前可见的最后一项之后的位置
                canIssueLastVisible = firstVisibleItem + visibleItemCount;
            }
        });
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Inputs to the issue and recovery requests. selectedSn is set by selectListener, and the
     * agent number and node come from onActivityResult.
     */
    private String selectedSn;
    private String selectedAgentNo;
    private String selectedAgentNode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode only; requestCode is not checked. The agent name goes to the mode
        // popup created by selectListener, and the number and node are kept for the issue request.
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    String name = data.getStringExtra("agentName");
                    selectedAgentNo = data.getStringExtra("agentNo");
                    selectedAgentNode = data.getStringExtra("agentNode");
                    modePopup.setAgentName(name);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each header disables itself so it reads as the current tab, shows its own list and
        // reloads from page 1.
        switch (view.getId()) {
            case R.id.head_1:
                showingAllTab = true;
                allTab.setEnabled(false);
                canIssueTab.setEnabled(true);
                allListView.setVisibility(View.VISIBLE);
                canIssueListView.setVisibility(View.GONE);
                // The all tab hides the range button and the selection tip, which apply only to
                // the can-issue list.
                titleBar.setShowRight(View.GONE);
                selectTipLayout.setVisibility(View.GONE);
                allPage = 1;
                loadData(taskAll);
                break;
            case R.id.head_2:
                showingAllTab = false;
                canIssueTab.setEnabled(false);
                allTab.setEnabled(true);
                canIssueListView.setVisibility(View.VISIBLE);
                allListView.setVisibility(View.GONE);
                // An empty label keeps the right button out of the "取消" branch, so the next press
                // opens the range popup.
                titleBar.setRightTextView("");
                titleBar.setShowRight(View.VISIBLE);
                selectTipLayout.setVisibility(View.VISIBLE);
                // Clears the checks, the select-all state and the SN range before reloading, so
                // the tab always opens unfiltered with nothing selected.
                canIssueAdapter.selectAll(false);
                updateSelectAllState(false);
                canIssuePage = 1;
                startSn = "";
                endSn = "";
                loadData(taskCanIssue);
                break;
            default:
                break;
        }
    }

    private SelectListener selectListener = new SelectListener() {
        @Override
        public void onSelect(String sn, int mode, int count, boolean isAll) {
            LogUtils.log("sn = " + sn);
            // selectedSn is stored even if the popup is already showing, but the popup's mode,
            // select-all flag and count are refreshed only while it is hidden.
            selectedSn = sn;
            if (null == modePopup) {
                // Created once with the first mode; later calls change the mode through setMode.
                modePopup = new DeviceRecyclePopup(activity, mode);
                modePopup.setListener(DeviceListActivity.this);
            }
            if (!modePopup.isShowing()) {
                modePopup.setMode(mode);
                modePopup.setSelectAll(isAll);
                modePopup.setDeviceCount(count);
                titleBar.setRightTextView("取消");
                titleBar.setShowRight(View.VISIBLE);
                titleBar.setRightResource(R.color.unify_blue);
                titleBar.setRightTextColor(R.color.unify_grounding_white);
                modePopup.showAsDropDown(titleBar);
            }
        }
    };

    @Override
    public void onComplete(int mode) {
        // Mode 0 runs the issue task and mode 1 the recovery task. Other values start no request.
        switch (mode) {
            case 0:
                // 划拨
                loadData(taskIssue);
                break;
            case 1:
                // 回收
                loadData(taskRecovery);
                break;
        }
    }

    private void issueDevices() {
        // A null SN string from the adapter means nothing is checked. Otherwise the checked SNs
        // take the same popup path as a row action, with mode 0 and isAll false.
        if(canIssueAdapter.getSelectedSns() == null){
            showToast("请选择下发的机具");
            return;
        }
        selectListener.onSelect(canIssueAdapter.getSelectedSns(), 0, canIssueAdapter.getSelectedCount(), false);
    }

    private void clearSelectedSn() {
        selectedSn = "";
    }

    @Override
    protected void loadData(final int taskId) {
        super.loadData(taskId);
        // Each call shows the progress dialog, and each onResult dismisses it. reloadLists
        // therefore starts two requests that each do both.
        showProgress();//显示正在加载对话框
        // The argument is a task id (taskAll, taskCanIssue, taskRecovery or
        // taskIssue); it is passed through as taskId, and both callbacks branch on it.
        // runOnChannel does the blocking gRPC call, and onResult updates the UI.
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {//在这里写耗时操作
                TerminalApiGrpc.TerminalApiBlockingStub stub = TerminalApiGrpc.newBlockingStub(channel);
                // Both list tasks share buildRequest, which tells them apart by listType and page.
                if (taskId == taskAll || taskId == taskCanIssue) {//加载 所有/可下发 的机具信息
                    return stub.getTerminalInfo(buildRequest(taskId));
                } else if (taskId == taskRecovery) {
                    // Recovery sends the selected SN in deviceSn. Issue sends it in issueSn along
                    // with the target agent's number and node.
                    AgentQueryProto.AgentQueryRequest request = new AgentQueryProto.AgentQueryRequest();
                    request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                    request.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                    request.deviceSn = selectedSn;
                    return stub.terRecovery(request);//回收
                } else if (taskId == taskIssue) {
                    AgentQueryProto.AgentQueryRequest request = new AgentQueryProto.AgentQueryRequest();
                    request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                    request.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
                    request.issueSn = selectedSn;
                    LogUtils.log("tag : sn = ",selectedSn);
                    request.issueAgentNo = selectedAgentNo;
                    LogUtils.log("tag : agentNo = ",selectedAgentNo);
                    request.issueAgentNode = selectedAgentNode;
                    LogUtils.log("tag : agentNode = ",selectedAgentNode);
                    return stub.terIssued(request);//划拨
                } else {
                    // An unknown task id returns null, which onResult reports as a failure.
                    return null;
                }
            }

            @Override
            public void onResult(Object result, int taskId) {//在这里刷新UI
                dismissProgress();
                // A null result, whether from the call or from an unknown task, shows "操作失败" and
                // leaves the lists and selectedSn unchanged.
                if (result == null) {
                    showToast("操作失败");
                    return;
                }
                if (taskId == taskAll || taskId == taskCanIssue) {
                    handleListResult(result, taskId);
                } else if (taskId == taskRecovery || taskId == taskIssue) {
                    AgentQueryProto.CommonResponse res = (AgentQueryProto.CommonResponse) result;
                    showToast(res.message);
                    // After an issue or recovery both lists are reloaded from page 1, since device
                    // states may have changed.
                    reloadLists();
                }
                // This runs only after a non-null recovery or issue result, so each of them needs
                // a fresh selection. A null result returns earlier and keeps selectedSn.
                if (taskId == taskRecovery || taskId == taskIssue) {
                    clearSelectedSn();  //清除 sn 号
                }
            }
        });
    }

    /**
     * Resets the selection and both page counters to 1 before loading, so each response replaces
     * its list instead of appending to it.
     */
    private void reloadLists() {
        canIssueAdapter.selectAll(false);
        updateSelectAllState(false);
        allPage = 1;
        canIssuePage = 1;
        loadData(taskAll);
        loadData(taskCanIssue);
    }

    private AgentQueryProto.AgentQueryRequest buildRequest(int taskId) {
        AgentQueryProto.AgentQueryRequest request = new AgentQueryProto.AgentQueryRequest();
        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        request.agentNode = UserInfo.getUserInfo2SP().getAgentNode();
        LogUtils.log("agentNode = "+UserInfo.getUserInfo2SP().getAgentNode());
        request.deviceSn = deviceSn;
        request.terminalNumber = terminalNumber;
        request.psamNumber = psamNumber;
        // A null status is sent as "". The "请选择" placeholder for type is also sent as "", while
        // the other filters go as they are, null included.
        request.deviceStatus = deviceStatus == null ? "" : deviceStatus;
        request.deviceType = "请选择".equals(deviceType) ? "" : deviceType;
        request.merchantName = merchantName;
        request.agentName = agentName;
        request.pageSize = pageSize;
        request.activityType = activityType;
        // listType "1" asks for all devices and "2" for issuable ones. Only the can-issue request
        // carries the SN range.
        if (taskId == taskAll) {
            request.page = allPage;
            request.listType = "1";
        } else if (taskId == taskCanIssue) {
            request.startSn = startSn;
            request.endSn = endSn;
            request.page = canIssuePage;
            request.listType = "2";
        }
        return request;
    }

    private void handleListResult(Object result, int taskId) {
        AgentQueryProto.DeviceListResponse res = (AgentQueryProto.DeviceListResponse) result;
        AgentQueryProto.CommonResponse commonResponse = res.commonResponse;
        // A status of "false" shows the server message and leaves the current list untouched.
        if ("false".equals(commonResponse.status)) {
            showToast(commonResponse.message);
            return;
        }
        AgentQueryProto.DeviceItem[] items = res.items;
        List<DeviceInfo> dataList = new ArrayList<>();
        // Copies each item field by field into a DeviceInfo for the adapter.
        for (int i = 0; i < items.length; i++) {
            DeviceInfo info = new DeviceInfo();
            info.setSN(items[i].sn);
            info.setPasm(items[i].psam);
            info.setTerminal(items[i].terminal);
            info.setState(items[i].state);
            info.setModel(items[i].model);
            info.setStartTime(items[i].startTime);
            info.setCreateTime(items[i].createTime);
            info.setAgentName(items[i].agentName);
            info.setAgentNo(items[i].agentNo);
            info.setMerchantNo(items[i].merchantNo);
            info.setMerchantName(items[i].merchantName);
            info.setCanIssue(items[i].canIssue);
            info.setCanRecycle(items[i].canRecycle);
            info.setActivityName(items[i].activityName);
            dataList.add(info);
        }
        if (taskId == taskAll) {
            allTotal = res.total;
            // A zero total shows a toast; the empty list is still set on page 1.
            if (allTotal == 0) showToast("机具数量为0");
            if (allPage == 1) {
                allAdapter.setDataList(dataList);
            } else {
                allAdapter.addDataList(dataList);
            }
        } else if (taskId == taskCanIssue) {
            canIssueTotal = res.total;
            if (canIssuePage == 1) {
                // A first can-issue page clears any checks before replacing the rows, since the
                // old checks belonged to the replaced rows.
                canIssueAdapter.selectAll(false);
                updateSelectAllState(false);
                canIssueAdapter.setDataList(dataList);
            } else {
                // The tick icon is compared against the row count after the new page is appended.
                canIssueAdapter.addDataList(dataList);
                // Example: 10 rows all checked, then 10 more appended, gives 10 checked against 20
                // rows, so select-all is cleared.
                if (canIssueAdapter.getCheckedMap().size() != canIssueAdapter.getCount()) {
                    // 没有全部选中
                    allSelected = false;
                    selectImage.setImageResource(R.drawable.icon_no_tick);
                } else {
                    // 全部选中了
                    selectImage.setImageResource(R.drawable.icon_tick);
                }
            }
        }
    }

    private void updateSelectAllState(boolean isSelect) {
        // When true, the count shown is the size of the adapter's checked map. When false, the
        // count text is set to 0 without reading the adapter.
        allSelected = isSelect;
        if (isSelect) { // 全选中了
            selectImage.setImageResource(R.drawable.icon_tick);
            int selectSize = canIssueAdapter.getCheckedMap().size();
            String count_tip = String.format("已选择%s个", selectSize);
            selectTipText.setText(count_tip);
        } else {
            selectImage.setImageResource(R.drawable.icon_no_tick);
            String count_tip = String.format("已选择%s个", 0);
            selectTipText.setText(count_tip);
        }
    }
}
