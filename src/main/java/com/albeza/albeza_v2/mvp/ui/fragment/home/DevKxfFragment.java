/*
 * Shows devices that can be issued as a paged list with pull-to-refresh and load-more, per-row
 * checkboxes and a select-all box, and runs two bulk actions on the selection: transfer to a
 * receiving agent and change of activity. Each list request goes buildQueryParams, then
 * listPresenter.onMapLoad, and comes back in showDevicesList, which fills devList and the adapter.
 * The selection lives in selectedSnMap and selectedDataMap, keyed by SN, and is copied into
 * SelectionCache by saveSelection and read back on request 102. Screens opened for a result report
 * back through onActivityResult by request code: 100 for the filter, 101 for the agent, 102 for
 * the selection and 107 for the activity. Row counts and refresh requests go out on AppBus.
 */
package com.albeza.albeza_v2.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.CommonLinerRecyclerView;
import com.albeza.albeza_v2.adapter.DevicesManageKxfAdapter;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.bean.DevCheckUpdateInfo;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.cache.SelectionCache;
import com.albeza.albeza_v2.presenter.devices.ActSubTypesPresenter;
import com.albeza.albeza_v2.presenter.devices.ActSubTypesView;
import com.albeza.albeza_v2.presenter.devices.DevCheckUpdatePresenter;
import com.albeza.albeza_v2.presenter.devices.DevCheckUpdateView;
import com.albeza.albeza_v2.presenter.devices.DevUpdatePresenter;
import com.albeza.albeza_v2.presenter.devices.DevUpdateView;
import com.albeza.albeza_v2.presenter.devices.DevicesManageListPresenter;
import com.albeza.albeza_v2.presenter.devices.DevicesManageListView;
import com.albeza.albeza_v2.presenter.devices.DevicesManagePresenter;
import com.albeza.albeza_v2.presenter.devices.DevicesManageView;
import com.albeza.albeza_v2.mvp.ui.act.CommonSelectViewActivity;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.mvp.ui.act.home.DeviceDetailAct;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2.view.RollTextView;
import com.albeza.albeza_v2.view.TextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.DevResetEvent;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.utils.ListUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可下发机具
 */
@RequiresPresenter(presenter = {DevicesManageListPresenter.class, DevicesManagePresenter.class, ActSubTypesPresenter.class
        , DevUpdatePresenter.class, DevCheckUpdatePresenter.class})
public class DevKxfFragment extends BaseFragment implements DevicesManageListView, DevicesManageView, ActSubTypesView
        , DevUpdateView, DevCheckUpdateView,
        DevicesManageKxfAdapter.KxfCheckListener, BaseRecyclerAdapter.OnItemClickListener<DevicesManageListInfo.DataBean> {

    @BindView(R.id.ll_tv_select_msg)
    LinearLayout ll_tv_select_msg;

    @BindView(R.id.tv_select_msg)
    RollTextView tv_select_msg;

    @BindView(R.id.tv_reset)
    TextView tv_reset;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.cb_dev_check)
    CheckBox cb_dev_check;

    @BindView(R.id.go_up)
    FloatingActionButton go_up;

    @BindView(R.id.tv_check_number)
    TextView tv_check_number;

    @BindView(R.id.btn_dev_xf)
    Button btn_dev_xf;

    @BindView(R.id.btn_update_act)
    Button btn_update_act;

    @BindPresenter
    DevicesManageListPresenter listPresenter;

    @BindPresenter
    DevicesManagePresenter xfPresenter;

    @BindPresenter
    ActSubTypesPresenter actGroupPresenter;

    @BindPresenter
    DevUpdatePresenter updateActivityPresenter;

    @BindPresenter
    DevCheckUpdatePresenter updateActPresenter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusView;

    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;

    // Rows currently loaded, in adapter order; updateItemSelection looks rows up here by adapter
    // position, so it must stay aligned with the adapter.
    private List<DevicesManageListInfo.DataBean> devList = new ArrayList<>();//列表集合
    private List<DevicesManageListInfo.DataBean> pendingList = new ArrayList<>();//列表集合
    private DevicesManageKxfAdapter devAdapter;//adapter
    private Map<String, Object> queryParams = new HashMap<>();//查询机具的参数
    // SN to SN for each picked row; its size guards the action buttons and drives the select-all
    // box.
    private Map<String, Object> selectedSnMap = new HashMap<>();//选择的sn
    // SN to row for each picked row; its keys become the comma-joined SN list sent to the server,
    // and its size is the shown count.
    private Map<String, DevicesManageListInfo.DataBean> selectedDataMap = new HashMap<>();//选择的数据
    private boolean selectAllChecked = false; // 是否选中了复选框
    // Also set to pageNo by saveSelection; in applySelectAll's uncheck branch a value of 0 removes
    // only the loaded rows' keys, while any other value clears the whole data map.
    private int selectMode = 0;     // 记录全选校验的模式，0-接口返回后的全选结果；-1-点击全选后等待接口返回
    private Map<String, Object> snapshotSnMap = new HashMap<>();//选择的sn快照

    private String snMin = "";//起始sn
    private String snMax = ""; //结束sn
    // Sent as is_all; "1" while the select-all box is checked, "0" otherwise.
    private String isAll = "0"; //是否全选
    private String activitySubType = ""; //活动类型
    private int pageNo = 1;
    private String pageSize = "10";
    // Page whose response came back empty, or -1 after any non-empty page; onLoadMore asks for
    // this page again instead of the next one, e.g. an empty page 3 sets 3 and the next load-more
    // requests page 3 again.
    private int lastPage = -1; //最后一次页码
    // True after a filter result (request 100) and false after refresh or load-more; an empty
    // response while true also clears the adapter.
    private boolean isFiltered = false;//是否使用了筛选功能

    private TextDialog receiverDialog;
    private TextView devCountText; //展示转移机具的数量

    private TextView receiverText; //接收代理商名称
    private String agentName; //接收代理商名称
    private String agentNo; //接收代理商编号
    private String agentNode;//接收代理商节点
    // Total count from the server, taken from a page-1 or select-all response; onCheck compares
    // the selection size against it.
    private int totalCount;

    private String tag = DevKxfFragment.class.getSimpleName();

    // Filled as parallel arrays by showActSubTypes, so index i of typeNos and typeNames is the
    // same activity.
    private String[] typeNames = {};//新活动列表
    private String[] typeNos;//新活动列表
    // groupId and encryptData come from showDeviceUpdateCheck and are passed on to onStringShow
    // and onPairVerify.
    private String groupId = "";
    private String encryptData = "";
    private TextDialog updateActDialog; //更新新活动弹框
    private TextView updateActCountText; //列表数量
    private TextView updateActText; //新活动名称
    private TextView errorTipsText; //错误提示

    public static DevKxfFragment newInstance() {
        DevKxfFragment devManageFragment = new DevKxfFragment();
        return devManageFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dev_manage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears any selection left in SelectionCache before this list loads.
        SelectionCache.getInstance(context, "").resetCache();
        SelectionCache.getInstance(context, "").removeCache();
    }

    @Override
    protected void initData() {
        ll_bottom.setVisibility(View.VISIBLE);
        btn_update_act.setVisibility(View.VISIBLE); //修改新活动入口
        btn_dev_xf.setVisibility(View.VISIBLE); //可下发按钮
        tv_select_msg.setText("已根据筛选条件展示列表内容");
        // Empty-state layout shown by showDevicesList when page 1 returns no rows.
        statusView = StatusView.initStatusView(listView, "暂无机具信息");
        //设置上拉、下拉监听和加载样式
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and is_all follows the header box, so a refresh
                // while select-all is on reloads in select-all mode and showDevicesList reapplies
                // the selection.
                pageNo = 1;
                pageSize = "10";
                if (cb_dev_check.isChecked()) {
                    isAll = "1";
                } else {
                    isAll = "0";
                }
                isFiltered = false;
                buildQueryParams();
                listPresenter.onMapLoad(getActivity(), queryParams);
                // The indicator closes after a fixed 1000 ms, whether or not the response has
                // arrived.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                // Normal case moves to the next page; after an empty page the same page is asked
                // for again.
                if (lastPage == -1) {
                    pageNo++;
                } else {
                    pageNo = lastPage;
                }
                pageSize = "10";
                isFiltered = false;
                buildQueryParams();
                listPresenter.onMapLoad(getActivity(), queryParams);
                refreshLayout.finishLoadMore(1000);
            }
        });
        // First load runs with the default fields: page 1, size 10, no SN range, is_all "0".
        buildQueryParams();//加载机具的参数
        listPresenter.onMapLoad(getActivity(), queryParams);//加载列表数据
        devAdapter = new DevicesManageKxfAdapter(context, this);
        listView.setAdapter(devAdapter);
        // The adapter reports both row taps and checkbox taps back here, since the fragment is
        // passed as its check listener.
        devAdapter.setOnItemClickListener(this);
        initListListeners();
    }

    @Override
    public void onItemLongClick(View view, DevicesManageListInfo.DataBean item, int position) {

    }

    /**
     * 更新新活动，回调
     */
    @Override
    public void showUpdateSuccess(String result) {
        // showError is used to display the server's message, not only errors.
        showError(result);
        if (updateActDialog != null) {
            updateActDialog.dismiss();
        }
        if (errorTipsText != null) {
            errorTipsText.setVisibility(View.GONE);
        }
        // Receiver agent is forgotten, so the next transfer needs a new pick.
        agentName = "";
        agentNo = "";
        agentNode = "";
        refreshLayout.autoRefresh(); //请求接口刷新数据
        tv_check_number.setText("(已选0台)");
        cb_dev_check.setChecked(false);
        // Selection is dropped in memory and in SelectionCache, so the refreshed list starts with
        // nothing picked.
        selectedSnMap.clear();
        selectedDataMap.clear();
        SelectionCache.getInstance(context, "").resetCache();
        SelectionCache.getInstance(context, "").removeCache();
        refreshLayout.autoRefresh(); //请求接口刷新数据
        // Posts "all_refresh" so the other device lists reload too.
        postRefreshEvent(); //统一设备列表刷新
    }

    /**
     * 更新新活动错误，回调
     */
    @Override
    public void showUpdateError(String result) {
        // The message appears inside the activity dialog, which stays open for another try.
        if (errorTipsText != null) {
            errorTipsText.setVisibility(View.VISIBLE);
            errorTipsText.setText(result);
        }
    }

    /**
     * 列表条目点击
     */
    @Override
    public void onItemClick(View view, DevicesManageListInfo.DataBean bean, int pos) {

        arguments = new Bundle();
        // The whole row is passed serialized under "device_detail".
        arguments.putSerializable("device_detail", bean);
        openActivityWithBundle(DeviceDetailAct.class, arguments);
    }

    /**
     * 列表选择框点击
     */
    @Override
    public void onCheck(CheckBox button, DevicesManageListInfo.DataBean bean, int pos) {
        // pos indexes devList; both branches update the row, the two maps and the count text.
        if (button.isChecked()) {
            updateItemSelection(pos, true);//设置选中状态并更新选中数量及列表
        } else {
            updateItemSelection(pos, false);//设置选中状态并更新选中数量及列表
        }
        // The header box is checked only when the selection size equals totalCount, e.g. 25 picked
        // of a total of 25; any other size unchecks it.
        if (selectedSnMap.size() == totalCount) {
            cb_dev_check.setChecked(true);
        } else {
            cb_dev_check.setChecked(false);
        }
    }

    /**
     * 可下发，回调
     */
    @Override
    public void showTransferResult(DevicesManageInfo response) {
        // Transfers are requested only from this dialog's confirm button, so the dialog exists by
        // the time this result arrives.
        receiverDialog.dismiss();
        showError(response.getMessage());
        agentName = "";
        agentNo = "";
        agentNode = "";
        refreshLayout.autoRefresh(); //请求接口刷新数据
        tv_check_number.setText("(已选0台)");
        cb_dev_check.setChecked(false);
        selectedSnMap.clear();
        selectedDataMap.clear();
        SelectionCache.getInstance(context, "").resetCache();
        SelectionCache.getInstance(context, "").removeCache();
        refreshLayout.autoRefresh(); //请求接口刷新数据
        postRefreshEvent(); //统一设备列表刷新
    }

    /**
     * 新活动枚举，回调
     */
    @Override
    public void showActSubTypes(List<ActSubTypesInfo.DataBean> list) {
        // With no activities returned, no picker opens.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        typeNos = new String[list.size()];
        typeNames = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ActSubTypesInfo.DataBean data = list.get(i);
            typeNos[i] = data.getActivity_type_no();
            typeNames[i] = data.getActivity_type_name();
        }
        arguments = new Bundle();
        arguments.putStringArray("select_key", typeNos);
        arguments.putStringArray("select_key_value", typeNames);
        // Request 107; onActivityResult stores the picked code in activitySubType and shows its
        // name.
        openActivityForResultWithBundle(CommonSelectViewActivity.class, arguments, 107);
    }

    private void showReceiverDialog(final int devCount) {
        // Built once and reused; the view listener is set again before every show.
        if (receiverDialog == null) {
            receiverDialog = TextDialog.create(context).setCustomLayout(R.layout.popup_receive_agent);
        }
        receiverDialog.setViewListener(view -> initReceiverDialog(view));
        receiverDialog.show();
        //弹窗显示后，更新信息
        if (receiverDialog != null) {
            // devCountText and receiverText are assigned only in initReceiverDialog, which runs
            // through the view listener.
            devCountText.setText("" + devCount);
            // Label reset each time the dialog opens, even if an agent was picked before.
            receiverText.setText("请选择接收代理商");
            receiverText.setTextColor(getResources().getColor(R.color.gray_text_color_646464));
        }
    }

    private void initReceiverDialog(View view) {
        devCountText = view.findViewById(R.id.tv_dev_count);
        receiverText = view.findViewById(R.id.tv_receiver);
        final TextView confirm = view.findViewById(R.id.confirm);
        final TextView cancel = view.findViewById(R.id.cancel);

        receiverText.setOnClickListener(view1 -> openReceiverAgentList(view1));
        confirm.setOnClickListener(view1 -> confirmReceiver(view1));
        cancel.setOnClickListener(view1 -> hideReceiverDialog(view1));
    }

    private void showUpdateActDialog(final int devCount) {
        // Built once; its view listener binds updateActCountText, updateActText and errorTipsText.
        if (updateActDialog == null) {
            updateActDialog = TextDialog.create(context).setCustomLayout(R.layout.dialog_update_activity)
                    .setViewListener(view -> initUpdateActDialog(view));
        }
        // Avoids calling show on a dialog that is already showing when another check result
        // arrives.
        if (!updateActDialog.isShowing()) {
            updateActDialog.show();
        }
        //弹窗显示后，更新信息
        if (updateActDialog != null) {
            updateActCountText.setText("" + devCount);
            updateActText.setText("");
            // Hides any error left from an earlier failed attempt.
            errorTipsText.setVisibility(View.GONE);
        }
    }

    private void initUpdateActDialog(View view) {
        updateActCountText = view.findViewById(R.id.tv_updateAct_count);
        updateActText = view.findViewById(R.id.tv_updateAct);
        errorTipsText = view.findViewById(R.id.tv_errorTips);
        final TextView confirm = view.findViewById(R.id.confirm);
        final TextView cancel = view.findViewById(R.id.cancel);
        updateActText.setOnClickListener(view1 -> showActGroupSelect(view1));
        confirm.setOnClickListener(view1 -> onUpdateActConfirm(view1));
        cancel.setOnClickListener(view1 -> dismissUpdateActDialog(view1));
    }

    private void onUpdateActConfirm(View view) {
        // activitySubType is shared with the list filter: request 107 sets it here, but a filter
        // result (100) also sets it and buildQueryParams sends it as hlf_active.
        if (TextUtils.isEmpty(activitySubType)) {
            showError("请选择需要更改活动的机具");
            return;
        }
        // encryptData comes from the latest showDeviceUpdateCheck response.
        updateActivityPresenter.onPairVerify(getActivity(), activitySubType, encryptData);
    }

    private void dismissUpdateActDialog(View view) {
        updateActDialog.dismiss();
    }

    private void showActGroupSelect(View view) {
        // The list comes back in showActSubTypes, which opens the picker.
        actGroupPresenter.onStringShow(getActivity(), groupId);
    }

    private void hideReceiverDialog(View view) {
        receiverDialog.dismiss();
    }

    private void openReceiverAgentList(View view) {
        arguments = new Bundle();
        // Request 101; onActivityResult fills agentName, agentNo and agentNode.
        arguments.putString("intent_flag", "k_x_f");
        openActivityForResultWithBundle(ListAgentInfoAct.class, arguments, 101);
    }

    private void confirmReceiver(View view) {
        // Both the number and the node are required, and both come from the 101 result.
        if (TextUtils.isEmpty(agentNo) || TextUtils.isEmpty(agentNode)) {
            showError("请选择接收代理商");
            return;
        }
        // SNs are taken from selectedDataMap's keys, comma-joined.
        xfPresenter.onQuadStrings(getActivity(), agentNo, agentNode, "1", joinSelectedSns());
    }

    @OnClick({R.id.tv_check_number, R.id.tv_check_right_arrow, R.id.cb_dev_check, R.id.tv_reset, R.id.btn_update_act, R.id.btn_dev_xf})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_dev_check:
                // Records the box state at click time for syncCheckBoxState and saveSelection.
                selectAllChecked = cb_dev_check.isChecked();
                // Checking does not mark rows at once: it requests page 1 with is_all "1" and
                // marks selectMode -1; showDevicesList then sees the box checked and calls
                // applySelectAll on the rows returned.
                if(cb_dev_check.isChecked()) {
                	pendingList.clear();
                	selectMode = -1;
                	pageNo = 1;
                	isAll = "1";
                    buildQueryParams();
                    showLoading();
                    listPresenter.onMapLoad(getActivity(), queryParams);//加载列表数据
                }else{
                	// Unchecking takes effect immediately on the loaded rows.
                	applySelectAll();
                }

                break;
            case R.id.tv_reset:
                // Hides the filter banner, reloads without an SN range and posts
                // DevResetEvent("1").
                ll_tv_select_msg.setVisibility(View.GONE);
                resetQuery();//恢复默认查询条件
                AppBus.getInstance().post(new DevResetEvent("1")); //重置
                break;
            case R.id.tv_check_number:
            case R.id.tv_check_right_arrow:
                if (selectedDataMap.size() > 0) {
                    showLoading();
                    // Selections above 200 are saved after a 1000 ms delay with the loading view
                    // shown; smaller ones are saved at once.
                    if (selectedDataMap.size() > 200) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                saveSelection();
                                hideLoading();
                            }
                        }, 1000);
                    } else {
                        saveSelection();
                        hideLoading();
                    }
                } else {
                    showError("请选择下发机具");
                }
                com.albeza.albeza_v2.util.LogUtils.log("选择map" + selectedDataMap.size());
                break;
            case R.id.btn_dev_xf:
                // Transfer needs at least one picked SN.
                if (selectedSnMap.size() == 0) {
                    showError("请选择需要下发的机具");
                    return;
                }
                showReceiverDialog(selectedSnMap.size());
                break;
            case R.id.btn_update_act:
                if (selectedSnMap.size() == 0) {
                    showError("请选择需要更改活动的机具");
                    return;
                }
                // With the header box checked the server is told "all" with an empty SN list;
                // otherwise "snList" with the joined SNs. The answer arrives in
                // showDeviceUpdateCheck.
                updateActPresenter.onPairSelect(getActivity(), cb_dev_check.isChecked() ? "all" : "snList", cb_dev_check.isChecked() ? "" : joinSelectedSns());
                break;
        }
    }

    @Override
    public void showDeviceUpdateCheck(DevCheckUpdateInfo.DataBean result) {
        // A null response opens no dialog.
        if (result == null) {
            return;
        }
        // Stored for the activity picker and the final confirm call.
        groupId = result.getGroup_id();
        encryptData = result.getEncryptData();
        showUpdateActDialog(selectedSnMap.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result without data, including a cancelled screen, is ignored for every request
        // code.
        if (data == null) return;
        switch (requestCode) {
            case 101:
                // The receiver label shows the agent name, falling back to the agent number when
                // the name is empty.
                agentName = data.getStringExtra("agentName");
                agentNo = data.getStringExtra("agentNo");
                agentNode = data.getStringExtra("agentNode");
                if (!TextUtils.isEmpty(agentName)) {
                    receiverText.setText(agentName);
                } else {
                    receiverText.setText(agentNo);
                }
                receiverText.setTextColor(getResources().getColor(R.color.gray_text_color_646464));
                break;

            case 100:
                go_up.setVisibility(View.GONE);
                // Filter result: sets the SN range and activity, restarts at page 1 and marks the
                // list as filtered.
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                activitySubType = data.getStringExtra("hlf_subType");
                pageNo = 1;
                isFiltered = true;
                buildQueryParams();
                ll_tv_select_msg.setVisibility(View.VISIBLE);
                listPresenter.onMapLoad(getActivity(), queryParams);//加载列表数据
                break;
            case 102:
                // Both maps are replaced with what SelectionCache holds.
                selectedSnMap.clear();
                selectedSnMap.putAll(SelectionCache.getInstance(context, "").getSnMap(0, ""));
                selectedDataMap.clear();
                selectedDataMap.putAll(SelectionCache.getInstance(context, "").getDataMap(0, ""));
                tv_check_number.setText("(已选" + selectedDataMap.size() + "台)");
                // Loaded rows missing from the restored selection are unchecked and the header box
                // cleared; rows still in it keep their current state.
                for (DevicesManageListInfo.DataBean entity : devAdapter.getData()) {
                    if (selectedDataMap.isEmpty() || selectedDataMap.get(entity.getSN()) == null) {
                        entity.setClickSelection(false);
                        devAdapter.notifyDataSetChanged();
                        cb_dev_check.setChecked(false);
                    }
                }
                break;
            case 107:
                // sys_Value is the activity code sent to the server; sys_Name is only the label.
                activitySubType = data.getStringExtra("sys_Value");
                updateActText.setText(data.getStringExtra("sys_Name"));

                break;

        }
    }

    @com.squareup.otto.Subscribe
    public void onRefreshEvent(EventData eventData) {
        if (eventData == null) {
            return;
        }
        // Any non-empty "kxf_refresh" value triggers a refresh; the value must be a CharSequence
        // for this cast.
        CharSequence refreshAll = (CharSequence) eventData.getDataMap().get("kxf_refresh");
        if (!TextUtils.isEmpty(refreshAll)) {//刷新列表
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Selection is cleared in memory and in SelectionCache when the fragment goes away.
        selectedSnMap.clear();
        selectedDataMap.clear();
        SelectionCache.getInstance(context, "").resetCache();
        SelectionCache.getInstance(context, "").removeCache();
    }

    //选框状态同步
    private void syncCheckBoxState() {
        // An empty selection always unchecks the header box; in both selectMode branches it is
        // checked only when selectAllChecked is true and snapshotSnMap and selectedSnMap have the
        // same size.
        if (selectedDataMap.size() == 0) {
            if (cb_dev_check != null) {
                cb_dev_check.setChecked(false);
            }
        } else {
            if (selectMode == -1) {
                if (selectAllChecked) {
                    if (snapshotSnMap.size() == selectedSnMap.size()) {
                        if (cb_dev_check != null) {
                            cb_dev_check.setChecked(true);
                        }
                    } else {
                        if (cb_dev_check != null) {
                            cb_dev_check.setChecked(false);
                        }
                    }
                } else {
                    if (cb_dev_check != null) {
                        cb_dev_check.setChecked(false);
                    }
                }
            } else {
                if (snapshotSnMap.size() == selectedSnMap.size() && selectAllChecked) {
                    if (cb_dev_check != null) {
                        cb_dev_check.setChecked(true);
                    }
                } else {
                    if (cb_dev_check != null) {
                        cb_dev_check.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * 恢复默认查询条件，重置
     */
    public void resetQuery() {
        // Clears only the SN range and page; activitySubType and isAll keep their values.
        snMin = "";
        snMax = "";
        pageNo = 1;
        buildQueryParams();
        go_up.setVisibility(View.GONE);
        listPresenter.onMapLoad(getActivity(), queryParams);
    }

    @Override
    public void showDevicesList(String tags, List<DevicesManageListInfo.DataBean> list, int count) {
        // Empty response: loading stops, the header box is unchecked and this page is remembered
        // in lastPage.
        if (list == null || list.isEmpty()) {
            hideLoading();
            cb_dev_check.setChecked(false);
            lastPage = pageNo;
            if (isFiltered) {
                devAdapter.clear();
            }
            // Empty first page means no rows at all: a count of 0 is posted and the empty layout
            // shown; an empty later page keeps the rows already loaded.
            if (pageNo == 1) {
                postCountEvent(0);
                totalCount = 0;
                statusView.showEmptyLayout();
                return;
            } else {
                statusView.showSuccessLayout();
            }
        } else {
            statusView.showSuccessLayout();
            lastPage = -1;
            // With select-all on, the response replaces devList and every row is selected; pageNo
            // returns to 1, so the next load-more asks for page 2.
            if (cb_dev_check.isChecked()) {
                devList.clear();
                devList.addAll(list);
                selectMode = 0;
                pageNo = 1;
                postCountEvent(count);
                totalCount = count;
                applySelectAll();
            } else {
                // A plain page-1 load also drops the current selection, so a refresh clears
                // earlier picks.
                if (pageNo == 1) {
                    devAdapter.clear();
                    devList.clear();
                    selectedSnMap.clear();
                    selectedDataMap.clear();
                    devList.addAll(list);
                    devAdapter.setItems(devList);
                    // Setting the adapter again redraws the list from the new first page.
                    listView.setAdapter(devAdapter);
                    postCountEvent(count);
                    totalCount = count;
                } else {
                    // Later pages append to devList and the adapter alike, keeping positions
                    // aligned.
                    devList.addAll(list);
                    devAdapter.addAll(list);
                }
            }
        }
    }

    private void buildQueryParams() {
        // Rebuilt from the fields on every call, so fields must be set before calling it, e.g.
        // pageNo 3 is sent as "3".
        queryParams.clear();
        queryParams.put("select_type", "1");// 查询的类别
        queryParams.put("sn_min", snMin);
        queryParams.put("sn_max", snMax);
        queryParams.put("pageNo", "" + pageNo);
        queryParams.put("pageSize", pageSize);
        queryParams.put("is_all", isAll);//是否选择全部
        queryParams.put("hlf_active", activitySubType);//活动编码
    }

    private void initListListeners() {
        go_up.setOnClickListener(v -> scrollToTop(v));
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The back-to-top button shows whenever the first visible row is not row 0,
                // checked on each scroll state change.
                int firstVisibleItemPosition = ((LinearLayoutManager) listView.getLayoutManager()).findFirstVisibleItemPosition();
                go_up.setVisibility(firstVisibleItemPosition == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void scrollToTop(View v) {
        listView.scrollToPosition(0);
    }

    private void saveSelection() {
        // Cache is emptied first, so it holds only the current selection.
        SelectionCache.getInstance(context, "").removeCache();
        SelectionCache.getInstance(context, "").resetCache();
        selectAllChecked = cb_dev_check.isChecked();
        // Any non-zero selectMode makes a later uncheck in applySelectAll clear the whole data
        // map.
        selectMode = pageNo;
        //sn
        if (selectedSnMap.size() > 0) {
            snapshotSnMap = selectedSnMap;
            // The data map is saved only if saving the SN map returns true; otherwise an error is
            // shown.
            if (SelectionCache.getInstance(context, "").saveSnMap(selectedSnMap)) {
                if (selectedDataMap.size() > 0) {
                    SelectionCache.getInstance(context, "").saveDataMap(selectedDataMap);
                }
            } else {
                showError("网络异常请重试");
            }

        } else {
            if (selectedDataMap.size() > 0) {
                SelectionCache.getInstance(context, "").saveDataMap(selectedDataMap);
            }
        }

    }

    /**
     * 全选操作
     */
    private void applySelectAll() {
        // Acts on whatever rows are in devList; with select-all these are the rows from the is_all
        // "1" response.
        showLoading();
        if (cb_dev_check.isChecked()) {
            for (DevicesManageListInfo.DataBean data : devList) {
                data.setClickSelection(true);
                selectedSnMap.put(data.getSN(), data.getSN());
                selectedDataMap.put(data.getSN(), data);//数据保存
            }
            listView.smoothScrollToPosition(0);
            // Shows totalCount from the server rather than the map size.
            tv_check_number.setText("(已选" + totalCount + "台)");
        } else {
            //取消全选操作
            selectedSnMap.clear();
            // selectMode 0 removes only the loaded rows from the data map; other modes clear it
            // entirely.
            if (selectMode == 0) {
                for (DevicesManageListInfo.DataBean data : devList) {
                    selectedDataMap.remove(data.getSN());
                }
            } else {
                selectedDataMap.clear();
            }
            for (DevicesManageListInfo.DataBean data : devList) {
                data.setClickSelection(false);
            }
            tv_check_number.setText("(已选0台)");
        }
        hideLoading();
        // Pushes the changed selection flags back into the adapter before redrawing.
        devAdapter.setItems(devList);
        devAdapter.notifyDataSetChanged();
    }

    /**
     * sn的复选框选择，选择状态设置
     */
    private void updateItemSelection(int pos, boolean state) {
        // pos must be a valid devList index; the count text comes from selectedDataMap's size.
        String key = devList.get(pos).getSN();
        DevicesManageListInfo.DataBean beanO = devList.get(pos);
        if (state) {
            beanO.setClickSelection(true);
            selectedSnMap.put(key, key);
            selectedDataMap.put(key, beanO);
        } else {
            beanO.setClickSelection(false);
            selectedSnMap.remove(key);
            selectedDataMap.remove(key);
        }
        tv_check_number.setText("(已选" + selectedDataMap.size() + "台)");
        devAdapter.setItems(devList);
    }

    private void postCountEvent(int count) {
        EventData ed = new EventData();
        Map<String, String> dataMap = new HashMap<>();
        // Count is sent as a string under "count_kxf".
        dataMap.put("count_kxf", "" + count);
        ed.setDataMap(dataMap);
        AppBus.getInstance().post(ed);
    }

    private String joinSelectedSns() {
        // Order follows HashMap iteration, so SN order is not fixed; keys A and B give "A,B" or
        // "B,A", and an empty selection gives "".
        StringBuffer sb = new StringBuffer();
        for (String s : selectedDataMap.keySet()) {
            if (sb.length() == 0) {
                sb.append(s);
            } else {
                sb.append(",").append(s);
            }
        }
        return sb.toString();
    }

    private void syncSelectAllCheckBox(boolean isCheck) {
        if (isCheck) {
            // Compares against the loaded rows, not totalCount.
            if (selectedSnMap.size() == devList.size()) {
                cb_dev_check.setChecked(true);
            } else {
                cb_dev_check.setChecked(false);
            }
        } else {
            cb_dev_check.setChecked(false);
        }
    }

    private void postRefreshEvent() {
        EventData ed = new EventData();
        Map<String, String> dataMap = new HashMap<>();
        // Receivers look for "all_refresh" with the value "true".
        dataMap.put("all_refresh", "true");
        ed.setDataMap(dataMap);
        AppBus.getInstance().post(ed);
    }
}
