/*
 * Shows the details of one device application record, taken entirely from the launching bundle,
 * and offers a button to handle that record. initViews must run before eventOnClick, because
 * eventOnClick reads needOperation, which initViews fills from extras. The button appears only
 * when needOperation is "Y". It opens HandleApplyForActivity with the record id, parent agent
 * number, first-level agent number, merchant number and status.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

/**
 * 申领详情
 */
public class ApplyforDetailedInfoActivity extends ABBaseActivity implements View.OnClickListener {
    private Button immediateButton;
    private LeftRightText applyTime;
    private LeftRightText agentName;
    private LeftRightText agentNo;
    private LeftRightText deviceName;
    private LeftRightText agent;
    private LeftRightText parentAgentNumber;
    private LeftRightText agentOne;
    private LeftRightText consigneePhone;
    private LeftRightText agentOneNo;
    private LeftRightText handleSnNo;
    private LeftRightText handleForce;
    private EditText consigneeAddress;
    private LeftRightText handleState;
    private LeftRightText handleTime;
    private EditText handleRemarks;

    /**
     * These values are kept from extras for the handle button; the other extras are only
     * displayed.
     */
    private String recordId;
    private String needOperation;
    private String agentNoParent;
    private String agentNoOne;
    private String merchantNo;
    private String status;

    @Override
    protected void eventOnClick() {
        // Only the exact string "Y" shows the button; a missing value defaults to "" and hides it.
        if (needOperation.equals("Y")) {
            immediateButton.setVisibility(View.VISIBLE);
        } else {
            immediateButton.setVisibility(View.GONE);
        }
        immediateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_immediate:
                // Some keys sent here differ from the keys read in initViews for the same values;
                // e.g. agentNoParent is sent as agent_no_parent, while agentNoOne keeps its name.
                Bundle bundle = new Bundle();
                bundle.putString("record_id", recordId);
                bundle.putString("agent_no_parent", agentNoParent);
                bundle.putString("agentNoOne", agentNoOne);
                bundle.putString("merchantNo", merchantNo);
                bundle.putString("status", status);
                goActivity(HandleApplyForActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void initViews() {
        immediateButton = (Button) getViewById(R.id.btn_immediate);
        applyTime = (LeftRightText) getViewById(R.id.lrv_applyTime);
        agentName = (LeftRightText) getViewById(R.id.lrv_agentName);
        agentNo = (LeftRightText) getViewById(R.id.lrv_agentNo);
        deviceName = (LeftRightText) getViewById(R.id.lrv_deviceName);
        agent = (LeftRightText) getViewById(R.id.lrv_agent);
        parentAgentNumber = (LeftRightText) getViewById(R.id.lrv_agentNumber);
        agentOne = (LeftRightText) getViewById(R.id.lrv_agentOne);
        agentOneNo = (LeftRightText) getViewById(R.id.lrv_agentOneNO);
        handleSnNo = (LeftRightText) getViewById(R.id.lrv_handleSNNo);
        handleForce = (LeftRightText) getViewById(R.id.lrv_handleForce);
        consigneePhone = (LeftRightText) getViewById(R.id.lrv_consigneePhone);
        // The address and remarks use EditText views, so they are filled with setText rather than
        // setRightText.
        consigneeAddress = (EditText) getViewById(R.id.lrv_consigneeAddress);
        handleState = (LeftRightText) getViewById(R.id.lrv_handleState);
        handleTime = (LeftRightText) getViewById(R.id.lrv_handleTime);
        handleRemarks = (EditText) getViewById(R.id.lrv_handleRemarks);
        // Every read has a default, so a missing key displays "" rather than null; sn falls back
        // to the string 无.
        recordId = extras.getString("record_id", "");
        needOperation = extras.getString("needOperation", "");
        String createTime = extras.getString("createTime", "");
        String merName = extras.getString("merchantName", "");
        String bpName = extras.getString("bpName", "");
        String parentAgentName = extras.getString("agentNameParent", "");
        String AgentNameOne = extras.getString("agentNameOne", "");
        String mobilePhone = extras.getString("mobilephone", "");
        String address = extras.getString("address", "");
        status = extras.getString("status", "");
        String updateTime = extras.getString("updateTime", "");
        String remarks = extras.getString("remark", "");
        agentNoParent = extras.getString("agentNoParent", "");
        agentNoOne = extras.getString("agentNoOne", "");
        merchantNo = extras.getString("merchantNo", "");
        String isForce = extras.getString("isForce", "");
        String sn = extras.getString("sn", "无");
        agentOneNo.setRightText(agentNoOne);
        parentAgentNumber.setRightText(agentNoParent);
        handleSnNo.setRightText(sn);
        handleForce.setRightText(isForce);
        applyTime.setRightText(createTime);
        // The merchant name and number fill the rows held in the agentName and agentNo fields.
        agentName.setRightText(merName);
        agentNo.setRightText(merchantNo);
        deviceName.setRightText(bpName);
        agent.setRightText(parentAgentName);
        agentOne.setRightText(AgentNameOne);
        // The phone number is shown through StringUtils.maskPhone rather than as stored.
        consigneePhone.setRightText(StringUtils.maskPhone(mobilePhone));
        consigneeAddress.setText(address);
        handleState.setRightText(status);
        handleTime.setRightText(updateTime);
        handleRemarks.setText(remarks);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyfor_detailed_info;
    }
}
