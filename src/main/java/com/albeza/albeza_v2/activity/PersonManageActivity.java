/*
 * Collects search filters for the person list: two role toggles, two status toggles and an
 * optional phone number. It then opens PersonListActivity with them in a bundle under "role",
 * "state" and "phone". Each toggle pair acts like a radio group that can also be cleared, and the
 * selected index becomes the "1" or "0" code that the list request sends. The title bar's right
 * button opens PersonAddActivity instead.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

public class PersonManageActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    /**
     * Index 0 and 1 of each array are bound to their layout ids in initViews. selectRole and
     * selectStatus rely on that order to pick their codes.
     */
    private TextView[] roleViews = new TextView[2];
    private TextView[] statusViews = new TextView[2];
    private LabelEditText phoneEdit;
    private Button confirmButton;

    //选中的状态
    private String selectedRole = "";
    private String selectedStatus = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_manage;
    }

    /**
     * Tapping the selected view clears it and the code. Tapping another view selects it, clears
     * the rest, and sets the code: index 0 gives "1" and index 1 gives "0". For example, calling
     * selectRole(0) twice yields "1" and then "".
     */
    private void selectRole(int num) {
        for (int i = 0; i < roleViews.length; i++) {
            if (i == num) {
                if (roleViews[i].isSelected()) {
                    roleViews[i].setSelected(false);
                    selectedRole = "";
                }else{
                    roleViews[i].setSelected(true);
                    if (i == 0) {
                        selectedRole = "1";
                    } else if (i == 1){
                        selectedRole = "0";
                    }
                }
            } else {
                roleViews[i].setSelected(false);
            }
        }
    }

    /**
     * Same toggle rule as selectRole, applied to the status views: index 0 gives "1" and index 1
     * gives "0".
     */
    private void selectStatus(int num) {
        for (int i = 0; i < statusViews.length; i++) {
            if (i == num) {
                if (statusViews[i].isSelected()){
                    statusViews[i].setSelected(false);
                    selectedStatus = "";
                }else {
                    statusViews[i].setSelected(true);
                    if (i == 0) {
                        selectedStatus= "1";
                    } else if (i == 1){
                        selectedStatus = "0";
                    }
                }
            } else {
                statusViews[i].setSelected(false);
            }
        }
    }

    private void openList(){
        Bundle bundle = new Bundle();
        bundle.putString("role",selectedRole);
        bundle.putString("state",selectedStatus);
        // The phone text is not checked here; onClick validates it before calling openList.
        bundle.putString("phone",phoneEdit.getEditText().getText().toString());

        goActivity(PersonListActivity.class,bundle);

    }

    @Override
    protected void eventOnClick() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                goActivity(PersonAddActivity.class);
            }
        });
        roleViews[0].setOnClickListener(this);
        roleViews[1].setOnClickListener(this);
        statusViews[0].setOnClickListener(this);
        statusViews[1].setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_1:// 角色_管理员
                selectRole(0);
                break;
            case R.id.tv_select_2:// 角色_非管理员
                selectRole(1);
                break;
            case R.id.tv_status_select_1:// 状态_正常
                selectStatus(0);
                break;
            case R.id.tv_status_select_2:// 状态_非正常
                selectStatus(1);
                break;
            case R.id.btn_confirm:// 确定
                // An empty phone skips the check, so the list can be opened with role and status
                // filters only. A non-empty phone must match the same pattern the edit screen
                // uses.
                if (!TextUtils.isEmpty(phoneEdit.getEditContent())){
                    if (!RegexUtils.matches(phoneEdit.getEditContent(), "^[1][0-9]+\\d{9}")) {
                        showToast("请填写正确的手机号");
                        return;
                    }
                }
                openList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {

        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setRightTextView("添加");
        titleBar.setRightTextColor(R.color.unify_grounding_white);
        roleViews[0] = (TextView) getViewById(R.id.tv_select_1);
        roleViews[1] = (TextView) getViewById(R.id.tv_select_2);
        statusViews[0] = (TextView) getViewById(R.id.tv_status_select_1);
        statusViews[1] = (TextView) getViewById(R.id.tv_status_select_2);

        phoneEdit = (LabelEditText) getViewById(R.id.et_phone);
        // Caps input at 11 digits. Losing focus only shows a warning; the real check happens on
        // confirm.
        phoneEdit.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
        phoneEdit.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(phoneEdit.getEditContent()) && !RegexUtils.matches(phoneEdit.getEditContent(),
                            "^[1][0-9]+\\d{9}")){
                        showToast("请填写正确的手机号");
                    }
                }
            }
        });
        confirmButton = (Button) getViewById(R.id.btn_confirm);
    }
}
