/*
 * Shows a paged, filterable list of an agent's devices and lets the user switch into a check mode
 * to pick devices for recovery, or unbind a single device after a confirm dialog. Filter and
 * paging state are kept in fields, and buildQueryParams copies them into queryParams before every
 * load through the list presenter's onMapLoad. Results return in showDevicesList, which replaces
 * or extends the shared devices list and turns the bottom bar and the adapter's check mode on or
 * off. Selected devices are held in two maps keyed by SN and mirrored into SelectionCache, which
 * is cleared on creation, on refresh, after recovery and on destroy. Counts, recovery-mode flags
 * and refresh requests are posted on the AppBus event bus.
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
import com.albeza.albeza_v2.adapter.DevicesManageAllAdapter;
import com.albeza.albeza_v2.adapter.RecoveryResultAdapter;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.cache.SelectionCache;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.presenter.devices.DevicesManageListPresenter;
import com.albeza.albeza_v2.presenter.devices.DevicesManageListView;
import com.albeza.albeza_v2.presenter.devices.DevicesManagePresenter;
import com.albeza.albeza_v2.presenter.devices.DevicesManageView;
import com.albeza.albeza_v2.presenter.devices.DevicesUnbindPresenter;
import com.albeza.albeza_v2.presenter.devices.DevicesUnbindView;
import com.albeza.albeza_v2.mvp.ui.act.home.DeviceDetailAct;
import com.albeza.albeza_v2.mvp.ui.view.StatusView;
import com.albeza.albeza_v2.view.RollTextView;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.DevRecoveryEvent;
import com.albeza.rxhttp.base.view._tab.listener.DevResetEvent;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.utils.ListUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Three presenters are declared here: list loading, unbind, and recovery submission. The fragment
 * implements the view callback of each, plus the adapter's unbind, check and item-click listeners.
 */
@RequiresPresenter(presenter = {DevicesManageListPresenter.class, DevicesUnbindPresenter.class, DevicesManagePresenter.class})
public class DevAllFragment extends BaseFragment implements
        DevicesManageListView, DevicesUnbindView, DevicesManageView,
        DevicesManageAllAdapter.UnbindListener, DevicesManageAllAdapter.AllCheckListener,
        BaseRecyclerAdapter.OnItemClickListener<DevicesManageListInfo.DataBean> {

    // Used for every list load; its results are handled in showDevicesList.
    @BindPresenter
    DevicesManageListPresenter listPresenter;
    // Called from the unbind confirm dialog with the chosen SN.
    @BindPresenter
    DevicesUnbindPresenter unbindPresenter;
    // Receives the comma-joined SNs from the recovery button; its result is handled in
    // showTransferResult.
    @BindPresenter
    DevicesManagePresenter recoveryPresenter;

    // Total reported by the server for the current query. It is set when page 1 loads or
    // select-all runs, and reset to 0 on an empty first page. onCheck compares it with
    // selectedSnMap's size to decide the select-all box state.
    private int totalCount;

    // The dialog and the views below are built on the first recovery result and then reused; the
    // view fields are only assigned inside the dialog's view listener.
    private SpannedTextDialog recoveryResultDialog;
    private TextView successCountView;
    private TextView failCountView;
    private CommonLinerRecyclerView resultListView;
    private Button knowButton;
    private RecoveryResultAdapter resultAdapter;

    // Switches the list area between the empty layout and the content layout.
    private me.bakumon.statuslayoutmanager.library.StatusLayoutManager statusView;
    @BindView(R.id.listview)
    CommonLinerRecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_dev_check)
    CheckBox cb_dev_check;
    @BindView(R.id.tv_check_number)
    TextView tv_check_number;

    private DevicesManageAllAdapter deviceAdapter;
    // Every loaded page in order. setItemChecked indexes it with adapter positions, so it must
    // stay aligned with the adapter's rows.
    private List<DevicesManageListInfo.DataBean> devices = new ArrayList<>();
    @BindView(R.id.go_up)
    FloatingActionButton go_up;

    // Rebuilt from scratch by buildQueryParams; this same map instance is passed to the presenter.
    private Map<String, Object> queryParams = new HashMap<>();
    // SN to SN. It is kept in step with selectedDevices, and its size drives the select-all check
    // in onCheck.
    private Map<String, Object> selectedSnMap = new HashMap<>();
    // SN to device bean. Its keys form the recovery request, and its size is shown in the
    // selected-count label.
    private Map<String, DevicesManageListInfo.DataBean> selectedDevices = new HashMap<>();
    private String terminalId = "";
    // Sent as select_type. "3" is set by enterRecoveryMode and shows the bottom bar and check
    // boxes; "2" is the plain list.
    private String selectType = "2";
    private String titleType = "1";
    private String psamNo = "";
    private String openStatus = "";
    private String mernameNo = "";
    private String agentNameNo = "";
    private String snMin = "";
    private String snMax = "";
    private String activityTypeNo = "";
    // "1" while the select-all box is checked at refresh time or when it is ticked, otherwise "0";
    // resetFilters sets it to "".
    private String isAll = "0";
    private String pageSize = "10";
    // 1-based page number, sent as a string in queryParams.
    private int pageNo = 1;
    private String lowerStatus = "1";
    private String hlfActive = "";
    // 页码无数据时记录该页码，-1 表示上次加载有数据
    private int pendingPageIncrement = -1;
    // True after a filter screen returns. An empty first page in type "3" then stays in check mode
    // instead of falling back, and the adapter is cleared on an empty first page.
    private boolean fromFilterResult = false;
    // Set when a recovery result arrives. If the next empty type-"3" first page falls back to type
    // "2", a reload is issued only while this is true, and then it is cleared.
    private boolean resultShown = false;

    @BindView(R.id.tv_select_msg)
    RollTextView tv_select_msg;
    @BindView(R.id.ll_tv_select_msg)
    LinearLayout ll_tv_select_msg;
    @BindView(R.id.btn_recovery)
    Button btn_recovery;
    @BindView(R.id.btn_cancle)
    Button btn_cancle;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.ll_recovery)
    LinearLayout ll_recovery;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    // On the first call the dialog is built with a custom layout, and its views and adapter are
    // bound inside the view listener. Every call then writes the counts and rows into those views,
    // so later results reuse the same dialog. Tapping a row copies its SN to the clipboard.
    private void showRecoveryResult(int success_count, int fail_count, List<DevicesManageInfo.DataBean.SnArrayBean> sn_array) {
        if (recoveryResultDialog == null) {
            recoveryResultDialog = SpannedTextDialog.create(context);
            recoveryResultDialog.setCustomLayout(R.layout.dialog_recovery_result).setViewListener(v -> {
                successCountView = v.findViewById(R.id.tv_success_count);
                failCountView = v.findViewById(R.id.tv_fail_count);
                resultListView = v.findViewById(R.id.listview);
                successCountView.setText("" + success_count);
                failCountView.setText("" + fail_count);
                 resultAdapter = new RecoveryResultAdapter(context);
                 resultListView.setAdapter(resultAdapter);
                 resultAdapter.setItems(sn_array);
                 resultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<DevicesManageInfo.DataBean.SnArrayBean>() {
                     @Override
                     public void onItemClick(View view, DevicesManageInfo.DataBean.SnArrayBean data, int position) {
                         com.albeza.albeza_v2.util.StringUtils.copyToClipboard(getContext(), data.getSn());
                         showError("已复制");
                     }

                     @Override
                     public void onItemLongClick(View view, DevicesManageInfo.DataBean.SnArrayBean data, int position) {

                     }
                 });
                knowButton = v.findViewById(R.id.btn_iKnow);
                // Closing the dialog also triggers a pull-to-refresh; see dismissResultDialog.
                knowButton.setOnClickListener(this::dismissResultDialog);
            }).show();
        }

        // The values set inside the view listener apply only when the dialog is first built; later
        // calls get their counts and rows here.
        successCountView.setText("" + success_count);
        failCountView.setText("" + fail_count);
        resultAdapter.setItems(sn_array);

        // The first call has already shown the dialog, so it is shown again only when it has been
        // dismissed.
        if (!recoveryResultDialog.isShowing()) {
            recoveryResultDialog.show();
        }
    }

    private SpannedTextDialog unbindDialog;

    // The dialog is created once, but its listener is replaced on every call, so the positive
    // button always uses the SN just passed in rather than the first one.
    private void showUnbindConfirm(final String sn) {
        if (unbindDialog == null) {
            unbindDialog = SpannedTextDialog.create(context);
            unbindDialog.setPositiveText("确定");
            unbindDialog.setContent("您正在进行解绑操作，解绑成功后的机具可被重新分配，是否继续操作？");
        }
        unbindDialog.setListener(new SpannedTextDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View v) throws Exception {
                unbindPresenter.onStringHide(getActivity(), sn);
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });
        unbindDialog.show();
    }

    // Both values are read back in initData, with defaults when they are absent.
    public static DevAllFragment newInstance(String hlf_active, String agent_no) {
        Bundle bundle = new Bundle();
        bundle.putString("hlf_active", hlf_active);
        bundle.putString("agentname_no", agent_no);
        DevAllFragment fragment = new DevAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // getString falls back to the logged-in user's agent number only when the argument is
        // missing or null.
        hlfActive = arguments.getString("hlf_active", "");
        agentNameNo = arguments.getString("agentname_no", UserInfo.getUserInfo2SP().getAgentNo());
        // The filter notice shows when the fragment opens with an hlf_active value or with an
        // agent number other than the user's own.
        if (!TextUtils.isEmpty(hlfActive) || !TextUtils.equals(agentNameNo, UserInfo.getUserInfo2SP().getAgentNo())) {
            ll_tv_select_msg.setVisibility(View.VISIBLE);
        }
        ll_recovery.setVisibility(View.VISIBLE);
        tv_select_msg.setText("已根据筛选条件展示列表内容");
        // Must be set up before any result arrives, because showDevicesList calls it on every
        // response.
        statusView = StatusView.initStatusView(listView, "暂无机具信息");

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // onRefresh restarts at page 1. It copies the select-all box into isAll for this request,
        // then unchecks the box and clears all selections and the cache, so no selection survives
        // a refresh.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 重置页码为第一页并加载数据
                pageNo = 1;
                if (cb_dev_check.isChecked()) {
                    isAll = "1";
                } else {
                    isAll = "0";
                }
                cb_dev_check.setChecked(false);
                tv_check_number.setText("(已选0台)");
                selectedSnMap.clear();
                selectedDevices.clear();
                SelectionCache.getInstance(context, "").clear();
                SelectionCache.getInstance(context, "").reset();
                buildQueryParams();
                showLoading();
                listPresenter.onMapLoad(getActivity(), queryParams);
                // Ends the refresh animation after one second whatever the response.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 上一页有数据时页码加一
                if (pendingPageIncrement == -1) {
                    // For example, if page 3 returned nothing, pendingPageIncrement is 3, so the
                    // next load-more asks for page 3 again instead of 4; once a page has rows it
                    // is back to -1 and paging moves forward.
                    pageNo++;
                } else {
                    // 否则为重试，将页码恢复
                    pageNo = pendingPageIncrement;
                }
                // 加载下一页数据
                buildQueryParams();
                showLoading();
                listPresenter.onMapLoad(getActivity(), queryParams);
                // Ends the load-more animation after one second; the rows arrive later through
                // showDevicesList.
                refreshLayout.finishLoadMore(1000);

            }
        });
        // 加载列表
        buildQueryParams();
        listPresenter.onMapLoad(getActivity(), queryParams);

        // This fragment is passed as both the unbind listener and the check listener.
        deviceAdapter = new DevicesManageAllAdapter(context, DevAllFragment.this, DevAllFragment.this);
        listView.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(this);
        initListeners();
    }

    /**
     * 根据子类布局文件的ID，来实例化该fragment的布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dev_manage;
    }

    @Override
    public void onItemClick(View view, DevicesManageListInfo.DataBean res, int position) {
        // Replaces the fragment's arguments field with a new bundle that carries the tapped bean
        // as a Serializable under "device_detail".
        arguments = new Bundle();
        arguments.putSerializable("device_detail", res);
        openActivityWithBundle(DeviceDetailAct.class, arguments);
    }

    // Reloads page 1 with cleared filters; resetFilters picks selectType from the bottom bar's
    // visibility.
    public void reloadDevices() {
        resetFilters();
        buildQueryParams();
        listPresenter.onMapLoad(getActivity(), queryParams);
    }

    // Forces selectType "3" after the reset. If page 1 comes back empty and no filter screen was
    // used, showDevicesList switches back to "2".
    public void enterRecoveryMode() {
        ll_tv_select_msg.setVisibility(View.GONE);
        go_up.setVisibility(View.GONE);
        resetFilters();
        selectType = "3";
        buildQueryParams();
        listPresenter.onMapLoad(getActivity(), queryParams);
    }

    // Bus subscriber. Any EventData whose map holds a non-empty "all_refresh" value starts an auto
    // refresh, which runs onRefresh. The value is cast to CharSequence. Count events from
    // postCountEvent carry only "count_all", so get returns null, isEmpty is true and they are
    // ignored.
    @com.squareup.otto.Subscribe
    public void onAllRefreshEvent(EventData event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty((CharSequence) event.getDataMap().get("all_refresh"))) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the cache so selections saved by an earlier instance are not restored.
        SelectionCache.getInstance(context, "").clear();
        SelectionCache.getInstance(context, "").reset();
    }

    // The selected-count label and its arrow share one case.
    @OnClick({R.id.btn_recovery, R.id.cb_dev_check, R.id.tv_check_right_arrow, R.id.tv_check_number, R.id.btn_cancle, R.id.tv_reset})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_dev_check: {
                // Ticking the box reloads page 1 with is_all "1"; showDevicesList then sees the
                // box checked and calls toggleSelectAll on the returned rows. Unticking clears the
                // selection at once.
                if (cb_dev_check.isChecked()) {
                    pageNo = 1;
                    isAll = "1";
                    buildQueryParams();
                    listPresenter.onMapLoad(getActivity(), queryParams);
                    break;
                }
                toggleSelectAll();
                break;
            }
            case R.id.tv_check_number:
            case R.id.tv_check_right_arrow: {
                if (selectedDevices.size() > 0) {
                    showLoading();
                    // More than 200 selections are written to the cache after a one-second delay
                    // on a main-thread Handler, with the loading view showing until then; smaller
                    // sets are written at once.
                    if (selectedDevices.size() > 200) {
                        new Handler().postDelayed(() -> syncAndHideLoading(), 1000L);
                    } else {
                        syncSelectionToStore();
                        hideLoading();
                    }
                } else {
                    showError("请选择下发机具");
                }
                com.albeza.albeza_v2.util.LogUtils.log("选择map" + selectedDevices.size());
                break;
            }
            case R.id.btn_recovery: {
                if (selectedDevices.size() == 0) {
                    showError("请选择需要回收的机具");
                    return;
                }
                // Joins the selected SNs with commas, e.g. keys A and B give "A,B". The order
                // follows HashMap iteration and is not fixed.
                StringBuffer snBuffer = new StringBuffer();
                for (String key : selectedDevices.keySet()) {
                    if (snBuffer.length() == 0) {
                        snBuffer.append(key);
                    } else {
                        snBuffer.append(",");
                        snBuffer.append(key);
                    }
                }
                showProgressDialog("正在回收中...");
                recoveryPresenter.onQuadStrings(getActivity(), "", "", "2", snBuffer.toString());

                break;
            }
            case R.id.btn_cancle: {
                // Leaves check mode: after the reset, selectType is forced to "2" whatever the
                // bottom bar shows.
                ll_tv_select_msg.setVisibility(View.GONE);
                resetFilters();
                selectType = "2";
                buildQueryParams();
                go_up.setVisibility(View.GONE);
                listPresenter.onMapLoad(getActivity(), queryParams);
                break;
            }
            // After reloading with cleared filters, the bus is told which selectType resetFilters
            // chose.
            case R.id.tv_reset: {
                ll_tv_select_msg.setVisibility(View.GONE);
                reloadDevices();
                go_up.setVisibility(View.GONE);
                AppBus.getInstance().post(new DevResetEvent(selectType));
                break;
            }
            default:
        }
    }

    // Resets every filter to its start value, except isAll and agentNameNo, which become "" rather
    // than "0" and the user's agent number. titleType is left unchanged. selectType is "2" when
    // the bottom bar is hidden and "3" when it shows.
    private void resetFilters() {
        isAll = "";
        snMin = "";
        terminalId = "";
        psamNo = "";
        openStatus = "";
        mernameNo = "";
        agentNameNo = "";
        snMax = "";
        activityTypeNo = "";
        pageNo = 1;
        lowerStatus = "1";
        hlfActive = "";
        fromFilterResult = false;
        selectType = ll_bottom.getVisibility() == View.GONE ? "2" : "3";
    }

    // Acts only while the bottom bar is visible. For example, with totalCount 25 and 25 selected
    // the box is ticked; deselecting one leaves 24 and unticks it.
    @Override
    public void onCheck(CheckBox checkBox, DevicesManageListInfo.DataBean item, int position) {

        if (ll_bottom.getVisibility() == View.VISIBLE) {
            if (checkBox.isChecked()) {
                setItemChecked(position, true);
            } else {
                setItemChecked(position, false);
            }
            if (selectedSnMap.size() == totalCount) {
                cb_dev_check.setChecked(true);
            } else {
                cb_dev_check.setChecked(false);
            }
        }
    }

    // Ticking marks every loaded device and adds it to both maps, and the label shows totalCount
    // even when fewer rows are loaded. Unticking clears both maps and all marks. The adapter is
    // refreshed in both cases.
    private void toggleSelectAll() {
        showLoading();
        if (cb_dev_check.isChecked()) {
            for (DevicesManageListInfo.DataBean event : devices) {
                event.setClickSelection(true);
                selectedSnMap.put(event.getSN(), event.getSN());
                selectedDevices.put(event.getSN(), event);
            }
            listView.smoothScrollToPosition(0);
            tv_check_number.setText("(已选" + totalCount + "台)");
        } else {
            selectedSnMap.clear();
            selectedDevices.clear();
            for (DevicesManageListInfo.DataBean event : devices) {
                event.setClickSelection(false);
            }
            tv_check_number.setText("(已选" + 0 + "台)");
        }
        hideLoading();

        deviceAdapter.setItems(devices);
        deviceAdapter.notifyDataSetChanged();
    }

    // Posts the count as a string under "count_all" for other bus listeners.
    private void postCountEvent(int count) {
        EventData event = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("count_all", count + "");
        event.setDataMap(map);
        AppBus.getInstance().post(event);
    }

    // position indexes devices, which relies on devices and the adapter being filled together in
    // showDevicesList. The label shows the size of selectedDevices after the change.
    private void setItemChecked(int position, boolean isChecked) {
        String sn = devices.get(position).getSN();
        DevicesManageListInfo.DataBean data = devices.get(position);
        if (isChecked) {
            data.setClickSelection(true);
            selectedSnMap.put(sn, sn);
            selectedDevices.put(sn, data);
        } else {
            data.setClickSelection(false);
            selectedSnMap.remove(sn);
            selectedDevices.remove(sn);
        }
        tv_check_number.setText("(已选" + selectedDevices.size() + "台)");
        deviceAdapter.setItems(devices);
    }

    // Reloads page 1 with the new title_type; filters and selections are kept.
    public void setTitleType(String titleType) {
        this.titleType = titleType;
        pageNo = 1;
        buildQueryParams();
        hideLoading();
        listPresenter.onMapLoad(getActivity(), queryParams); // 刷新机具列表
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is done when the returning screen sets no intent.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Takes the full filter set from the result. The notice is hidden only when every
            // filter matches the default state: the user's own agent, lowerStatus "1" and the rest
            // empty. psamNo is not part of this check.
            case 103: {
                terminalId = data.getStringExtra("terminal_id");
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                psamNo = data.getStringExtra("psam_no");
                openStatus = data.getStringExtra("open_status");
                mernameNo = data.getStringExtra("mername_no");
                activityTypeNo = data.getStringExtra("activity_type_no");
                agentNameNo = data.getStringExtra("agentname_no");
                lowerStatus = data.getStringExtra("lowerStatus");
                hlfActive = data.getStringExtra("hlf_active");
                pageNo = 1;
                fromFilterResult = true;
                if (TextUtils.equals(agentNameNo, UserInfo.getUserInfo2SP().getAgentNo()) && TextUtils.equals(lowerStatus, "1") && TextUtils.isEmpty(mernameNo)
                        && TextUtils.isEmpty(snMin) && TextUtils.isEmpty(snMax) && TextUtils.isEmpty(terminalId)
                        && TextUtils.isEmpty(openStatus) && TextUtils.isEmpty(hlfActive) && TextUtils.isEmpty(activityTypeNo)) {
                    // 全部筛选条件为空
                    ll_tv_select_msg.setVisibility(View.GONE);
                } else {
                    ll_tv_select_msg.setVisibility(View.VISIBLE);
                }
                buildQueryParams();
                go_up.setVisibility(View.GONE);
                listPresenter.onMapLoad(getActivity(), queryParams);
                break;
            }
            // Restores the selection saved in SelectionCache. Rows not in the restored set are
            // unmarked, and the select-all box is unticked when any row is dropped.
            case 104: {
                selectedSnMap.clear();
                selectedSnMap.putAll(SelectionCache.getInstance(context, "").getSnMap(0, ""));
                selectedDevices.clear();
                selectedDevices.putAll(SelectionCache.getInstance(context, "").getDevices(0, ""));

                tv_check_number.setText("(已选" + selectedDevices.size() + "台)");
                List<DevicesManageListInfo.DataBean> items = deviceAdapter.getData();
                for (DevicesManageListInfo.DataBean item : items) {
                    if (selectedDevices.isEmpty() || selectedDevices.get(item.getSN()) == null) {
                        item.setClickSelection(false);
                        deviceAdapter.notifyDataSetChanged();
                        cb_dev_check.setChecked(false);
                    }
                }
                break;
            }
            // Only the SN range changes here; other filters are kept. The first visibility choice
            // is overwritten by the full default-state check below.
            case 105: {
                snMin = data.getStringExtra("sn_min");
                snMax = data.getStringExtra("sn_max");
                if (TextUtils.isEmpty(snMin) && TextUtils.isEmpty(snMax)) {
                    ll_tv_select_msg.setVisibility(View.GONE);
                } else {
                    ll_tv_select_msg.setVisibility(View.VISIBLE);
                }
                pageNo = 1;
                fromFilterResult = true;
                if (TextUtils.equals(agentNameNo, UserInfo.getUserInfo2SP().getAgentNo()) && TextUtils.equals(lowerStatus, "1") && TextUtils.isEmpty(mernameNo)
                        && TextUtils.isEmpty(snMin) && TextUtils.isEmpty(snMax) && TextUtils.isEmpty(terminalId)
                        && TextUtils.isEmpty(openStatus) && TextUtils.isEmpty(hlfActive) && TextUtils.isEmpty(activityTypeNo)) {
                    // 全部筛选条件为空
                    ll_tv_select_msg.setVisibility(View.GONE);
                } else {
                    ll_tv_select_msg.setVisibility(View.VISIBLE);
                }
                buildQueryParams();
                go_up.setVisibility(View.GONE);
                listPresenter.onMapLoad(getActivity(), queryParams);
                break;
            }


        }
    }


    // An empty or null list and a list with rows take separate paths; count is the server total
    // for the query.
    @Override
    public void showDevicesList(String result, List<DevicesManageListInfo.DataBean> list, int count) {
        if (list == null || list.isEmpty()) {
            // An empty first page in type "3" either falls back to the plain list or, after a
            // filter, clears the selection and stays in check mode.
            if (TextUtils.equals("3", selectType) && pageNo == 1) {
                // The fallback posts a recovery flag, rebuilds params for type "2", hides the
                // bottom bar and turns off check mode. It reloads only if a recovery result was
                // just shown.
                if (!fromFilterResult) {
                    // 没有可回收的机具时切回全部机具
                    showError("暂时没有可回收的机具");
                    selectType = "2";
                    postRecoveryEvent(true);
                    buildQueryParams();
                    // 回收结果返回后需重新加载列表
                    if (resultShown) {
                        listPresenter.onMapLoad(getActivity(), queryParams);
                    }
                    resultShown = false;
                    ll_bottom.setVisibility(View.GONE);
                    deviceAdapter.setCheckMode(false);
                    return;
                }
                cb_dev_check.setChecked(false);
                selectedSnMap.clear();
                selectedDevices.clear();
                tv_check_number.setText("(已选0台)");
                SelectionCache.getInstance(context, "").clear();
                SelectionCache.getInstance(context, "").reset();
            }
            // Remembers the empty page so the next load-more retries it.
            pendingPageIncrement = pageNo;
            if (pageNo == 1) {// 第一页没数据展示暂无信息
                postCountEvent(0);
                this.totalCount = 0;
                // The adapter is cleared only for filter results; otherwise its old rows are kept
                // behind the empty layout.
                if (fromFilterResult) {
                    deviceAdapter.clear();
                }
                statusView.showEmptyLayout();
            } else {
                // An empty later page keeps the loaded rows visible.
                statusView.showSuccessLayout();
            }
            return;
        }
        statusView.showSuccessLayout();
        pendingPageIncrement = -1;
        // With rows, the posted flag is true unless in type "3", matching the true posted when the
        // fallback switches to "2".
        postRecoveryEvent(!TextUtils.equals("3", selectType));

        ll_bottom.setVisibility(TextUtils.equals("3", selectType) ? View.VISIBLE : View.GONE);
        deviceAdapter.setCheckMode(TextUtils.equals("3", selectType));
        // In select-all mode the rows replace devices, pageNo goes back to 1 and every row is
        // selected.
        if (cb_dev_check.isChecked()) {
            devices.clear();
            devices.addAll(list);
            pageNo = 1;
            postCountEvent(count);
            this.totalCount = count;
            toggleSelectAll();
        } else {
            // Page 1 replaces devices and sets the adapter again; later pages are appended to both
            // devices and the adapter, so positions stay aligned.
            if (pageNo == 1) {
                devices.clear();
                devices.addAll(list);
                deviceAdapter.setItems(devices);
                listView.setAdapter(deviceAdapter);
                postCountEvent(count);
                this.totalCount = count;
            } else {
                devices.addAll(list);
                deviceAdapter.addAll(list);
            }
        }

    }

    /**
     * 同步选中机具到缓存，并隐藏加载状态
     */
    private void syncAndHideLoading() {
        syncSelectionToStore();
        hideLoading();
    }

    // Wraps the flag in a DevRecoveryEvent on the shared bus.
    private void postRecoveryEvent(boolean isRecovery) {
        DevRecoveryEvent event = new DevRecoveryEvent(isRecovery);
        AppBus.getInstance().post(event);
    }

    @Override
    public void showTransferResult(DevicesManageInfo result) {
        showProgressDialog("正在回收中...");
        showError(result.getMessage());

        tv_check_number.setText("(已选0台)");
        SelectionCache.getInstance(context, "").clear();
        SelectionCache.getInstance(context, "").reset();

        resultShown = true;// 标记回收结果已返回

        selectedSnMap.clear();
        selectedDevices.clear();
        refreshLayout.autoRefresh();// 刷新机具列表
        refreshAfterRecovery();
        if (result.getData() == null || ListUtils.isEmpty(result.getData().getSn_array()))
            return;
        showRecoveryResult(result.getData().getSuccess_count(), result.getData().getFail_count(), result.getData().getSn_array());
        if (result.getData().getSuccess_count() > 0) {
            cb_dev_check.setChecked(false);
        }
    }

    @Override
    public void onUnbindSuccess() {
        // 刷新机具列表
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedSnMap.clear();
        selectedDevices.clear();
        SelectionCache.getInstance(context, "").clear();
        SelectionCache.getInstance(context, "").reset();
    }

    @Override
    public void onUnbind(int position, DevicesManageListInfo.DataBean event) {
        showUnbindConfirm(event.getSN());
    }
    // Empties the cache first, then writes the SN map. Devices are written only if that write
    // returns true; a false return shows an error and writes no devices. With no SNs selected,
    // devices alone are written.
    private void syncSelectionToStore() {
        SelectionCache.getInstance(context, "").reset();
        SelectionCache.getInstance(context, "").clear();
        if (selectedSnMap.size() > 0) {
            boolean putResult = SelectionCache.getInstance(context, "").putSnMap(selectedSnMap);
            if (putResult) {
                if (selectedDevices.size() > 0) {
                    SelectionCache.getInstance(context, "").putDevices(selectedDevices);
                }
            } else {
                showError("网络异常请重试");
            }
        } else {
            if (selectedDevices.size() > 0) {
                SelectionCache.getInstance(context, "").putDevices(selectedDevices);
            }
        }
    }

    // Jumps without animation; the View parameter only lets this serve as a click listener.
    private void scrollToTop(View view) {
        listView.scrollToPosition(0);
    }

    // go_up shows when the first visible row is past 0. The check runs only on scroll-state
    // changes and assumes a LinearLayoutManager.
    private void initListeners() {
        go_up.setOnClickListener(this::scrollToTop);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int firstVisiblePosition = ((LinearLayoutManager) listView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisiblePosition == 0) {
                    go_up.setVisibility(View.GONE);
                } else {
                    go_up.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // Closing the dialog also reloads the list through onRefresh.
    private void dismissResultDialog(View v) {
        recoveryResultDialog.dismiss();
        refreshLayout.autoRefresh();
    }

    // Resets the page and isAll, rebuilds params, shows loading and posts "kxf_refresh"; it issues
    // no list load itself.
    private void refreshAfterRecovery() {
        pageNo = 1;
        isAll = "0";
        buildQueryParams();
        showLoading();
        EventData event = new EventData();
        Map<String, String> map = new HashMap<>();
        map.put("kxf_refresh", "true");
        event.setDataMap(map);
        AppBus.getInstance().post(event);
    }

    // Clearing first means no stale keys remain. All 15 values are sent as strings, with pageNo
    // converted from int.
    private void buildQueryParams() {
        queryParams.clear();
        queryParams.put("select_type", selectType);
        queryParams.put("is_all", isAll);
        queryParams.put("terminal_id", terminalId);
        queryParams.put("psam_no", psamNo);
        queryParams.put("open_status", openStatus);
        queryParams.put("mername_no", mernameNo);
        queryParams.put("agentname_no", agentNameNo);
        queryParams.put("sn_min", snMin);
        queryParams.put("sn_max", snMax);
        queryParams.put("pageNo", pageNo + "");
        queryParams.put("pageSize", pageSize);
        queryParams.put("title_type", titleType);
        queryParams.put("activity_type_no", activityTypeNo);
        queryParams.put("lowerStatus", lowerStatus);
        queryParams.put("hlf_active", hlfActive);
    }

    // Long presses on list rows are ignored.
    @Override
    public void onItemLongClick(View view, DevicesManageListInfo.DataBean data, int position) {
    }
}
