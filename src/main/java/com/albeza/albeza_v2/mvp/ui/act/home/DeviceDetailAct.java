/*
 * Shows the details of one device record passed in the launch bundle under "device_detail".
 * initData casts that extra to a DevicesManageListInfo.DataBean and copies its fields into the
 * right-hand text of the matching LeftRightText rows. The copy icon puts the SN row's displayed
 * text on the clipboard. Fields annotated with @BindView are filled from the layout by view id.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

/**
 * 类描述：机具详情
 */
public class DeviceDetailAct extends BaseMvpActivity {

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.lrv_device_sn)
    LeftRightText lrt_SN;

    @BindView(R.id.lrv_terminal)
    LeftRightText lrt_terminal;

    @BindView(R.id.lrv_psam)
    LeftRightText lrt_PSAM;

    @BindView(R.id.lrv_device_state)
    LeftRightText lrt_deviceState;

    @BindView(R.id.lrv_device_model)
    LeftRightText lrt_deviceModel;

    @BindView(R.id.lrv_start_time)
    LeftRightText lrt_startTime;

    @BindView(R.id.lrv_put_time)
    LeftRightText lrt_putTime;

    @BindView(R.id.lrv_agent_name)
    LeftRightText lrt_agentName;

    @BindView(R.id.lrv_agent_no)
    LeftRightText lrt_agentNo;

    @BindView(R.id.lrv_merchant_number)
    LeftRightText lrt_merchant_number;

    @BindView(R.id.lrv_merchant_name)
    LeftRightText lrt_merchant_name;

    @BindView(R.id.iv_copy)
    ImageView iv_copy;

    @Override
    protected int getContentView() {
        return R.layout.activity_device_detail_new;
    }

    @Override
    protected void initView() {
        setWhiteTitleBar(title_bar);

    }

    @Override
    protected void initData() {
        if (bundle != null) {
            // This runs only when a bundle was supplied, and the extra must be a DataBean or the
            // cast throws ClassCastException. The rows below show its getters' values as returned.
            DevicesManageListInfo.DataBean dataBean = (DevicesManageListInfo.DataBean) bundle.getSerializable("device_detail");
            lrt_SN.setRightText(dataBean.getSN());
            lrt_PSAM.setRightText(dataBean.getPSAM_NO());
            lrt_terminal.setRightText(dataBean.getTerminal_id());
            // Only an open_status of exactly "1" gives the first label; any other value, null
            // included, shows the second, since TextUtils.equals compares null safely.
            lrt_deviceState.setRightText(TextUtils.equals(dataBean.getOpen_status(),"1")?"已分配":"已使用");
            lrt_deviceModel.setRightText(dataBean.getModel());
            lrt_startTime.setRightText(dataBean.getStart_time());
            lrt_putTime.setRightText(dataBean.getCreate_time());
            lrt_agentName.setRightText(dataBean.getAgent_name());
            lrt_agentNo.setRightText(dataBean.getAgent_no());
            lrt_merchant_number.setRightText(dataBean.getMerchant_no());
            lrt_merchant_name.setRightText(dataBean.getMerchant_name());
        }
    }

    @Override
    protected void eventOnClick() {
        // The lambda passes the clicked view through, but copyDeviceSn does not use it.
        iv_copy.setOnClickListener(view->copyDeviceSn(view));
    }

    /**
     * 复制设备SN
     */
    private void copyDeviceSn(View v){
        // Copies the SN row's current right text, so the clipboard gets whatever initData put
        // there.
        StringUtils.copyToClipboard(this,lrt_SN.getRighText());
    }
}
