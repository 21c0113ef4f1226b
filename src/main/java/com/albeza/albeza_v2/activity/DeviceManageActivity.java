/*
 * Builds a search form for devices and hands the entered criteria to DeviceListActivity as a
 * Bundle of strings. The SN and terminal fields are checked when they lose focus, and bad input is
 * cleared with a toast. The two status toggles and the device-type and activity-type pickers fill
 * the fields deviceStatus, deviceType and activityType. goQuery later reads those fields together
 * with the text inputs. The title bar's right button calls resetForm, and onActivityResult
 * receives the picker results by request code 1 or 15.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.util.FormatUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

/**
 * 设备管理
 * <p>
 * DeviceManageActivity
 *
 */
public class DeviceManageActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;

    private LabelEditText snEdit;//SN
    private LabelEditText terminalEdit;// 终端号
    private LabelEditText psamEdit;//PSAM
    /**
     * Slot 0 holds tv_select_1 and slot 1 holds tv_select_2; selectStatus and onClick depend on
     * this index order.
     */
    private TextView[] statusViews = new TextView[2];
    /**
     * Holds "2" for the first toggle, "1" for the second, or "" when neither is selected; it stays
     * null until a toggle or reset first sets it.
     */
    private String deviceStatus;// 设备状态

    private HorizontalItemView deviceTypeItem;
    /**
     * Holds the hp_id value from the device-type picker, or "" when "全部" (all) was chosen.
     */
    private String deviceType = "";

    private LabelEditText merchantNameEdit;//商户名
    private LabelEditText agentNameEdit;//代理商名称

    private HorizontalItemView activityTypeItem;
    /**
     * Holds the activity_value from ChooseActivity; resetForm sets it back to "".
     */
    private String activityType = "";

    private Button confirmButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_manage;
    }


    /**
     * Makes the two toggles act as radio buttons that can also be turned off. Tapping the selected
     * toggle clears it and sets deviceStatus to "". Tapping the other toggle selects it and
     * deselects the rest. For example, tapping index 1 while index 0 is on leaves only index 1
     * selected, with deviceStatus "1".
     */
    private void selectStatus(int index) {
        for (int i = 0; i < statusViews.length; i++) {
            if (i == index) {
                if (statusViews[i].isSelected()) {
                    statusViews[i].setSelected(false);
                    deviceStatus = "";
                } else {
                    statusViews[i].setSelected(true);
                    if (i == 0) {
                        deviceStatus = "2";
                    } else if (i == 1) {
                        deviceStatus = "1";
                    }
                }
            } else {
                statusViews[i].setSelected(false);
            }
        }
    }

    /**
     * Required SN length, checked only when the SN field is not empty.
     */
    private final int maxSnLength = 16;

    /**
     * Reads every filter straight from the views and fields at tap time, with no validation here;
     * the focus listeners have already cleared bad SN and terminal text.
     */
    private void goQuery() {
        Bundle bundle = new Bundle();
        bundle.putString("device_sn", snEdit.getEditContent());
        bundle.putString("terminal_number", terminalEdit.getEditContent());
        bundle.putString("psam_number", psamEdit.getEditContent());
        bundle.putString("device_status", deviceStatus);
        // deviceType can be null when the picker result has no hp_id extra, because getStringExtra
        // returns null for a missing key.
        bundle.putString("device_type", deviceType == null ? "" : deviceType);

        bundle.putString("merchant_name", merchantNameEdit.getEditContent());
        bundle.putString("agent_name", agentNameEdit.getEditContent());
        bundle.putString("activity_type", activityType);

        goActivity(DeviceListActivity.class, bundle);
    }

    /**
     * Returns the text inputs, status toggles and picker labels to their starting state;
     * deviceType itself is left as it is.
     */
    private void resetForm() {
        snEdit.setEditContent("");
        terminalEdit.setEditContent("");
        psamEdit.setEditContent("");
        merchantNameEdit.setEditContent("");
        agentNameEdit.setEditContent("");
        deviceTypeItem.setRightText("请选择");
        activityTypeItem.setRightText("请选择");
        activityType = "";
        for (int i = 0; i < statusViews.length; i++) {
            statusViews[i].setSelected(false);
            deviceStatus = "";
        }
    }

    /**
     * Sends the toggle, picker and confirm views to this activity's onClick, and sets up the
     * validation that runs when each field loses focus.
     */
    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resetForm();
            }
        });

        for (TextView textView : statusViews) {
            textView.setOnClickListener(this);
        }
        deviceTypeItem.setOnClickListener(this);
        activityTypeItem.setOnClickListener(this);

        confirmButton.setOnClickListener(this);

        snEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The regex rejects content that is entirely CJK ideographs; the else branch
                    // then checks for any Chinese at all, so mixed input is rejected too.
                    if (RegexUtils.matches(snEdit.getEditContent(), "([\u4e00-\u9fa5]+)")) {
                        showToast("机具SN号不包括中文字符,请重新输入");
                        snEdit.getEditText().setText("");
                        snEdit.getEditText().clearFocus();
                    } else {
                        boolean isNewString = FormatUtils.containsChinese(snEdit.getEditContent());
                        if (isNewString) {
                            showToast("机具SN号不包括中文字符,请重新输入");
                            snEdit.getEditText().setText("");
                            snEdit.getEditText().clearFocus();
                            // This return skips the length check, because the field has just been
                            // emptied.
                            return;
                        }

                        // 16 位
                        if (!TextUtils.isEmpty(snEdit.getEditContent()) && snEdit.getEditContent().length() != maxSnLength) {
                            showToast("请填写正确的SN号");
                            snEdit.getEditText().setText("");
                            snEdit.getEditText().clearFocus();
                        }
                    }
                }
            }
        });

        // Applies the same Chinese-character checks as the SN field but has no length rule.
        terminalEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (RegexUtils.matches(terminalEdit.getEditContent(), "([\u4e00-\u9fa5]+)")) {
                        showToast("终端号不包括中文字符,请重新输入");
                        terminalEdit.getEditText().setText("");
                        terminalEdit.getEditText().clearFocus();
                    } else {
                        boolean isNewString = FormatUtils.containsChinese(terminalEdit.getEditContent());
                        if (isNewString) {
                            showToast("终端号不包括中文字符,请重新输入");
                            terminalEdit.getEditText().setText("");
                            terminalEdit.getEditText().clearFocus();
                        }
                    }
                }
            }
        });

    }

    /**
     * Request code 1 is the device-type picker and 15 is the activity-type chooser, matching the
     * codes used in onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    switch (requestCode) {
                        case 1:
                            // When isAll is true, the label shows "全部" and deviceType becomes ""
                            // so no device-type filter is sent.
                            boolean isAll = data.getBooleanExtra("isAll", false);
                            if (isAll) {
                                deviceTypeItem.setRightText("全部");
                                deviceType = "";
                            } else {
                                String deviceName = data.getStringExtra("device_type");
                                deviceType = data.getStringExtra("hp_id");
                                deviceTypeItem.setRightText(TextUtils.isEmpty(deviceName) ? "请选择" : deviceName);
                            }

                            break;
                        case 15:
                            // 活动类型
                            String activity_type_name = data.getStringExtra("activity_type");
                            // Both values are stored as received, with no empty-check.
                            activityType = data.getStringExtra("activity_value");
                            activityTypeItem.setRightText(activity_type_name);

                            break;
                    }
                }
                break;
            // Any result other than RESULT_OK returns early, so super.onActivityResult runs only
            // for OK results.
            default:
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_1:
                selectStatus(0);
                break;
            case R.id.tv_select_2:
                selectStatus(1);
                break;
            case R.id.tv_device_type:// 设备类型
                // Request code 1 is read back in onActivityResult.
                goActivityForResult(PosTypeActivity.class, 1);
                break;
            case R.id.tv_activity_type:// 活动类型
                Bundle dataBundle = new Bundle();
                dataBundle.putString("intent_flag", "activity_type");
                // The intent_flag tells ChooseActivity which list to show; request code 15 is read
                // back in onActivityResult.
                goActivityForResult(ChooseActivity.class, dataBundle, 15);
                break;
            case R.id.btn_confirm:
                goQuery();
                break;
        }
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("重置");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        statusViews[0] = (TextView) getViewById(R.id.tv_select_1);
        statusViews[1] = (TextView) getViewById(R.id.tv_select_2);

        snEdit = (LabelEditText) getViewById(R.id.et_sn);
        snEdit.setFilter(24);
        terminalEdit = (LabelEditText) getViewById(R.id.et_terminal);
        psamEdit = (LabelEditText) getViewById(R.id.et_psam);
        psamEdit.setFilter(24);
        merchantNameEdit = (LabelEditText) getViewById(R.id.et_merchant_name);
        agentNameEdit = (LabelEditText) getViewById(R.id.et_agent_name);
        deviceTypeItem = (HorizontalItemView) getViewById(R.id.tv_device_type);
        // Both picker rows start hidden, so their click handlers can only fire if they are shown
        // again elsewhere.
        deviceTypeItem.setVisibility(View.GONE);
        activityTypeItem = (HorizontalItemView) getViewById(R.id.tv_activity_type);
        activityTypeItem.setVisibility(View.GONE);
        confirmButton = (Button) getViewById(R.id.btn_confirm);
    }

}
