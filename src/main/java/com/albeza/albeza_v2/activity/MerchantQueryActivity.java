/*
 * Collects merchant search filters on one screen and packs them into a MerchantQueryCri for
 * QueryResultActivity. Each picker row opens a sub-screen under its own request code: agent,
 * device type, area, merchant state, and devices not opened. onActivityResult writes the chosen
 * label into the row and stores the matching id or code in a field. searchMerchants reads both the
 * row labels and those fields. A row still showing "全部" is sent as an empty filter, except the
 * agent row, which falls back to the logged-in user's agent. The title bar's reset restores every
 * picker label to "全部" and clears the stored ids and codes, so labels and fields stay in step.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.model.MerchantQueryCri;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class MerchantQueryActivity extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    /**
     * Three chips that toggleSelect keeps to at most one selected at a time.
     */
    private TextView[] selectViews = new TextView[3];
    private HorizontalItemView agentItem;
    private HorizontalItemView deviceItem;
    private HorizontalItemView areaItem;
    private HorizontalItemView stateItem;
    private HorizontalItemView noDeviceItem;
    private EditText minMoney;
    private EditText maxMoney;
    private EditText minCount;
    private EditText maxCount;
    private EditText intoStartDate;
    private EditText intoEndDate;
    private Button confirmButton;
    /**
     * Area label exactly as returned by MerchantAreaActivity under "area".
     */
    private String areaValue;
    private TextView startTime;
    private TextView endTime;
    private LabelEditText phoneEdit;
    /**
     * Id of the device type chosen under request code 1. It is sent only while deviceItem's label
     * is not "全部".
     */
    private String deviceId = "";
    /**
     * Id of the device type chosen under request code 17 for the "not opened" filter. It is sent
     * only while noDeviceItem's label is not "全部".
     */
    private String noDeviceId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_query;
    }

    @Override
    protected void initViews() {
        titleBar = getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("重置");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        selectViews[0] = (TextView) getViewById(R.id.tv_select_1);
        selectViews[1] = (TextView) getViewById(R.id.tv_select_2);
        selectViews[2] = (TextView) getViewById(R.id.tv_select_3);

        phoneEdit = getViewById(R.id.let_merchant_query_phone);
        // Limits the field to 11 characters. The pattern below needs a leading 1 and at least ten
        // more digits, so an accepted entry is exactly 11 digits.
        phoneEdit.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks only when focus leaves a non-empty field. A bad number just shows a toast
                // and keeps the text; the confirm button repeats the check and blocks the search.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(phoneEdit.getEditContent()) && !RegexUtils.matches(phoneEdit.getEditContent(), "^[1][0-9]+\\d{9}")) {
                        showToast("请填写正确的手机号");
                    }
                }
            }
        });
        agentItem = getViewById(R.id.tv_agent_all);
        deviceItem = getViewById(R.id.tv_device_all);
        areaItem = getViewById(R.id.tv_area_all);
        stateItem = getViewById(R.id.hv_merchant_state_all);
        noDeviceItem = getViewById(R.id.tv_no_device_all);
        startTime = getViewById(R.id.start_time);
        endTime = getViewById(R.id.end_time);

        LinearLayout money = getViewById(R.id.money);
        minMoney = money.findViewById(R.id.input_1);
        maxMoney = money.findViewById(R.id.input_2);

        LinearLayout tradeCount = getViewById(R.id.trade_count);
        minCount = tradeCount.findViewById(R.id.input_1);
        maxCount = tradeCount.findViewById(R.id.input_2);

        LinearLayout intoDate = getViewById(R.id.into_date);
        intoStartDate = intoDate.findViewById(R.id.input_1);
        // Touch no longer focuses the field, so no keyboard opens; the date dialog bound in
        // eventOnClick fills the text instead.
        intoStartDate.setFocusableInTouchMode(false);
        intoEndDate = intoDate.findViewById(R.id.input_2);
        intoEndDate.setFocusableInTouchMode(false);
        confirmButton = getViewById(R.id.btn_confirm);
    }

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resetFilters();
            }
        });
        for (TextView tv : selectViews) {
            tv.setOnClickListener(this);
        }
        agentItem.setOnClickListener(this);
        deviceItem.setOnClickListener(this);
        areaItem.setOnClickListener(this);
        stateItem.setOnClickListener(this);
        noDeviceItem.setOnClickListener(this);
        // Trade-time views and entry-date fields get date pickers with different mode arguments,
        // whose meaning is set inside DateUtil.
        DateUtil.bindDateDialog(activity, startTime, 2);
        DateUtil.bindDateDialog(activity, endTime, 2);
        DateUtil.bindDateDialog(activity, intoStartDate, 0);
        DateUtil.bindDateDialog(activity, intoEndDate, 0);
        confirmButton.setOnClickListener(this);

    }

    @Override
    protected void loadData(int taskId) {

    }

    /**
     * Works as a radio group that can be emptied. Example with chip 1 selected: tapping 1 leaves
     * none selected, tapping 2 selects only chip 2.
     */
    private void toggleSelect(TextView[] tvs, int index) {
        for (int i = 0; i < tvs.length; i++) {
            if (i == index) {
                if (tvs[i].isSelected()) {
                    tvs[i].setSelected(false);
                } else {
                    tvs[i].setSelected(true);
                }
            } else {
                tvs[i].setSelected(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the current filter untouched. Past this check, data is read
        // without a null check.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0://代理商
                String agentName = data.getStringExtra("agentName");
                // Kept for searchMerchants, which sends it only when the agent row no longer reads
                // "全部".
                agentNode = data.getStringExtra("agentNode");
                agentItem.setRightText(agentName);
                break;
            case 1://设备类型
                // On the isAll branch deviceId keeps its old value. searchMerchants still sends an
                // empty device filter, because it checks the row label "全部".
                if (data.getBooleanExtra("isAll", false)) {
                    deviceItem.setRightText("全部");
                } else {
                    String value = data.getStringExtra("device_type");
                    if (TextUtils.isEmpty(value)) {
                        deviceItem.setRightText("全部");
                        deviceId = "";
                    } else {
                        deviceId = data.getStringExtra("hp_id");
                        deviceItem.setRightText(value);
                    }
                }
                break;
            case 3://地区
                // searchMerchants later splits this text on "-" into province, city and district,
                // so it needs at least three parts.
                areaValue = data.getStringExtra("area");
                areaItem.setRightText(areaValue);
                break;
            case 4://商户状态
                // The isAll, state and stateCode extras are the ones
                // MerchantStateActivity.confirmSelection puts. An empty stateCode is sent as an
                // empty status.
                if (data.getBooleanExtra("isAll", false)) {
                    stateItem.setRightText("全部");
                    merchantStatusCode = "";
                } else {
                    String value = data.getStringExtra("state");
                    merchantStatusCode = data.getStringExtra("stateCode");
                    if (TextUtils.isEmpty(value)) {
                        stateItem.setRightText("全部");
                    } else {
                        stateItem.setRightText(value);
                    }
                }
                break;
            // Reuses DeviceTypeActivity under its own request code, so the result fills the
            // not-opened row instead of the device row.
            case 17: //没有开通设备
                if (data.getBooleanExtra("isAll", false)) {
                    noDeviceItem.setRightText("全部");
                } else {
                    String value = data.getStringExtra("device_type");
                    if (TextUtils.isEmpty(value)) {
                        noDeviceItem.setRightText("全部");
                        noDeviceId = "";
                    } else {
                        noDeviceId = data.getStringExtra("hp_id");
                        noDeviceItem.setRightText(value);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Status code "1" to "4" returned by MerchantStateActivity, or empty. It is copied into the
     * criteria unchanged.
     */
    private String merchantStatusCode = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_1:
                toggleSelect(selectViews, 0);
                break;
            case R.id.tv_select_2:
                toggleSelect(selectViews, 1);
                break;
            case R.id.tv_select_3:
                toggleSelect(selectViews, 2);
                break;
            case R.id.tv_agent_all:
                goActivityForResult(AgentQueryActivity.class, 0);
                break;
            case R.id.tv_device_all:
                goActivityForResult(DeviceTypeActivity.class, 1);
                break;
            case R.id.tv_area_all:
                goActivityForResult(MerchantAreaActivity.class, 3);
                break;
            case R.id.hv_merchant_state_all:
                goActivityForResult(MerchantStateActivity.class, 4);
                break;
            case R.id.btn_confirm:
                // Repeats the focus-loss check, so an invalid number blocks the search even if the
                // field never lost focus.
                if (!TextUtils.isEmpty(phoneEdit.getEditContent()) && !RegexUtils.matches(phoneEdit.getEditContent(), "^[1][0-9]+\\d{9}")) {
                    showToast("请填写正确的手机号");
                    return;
                }
                searchMerchants();
                break;
            case R.id.tv_no_device_all:
                goActivityForResult(DeviceTypeActivity.class, 17);
                break;
        }
    }

    /**
     * Node of the agent picked in AgentQueryActivity. It stays empty until a pick and is emptied
     * again by reset.
     */
    private String agentNode = "";

    private void searchMerchants() {
        MerchantQueryCri cri = new MerchantQueryCri();
        // A "全部" agent row falls back to the agent saved for the logged-in user, so the criteria
        // always carry an agent.
        if ("全部".equals(agentItem.getRightText())) {
            cri.setAgentName(UserInfo.getUserInfo2SP().getAgentName());
            cri.setAgentNode(UserInfo.getUserInfo2SP().getAgentNode());
        } else {
            cri.setAgentName(agentItem.getRightText());
            cri.setAgentNode(agentNode);
        }
        if ("全部".equals(deviceItem.getRightText())) {
            cri.setDeviceName("");
        } else {
            cri.setDeviceName(deviceId);
        }
        if ("全部".equals(noDeviceItem.getRightText())) {
            cri.setNoOpenDevice("");
        } else {
            cri.setNoOpenDevice(noDeviceId);
        }
        cri.setTradeStartTime(getTrimmedText(R.id.start_time));
        cri.setTradeEndTime(getTrimmedText(R.id.end_time));
        // Money, count and date bounds are copied as trimmed text without parsing, so empty or
        // non-numeric input reaches the criteria unchanged.
        cri.setTradeMinMoney(minMoney.getText().toString().trim());
        cri.setTradeMaxMoney(maxMoney.getText().toString().trim());
        cri.setPhone(phoneEdit.getEditContent());
        cri.setIntoStartTime(intoStartDate.getText().toString().trim());
        cri.setIntoEndTime(intoEndDate.getText().toString().trim());
        cri.setTradeStartTime(startTime.getText().toString().trim());
        cri.setTradeEndTime(endTime.getText().toString().trim());
        cri.setTradeMinCount(minCount.getText().toString().trim());
        cri.setTradeMaxCount(maxCount.getText().toString().trim());
        if ("全部".equals(areaItem.getRightText())) {
            cri.setMerchantArea("");
            cri.setProvince("");
            cri.setCity("");
            cri.setDistrict("");
        } else {
            cri.setMerchantArea(areaItem.getRightText());
            // Example: "P-C-D" gives province P, city C and district D. A label with fewer than
            // three parts makes temp[1] or temp[2] throw ArrayIndexOutOfBoundsException.
            String[] temp = areaItem.getRightText().split("-");
            cri.setProvince(temp[0]);
            cri.setCity(temp[1]);
            cri.setDistrict(temp[2]);
        }

        // An empty search type, unlike the preset type codes that MerchantQuiryActivity sends from
        // its list.
        cri.setMerchantsearchtype("");
        cri.setMerchantStatus(merchantStatusCode);
        Bundle extras = new Bundle();
        // MerchantQuiryActivity uses the same two extras keys and flag value when it opens
        // QueryResultActivity.
        extras.putString("intent_flag", "merchant_query");
        extras.putSerializable("merchant_query_cri", cri);
        goActivity(QueryResultActivity.class, extras);
    }

    /**
     * Clears the free-text fields and picker texts, then puts "全部" back on every picker row. It
     * also empties the stored ids and codes, so the next search sends no leftover filter.
     */
    private void resetFilters() {
        clearTexts(startTime, endTime, minMoney, maxMoney, minCount, maxCount, intoStartDate, intoEndDate, phoneEdit.getEditText(), agentItem.getRightTv(), deviceItem.getRightTv(), agentItem.getRightTv());
        agentItem.setRightText("全部");
        deviceItem.setRightText("全部");
        deviceId = "";
        noDeviceId = "";
        agentNode = "";
        merchantStatusCode = "";
        areaItem.setRightText("全部");
        noDeviceItem.setRightText("全部");
        stateItem.setRightText("全部");
    }

    private void clearTexts(TextView... tvs) {
        for (TextView tv : tvs) {
            tv.setText("");
        }
    }
}
