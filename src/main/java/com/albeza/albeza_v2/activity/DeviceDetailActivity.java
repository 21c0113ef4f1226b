/*
 * Displays one device's details, received as a serialized DeviceInfo under the extra
 * "device_detail", in label/value rows grouped as device, agent and merchant information.
 * initViews binds every row and then fills them immediately through initData. eventOnClick wires
 * the copy icon to put the SN row's current text on the clipboard.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.albeza.albeza_v2.model.DeviceInfo;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

/**
 * 设备详情
 */

public class DeviceDetailActivity extends ABBaseActivity {
    private LeftRightText snText;
    private ImageView copyIcon;
    private LeftRightText terminalText;
    private LeftRightText psamText;
    private LeftRightText stateText;
    private LeftRightText modelText;
    private LeftRightText startTimeText;
    private LeftRightText putTimeText;
    private LeftRightText agentNameText;
    private LeftRightText agentNoText;
    private LeftRightText merchantNoText;
    private LeftRightText merchantNameText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    /**
     * Copies the text currently shown in the SN row rather than reading DeviceInfo again, so it
     * copies whatever initData wrote there.
     */
    @Override
    protected void eventOnClick() {
        //复制
        copyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.copyToClipboard(DeviceDetailActivity.this, snText.getRighText());
            }
        });
    }

    @Override
    protected void initViews() {
        snText = (LeftRightText) getViewById(R.id.lrv_device_sn);
        copyIcon = (ImageView) getViewById(R.id.iv_copy);
        //设备信息初始化
        terminalText = (LeftRightText) getViewById(R.id.lrv_terminal);
        psamText = (LeftRightText) getViewById(R.id.lrv_psam);
        stateText = (LeftRightText) getViewById(R.id.lrv_device_state);
        modelText = (LeftRightText) getViewById(R.id.lrv_device_model);
        startTimeText = (LeftRightText) getViewById(R.id.lrv_start_time);
        putTimeText = (LeftRightText) getViewById(R.id.lrv_put_time);
        //代理信息初始化
        agentNameText = (LeftRightText) getViewById(R.id.lrv_agent_name);
        agentNoText = (LeftRightText) getViewById(R.id.lrv_agent_no);
        //商家信息初始化
        merchantNoText = (LeftRightText) getViewById(R.id.lrv_merchant_number);
        merchantNameText = (LeftRightText) getViewById(R.id.lrv_merchant_name);

        // Runs only after every row above is bound, because initData writes to each of them.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (extras != null){
            //设备信息
            DeviceInfo deviceInfo = (DeviceInfo) extras.getSerializable("device_detail");
            snText.setRightText(deviceInfo.getSN());
            psamText.setRightText(deviceInfo.getPasm());
            terminalText.setRightText(deviceInfo.getTerminal());
            // State "1" shows as 已分配 (assigned). Any other value, including null, shows as 可分配
            // (assignable).
            stateText.setRightText(TextUtils.equals(deviceInfo.getState(), "1") ? "已分配" : "可分配");
            modelText.setRightText(deviceInfo.getModel());
            startTimeText.setRightText(deviceInfo.getStartTime());
            putTimeText.setRightText(deviceInfo.getCreateTime());
            //代理信息
            agentNameText.setRightText(deviceInfo.getAgentName());
            agentNoText.setRightText(deviceInfo.getAgentNo());
            //商家信息
            merchantNoText.setRightText(deviceInfo.getMerchantNo());
            merchantNameText.setRightText(deviceInfo.getMerchantName());
        }
    }
}
