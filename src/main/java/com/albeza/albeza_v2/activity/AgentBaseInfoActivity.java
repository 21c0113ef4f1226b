/*
 * Shows read-only details of one agent, fetched by the agent id passed in the extras. initViews
 * binds fourteen label rows, reads the id and starts the query. The success callback fills each
 * row, turning status and account-type codes into Chinese labels. It masks the phone through
 * StringUtils.maskPhone and the settlement account number by hand.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.widget.Toast;

import app.rpc.AgentListData;

import com.albeza.albeza_v2.remote.AgentQuery;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;

import com.albeza.albeza_v2.util.LogUtils;

//代理商基本信息
public class AgentBaseInfoActivity extends ABBaseActivity {

    private LeftRightText agentNameText;
    private LeftRightText peopleNameText;
    private LeftRightText addressText;
    private LeftRightText phoneText;
    private LeftRightText emailText;
    private LeftRightText superAgentText;
    private LeftRightText levelText;
    private LeftRightText stateText;
    private LeftRightText accountTypeText;
    private LeftRightText openNameText;
    private LeftRightText openNumberText;
    private LeftRightText bankNameText;
    private LeftRightText bankNumberText;
    private LeftRightText idCardNumberText;
    /**
     * Null when no extras arrive; the query is still sent with it.
     */
    private String agentId;

    /**
     * These are kept as fields, so a status or account-type code outside the known cases shows the
     * label from the previous load, or an empty label on the first.
     */
    String statusText = "";
    String accountTypeLabel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_base_info;
    }

    @Override
    protected void initViews() {
        agentNameText = (LeftRightText) getViewById(R.id.lrv_agent_name);
        peopleNameText = (LeftRightText) getViewById(R.id.lrv_people_name);
        addressText = (LeftRightText) getViewById(R.id.lrv_address);
        phoneText = (LeftRightText) getViewById(R.id.lrv_phone);
        emailText = (LeftRightText) getViewById(R.id.lrv_email);
        superAgentText = (LeftRightText) getViewById(R.id.lrv_super_agent);
        levelText = (LeftRightText) getViewById(R.id.lrv_level);
        stateText = (LeftRightText) getViewById(R.id.lrv_state);
        accountTypeText = (LeftRightText) getViewById(R.id.lrv_account_type);
        openNameText = (LeftRightText) getViewById(R.id.lrv_open_name);
        openNumberText = (LeftRightText) getViewById(R.id.lrv_open_number);
        bankNameText = (LeftRightText) getViewById(R.id.lrv_bank_name);
        bankNumberText = (LeftRightText) getViewById(R.id.lrv_bank_number);
        idCardNumberText = (LeftRightText) getViewById(R.id.lrv_idcard_number);
        if (null != extras) {
            agentId = extras.getString("agent_id");
            LogUtils.debug("TAG", "agent_id = "+agentId);
        }
        loadData(0);
    }

    @Override
    protected void eventOnClick() {

    }

    @Override
    protected void loadData(int requestCode) {
        super.loadData(requestCode);
        showProgress();
        AgentQuery.builder()
                .setTag("QueryAgentInfoByNoBuilder")
                .setAgentId(agentId)
                .setCallBack(new AgentQuery.AgentQueryCallBack() {
                    @Override
                    public void onError(Object response, String msg) {
                        dismissProgress();
                        Toast.makeText(AgentBaseInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object response, AgentListData.QueryAgentInfoByNoResponse result) {
                        dismissProgress();
                        LogUtils.debug("TAG", result.toString());
                        agentNameText.setRightText(result.agentName);
                        peopleNameText.setRightText(result.peopleName);
                        addressText.setRightText(result.address);
                        phoneText.setRightText(StringUtils.maskPhone(result.phone));
                        emailText.setRightText(result.email);
                        superAgentText.setRightText(result.parentAgentName);
                        // The level number gets the suffix 级, so 2 is shown as "2级".
                        levelText.setRightText(result.agentLevel+"级");
                        switch (result.status) {//代理商状态:0关闭进件，1正常，2冻结
                            case "0":
                                statusText = "关闭进件";
                                break;
                            case "1":
                                statusText = "正常";
                                break;
                            case "2":
                                statusText = "冻结";
                                break;
                        }
                        stateText.setRightText(statusText);

                        switch (result.accountType) {//对公对私标记:1对公，2对私
                            case "1":
                                accountTypeLabel = "对公";
                                break;
                            case "2":
                                accountTypeLabel = "对私";
                                break;
                        }
                        accountTypeText.setRightText(accountTypeLabel);
                        openNameText.setRightText(result.accountName);
                        String bankNumber = result.accountNo;
                        // Only the last four digits are kept behind twelve asterisks:
                        // "6222021234567890" becomes "************7890". An empty or null account
                        // number leaves the row unchanged.
                        if (!TextUtils.isEmpty(bankNumber)) {
                            final String allPoint = "************";
                            String num = bankNumber.substring(bankNumber.length() - 4);
                            bankNumber = allPoint + num;
                            openNumberText.setRightText(bankNumber);
                        }
                        bankNameText.setRightText(result.bankName);
                        // bankNumber is a separate response field from accountNo above and is
                        // shown unmasked.
                        bankNumberText.setRightText(result.bankNumber);
                        String idcardNum = result.idCardNo;
                        // The ID card number is shown exactly as received, with no masking.
                        idCardNumberText.setRightText(idcardNum);
                    }
                }).build().query();
    }
}
