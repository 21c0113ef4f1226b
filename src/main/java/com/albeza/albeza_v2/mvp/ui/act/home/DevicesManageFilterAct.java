/*
 * Lets the user edit the filter criteria for a device list and returns them to the caller as
 * result extras. On start, initData fills every field and label from the inherited bundle, then
 * asks the presenter for the activity sub-types, which come back through showActSubTypes. Tapping
 * a row opens a selection popup or, for the agent, ListAgentInfoAct, and each pick updates a
 * value/name pair plus the row's label. Confirm copies the text inputs and all pairs into a result
 * Intent under the same keys restoreFromBundle reads, so the caller can pass them back next time.
 * Reset returns everything to defaults, with the logged-in agent.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.presenter.devices.ActSubTypesPresenter;
import com.albeza.albeza_v2.presenter.devices.ActSubTypesView;
import com.albeza.albeza_v2.mvp.ui.act.data.ListAgentInfoAct;
import com.albeza.albeza_v2.utils2.SelectPopupHelper;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.utils.ListUtils;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(presenter = ActSubTypesPresenter.class)
public class DevicesManageFilterAct extends BaseMvpActivity implements ActSubTypesView, View.OnClickListener {
    @BindPresenter
    private ActSubTypesPresenter mPresenter;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.let_sn_min)
    LabelEditText let_sn_min;
    @BindView(R.id.let_sn_max)
    LabelEditText let_sn_max;
    /**
     * Each choice criterion is kept as a value/name pair: the value is the filter sent back, the
     * name is the label shown on its row.
     */
    private String terminalId = "";
    @BindView(R.id.let_terminalId)
    LabelEditText let_terminalId;
    private String deviceStateValue = "";
    /**
     * "全部" is the default label for an unselected choice; resetFilter sets the same text.
     */
    private String deviceStateName = "全部";
    private String merName = "";
    @BindView(R.id.let_merName)
    LabelEditText let_merName;
    @BindView(R.id.hiv_device_state)
    HorizontalItemView hiv_device_state;
    @BindView(R.id.hiv_activation_state)
    HorizontalItemView hiv_activation_state;
    @BindView(R.id.hiv_hlf_subtypes)
    HorizontalItemView hiv_hlf_subtypes;
    @BindView(R.id.hiv_agentName)
    HorizontalItemView hiv_agentName;
    @BindView(R.id.hiv_includeSub)
    HorizontalItemView hiv_includeSub;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    /**
     * The item lists start empty and are filled on the first tap of their row, then reused for
     * later popups.
     */
    private List<SelectItem> deviceStateItems = new ArrayList();
    private String agentNo = "";
    private String agentName = "";
    private String snMin = "";
    private String snMax = "";
    private String activationValue = "";
    private String activationName = "全部";
    /**
     * lowerStatus starts at "1" while its name is empty; resetFilter and restoreFromBundle both
     * pair "1" with "是".
     */
    private String lowerStatus = "1";
    private String lowerStatusName = "";
    private String subTypeNo = "";
    private String subTypeName = "全部";
    /**
     * Stays null until showActSubTypes receives a non-empty list.
     */
    private List<ActSubTypesInfo.DataBean> subTypeList;
    private List<SelectItem> activationItems = new ArrayList<>();
    private List<SelectItem> includeSubItems = new ArrayList<>();
    private List<SelectItem> subTypeItems = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_devices_manage_filter;
    }

    @Override
    protected void eventOnClick() {
        // Every row and both buttons share one listener and are told apart by view id in onClick.
        hiv_device_state.setOnClickListener(this);
        hiv_hlf_subtypes.setOnClickListener(this);
        hiv_agentName.setOnClickListener(this);
        hiv_includeSub.setOnClickListener(this);
        hiv_device_state.setOnClickListener(this);
        hiv_activation_state.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Must run first so the sub-type request below starts after the previous criteria are
        // shown; keys missing from the bundle leave their fields null.
        restoreFromBundle();
        // The reply arrives asynchronously in showActSubTypes, so a tap before then finds no
        // sub-types.
        mPresenter.onStringShow(this, ""); // 获取活动列表
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(titleBar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, as on a cancelled pick, returns early and keeps the current selections.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Codes 100 and 101 expect "sys_Name"/"sys_Value" extras; 102 is the request code used
            // when ListAgentInfoAct is opened below.
            case 100:
                deviceStateName = data.getStringExtra("sys_Name");
                deviceStateValue = data.getStringExtra("sys_Value");
                hiv_device_state.setRightText(deviceStateName);
                break;
            case 101:
                subTypeName = data.getStringExtra("sys_Name");
                subTypeNo = data.getStringExtra("sys_Value");
                hiv_hlf_subtypes.setRightText(subTypeName);
                break;
            case 102:
                agentNo = data.getStringExtra("agentNo");
                agentName = data.getStringExtra("agentName");
                hiv_agentName.setRightText(agentName);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.hiv_device_state:
                // The two arrays are parallel: index i pairs statusName[i] with statusValue[i],
                // and the loop runs over the name array, so the value array must be at least as
                // long or indexing throws.
                if (ListUtils.isEmpty(deviceStateItems)) {
                    String[] statusName = getResources().getStringArray(R.array.openStatusName);
                    String[] statusValue = getResources().getStringArray(R.array.openStatus);
                    for (int i = 0; i < statusName.length; i++) {
                        deviceStateItems.add(new SelectItem(statusName[i], statusValue[i]));
                    }
                }
                // The callback stores the picked pair and relabels the row; the popup is rebuilt
                // on each tap but its items are not.
                SelectPopupHelper.builder(mContext).setItems(deviceStateItems).build().show(hiv_device_state, item -> onDeviceStatePicked(item));
                break;
            case R.id.hiv_activation_state:
                if (ListUtils.isEmpty(activationItems)) {
                    String[] activationName = getResources().getStringArray(R.array.hlfActiveName);
                    String[] activationValue = getResources().getStringArray(R.array.hlfActive);
                    for (int i = 0; i < activationName.length; i++) {
                        activationItems.add(new SelectItem(activationName[i], activationValue[i]));
                    }
                }
                SelectPopupHelper.builder(mContext).setItems(activationItems).build().show(hiv_activation_state, item -> onActivationStatePicked(item));
                break;
            case R.id.hiv_hlf_subtypes:
                // the sub type list stays null until the request returned a non-empty result
                if (ListUtils.isEmpty(subTypeItems) && subTypeList != null) {
                    for (ActSubTypesInfo.DataBean bean : subTypeList) {
                        subTypeItems.add(new SelectItem(bean.getActivity_type_name(), bean.getActivity_type_no()));
                    }
                }
                // With subTypeList still null the popup opens with no items; once items are added
                // they are not rebuilt if a later result replaces subTypeList.
                SelectPopupHelper.builder(mContext).setItems(subTypeItems).build().show(hiv_hlf_subtypes, item -> onSubTypePicked(item));
                break;
            case R.id.hiv_agentName:
                // Overwrites the inherited bundle field that restoreFromBundle read, so any later
                // read of it sees only this agent request.
                bundle = new Bundle();
                bundle.putString("agentType", "");
                goActivityForResult(ListAgentInfoAct.class, bundle, 102);
                break;
            case R.id.hiv_includeSub:
                if (ListUtils.isEmpty(includeSubItems)) {
                    String[] statusName = getResources().getStringArray(R.array.includeSubName);
                    String[] statusValue = getResources().getStringArray(R.array.includeSub);
                    for (int i = 0; i < statusName.length; i++) {
                        includeSubItems.add(new SelectItem(statusName[i], statusValue[i]));
                    }
                }
                SelectPopupHelper.builder(mContext).setItems(includeSubItems).build().show(hiv_includeSub, item -> onIncludeSubPicked(item));
                break;
            case R.id.btn_confirm:
                // Text inputs are read only here, so typing without confirming is discarded when
                // the screen closes.
                snMin = let_sn_min.getEditContent();
                snMax = let_sn_max.getEditContent();
                terminalId = let_terminalId.getEditContent();
                merName = let_merName.getEditContent();
                intent = new Intent();
                intent.putExtra("sn_min", snMin);
                intent.putExtra("sn_max", snMax);
                // Both the value and its display name are sent, letting the caller filter by value
                // and restore the label by name.
                intent.putExtra("open_status", deviceStateValue);
                intent.putExtra("open_status_name", deviceStateName);
                intent.putExtra("terminal_id", terminalId);
                intent.putExtra("activity_type_name", subTypeName);
                intent.putExtra("activity_type_no", subTypeNo);
                intent.putExtra("agentname_no", agentNo);
                intent.putExtra("agentName", agentName);
                intent.putExtra("mername_no", merName);
                intent.putExtra("hlf_active", activationValue);
                intent.putExtra("hlf_active_name", activationName);
                intent.putExtra("lowerStatus", lowerStatus);
                intent.putExtra("lowerStatusName", lowerStatusName);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_reset:
                resetFilter();
                break;

        }
    }

    /**
     * Picker callbacks mirror onActivityResult: store name and value, then show the name on the
     * row.
     */
    private void onDeviceStatePicked(SelectItem item) {
        deviceStateName = item.getName();
        deviceStateValue = item.getValue();
        hiv_device_state.setRightText(deviceStateName);
    }

    private void onActivationStatePicked(SelectItem item) {
        activationName = item.getName();
        activationValue = item.getValue();
        hiv_activation_state.setRightText(activationName);
    }

    private void onSubTypePicked(SelectItem item) {
        subTypeName = item.getName();
        subTypeNo = item.getValue();
        hiv_hlf_subtypes.setRightText(subTypeName);
    }

    private void onIncludeSubPicked(SelectItem item) {
        lowerStatusName = item.getName();
        lowerStatus = item.getValue();
        hiv_includeSub.setRightText(lowerStatusName);
    }

    @Override
    public void showActSubTypes(List<ActSubTypesInfo.DataBean> result) {
        // An empty or null reply is ignored, so a list from an earlier reply is kept.
        if (result != null && !result.isEmpty()) {
            subTypeList = result;
        }
    }

    /**
     * 重置筛选条件
     */
    public void resetFilter() {
        // Views are cleared first, then the backing fields; both must change together or confirm
        // would return stale values.
        let_sn_min.setEditContent("");
        let_sn_max.setEditContent("");
        hiv_device_state.setRightText("全部");
        let_terminalId.setEditContent("");
        hiv_hlf_subtypes.setRightText("全部");
        let_merName.setEditContent("");
        // The agent does not reset to empty but to the agent stored in UserInfo.getUserInfo2SP(),
        // read here and again for the fields below.
        hiv_agentName.setRightText(UserInfo.getUserInfo2SP().getAgentName());
        hiv_activation_state.setRightText("全部");
        hiv_includeSub.setRightText("是");

        snMin = "";
        snMax = "";
        deviceStateValue = "";
        deviceStateName = "全部";
        terminalId = "";
        subTypeNo = "";
        subTypeName = "全部";
        merName = "";
        agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        agentName = UserInfo.getUserInfo2SP().getAgentName();
        activationValue = "";
        activationName = "全部";
        // Defaults to "1" with label "是", the same pair restoreFromBundle falls back to.
        lowerStatus = "1";
        lowerStatusName = "是";
    }


    /**
     * Reads each key written by the confirm branch of onClick; the inherited bundle must be
     * non-null when initData calls this.
     */
    public void restoreFromBundle() { // 恢复查询条件
        snMin = bundle.getString("sn_min");
        let_sn_min.setEditContent(snMin);
        snMax = bundle.getString("sn_max");
        let_sn_max.setEditContent(snMax);
        deviceStateValue = bundle.getString("open_status");
        deviceStateName = bundle.getString("open_status_name");
        // A label is only replaced when its name is non-empty, so rows without a saved name keep
        // the layout's text.
        if (!TextUtils.isEmpty(deviceStateName)) {
            hiv_device_state.setRightText(deviceStateName);
        }
        terminalId = bundle.getString("terminal_id");
        let_terminalId.setEditContent(terminalId);
        subTypeName = bundle.getString("activity_type_name");
        if (!TextUtils.isEmpty(subTypeName)) {
            hiv_hlf_subtypes.setRightText(subTypeName);
        }
        subTypeNo = bundle.getString("activity_type_no");
        merName = bundle.getString("mername_no");
        let_merName.setEditContent(merName);
        agentNo = bundle.getString("agentname_no");
        agentName = bundle.getString("agentName");
        if (!TextUtils.isEmpty(agentName)) {
            hiv_agentName.setRightText(agentName);
        }
        activationValue = bundle.getString("hlf_active");
        activationName = bundle.getString("hlf_active_name");
        if (!TextUtils.isEmpty(activationName)) {
            hiv_activation_state.setRightText(activationName);
        }
        // The two-argument getString returns the default when the key is absent or maps to null,
        // giving "1"/"是" on a first visit.
        lowerStatus = bundle.getString("lowerStatus", "1");
        lowerStatusName = bundle.getString("lowerStatusName", "是");
        if (!TextUtils.isEmpty(lowerStatusName)) {
            hiv_includeSub.setRightText(lowerStatusName);
        }
    }
}
