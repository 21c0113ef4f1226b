/*
 * Form for adding a person: name, an 11-digit phone number, email, role and status. Role and
 * status are picked in ChooseActivity, opened with request codes 6 and 7 and read back in
 * onActivityResult. submitForm checks the fields in order and shows the first error; only a full
 * pass calls loadData, which runs AddPersonTask on the configured host. The task packs the form
 * into a RecordMessage and calls savePersonInfoRpc with a five-second deadline, then deliverResult
 * shows the outcome and closes the screen on success.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.rpc.ActivityCenterProto;
import app.rpc.PersonApiGrpc;

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class PersonAddActivity extends ABBaseActivity implements View.OnClickListener {

    private LabelEditText nameInput,phoneInput,emailInput;
    private HorizontalItemView roleItem, statusItem;
    private Button confirmButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_add;
    }

    @Override
    protected void initViews() {
        nameInput = (LabelEditText) getViewById(R.id.et_name);
        phoneInput = (LabelEditText) getViewById(R.id.et_phone);
        emailInput = (LabelEditText) getViewById(R.id.et_email);
        // The phone field takes digit input capped at 11 characters; the pattern needs a 1, then
        // at least one digit, then nine more, so any match is at least 11 characters long.
        phoneInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneInput.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This check runs when focus is lost and only warns; an empty field is skipped
                // here and rejected at submit.
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(phoneInput.getEditContent()) && !RegexUtils.matches(phoneInput.getEditContent(), "^[1][0-9]+\\d{9}")) {
                        showToast("请填写正确的手机号");
                    }
                }
            }
        });
        roleItem = (HorizontalItemView) getViewById(R.id.hv_role);
        statusItem = (HorizontalItemView) getViewById(R.id.hv_state);
        confirmButton = (Button) getViewById(R.id.btn_confirm);
        // The preset role lets submit pass the role check without a visit to ChooseActivity, and
        // it sends role flag "0".
        roleItem.setRightText("销售员");
    }

    @Override
    protected void eventOnClick() {
        confirmButton.setOnClickListener(this);
        roleItem.setOnClickListener(this);
        statusItem.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled pick keeps the current texts; the request code tells which item the returned
        // extra belongs to.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;

            default:
                return;
        }
        switch (requestCode) {
            case 6:
                if (data != null) {
                    roleItem.setRightText(data.getStringExtra("person_role"));
                }
                break;

            case 7:
                if (data != null) {
                    statusItem.setRightText(data.getStringExtra("person_status"));
                }
                break;
        }
    }

    //表单提交
    private void submitForm() {
        // Checks run in order and stop at the first failure, so only one toast shows; the email
        // pattern needs word characters, an @, and at least one dot-separated part.
        if (TextUtils.isEmpty(nameInput.getEditContent())) {
            Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else if (!RegexUtils.matches(phoneInput.getEditContent(), "^[1][0-9]+\\d{9}")){
            Toast.makeText(activity, "请输入正确手机号", Toast.LENGTH_SHORT).show();
        } else if (!RegexUtils.matches(emailInput.getEditContent(), "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
            Toast.makeText(activity, "请输入正确邮箱", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(roleItem.getRightText()) || "请选择".equals(roleItem.getRightText())) {
            Toast.makeText(activity, "请选择人员角色", Toast.LENGTH_SHORT).show();
        } else {
            loadData(0);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btn_confirm:
                submitForm();
                break;

            case R.id.hv_role:
                bundle = new Bundle();
                bundle.putString("intent_flag", "person_role");
                goActivityForResult(ChooseActivity.class, bundle, 6);
                break;

            case R.id.hv_state:
                bundle = new Bundle();
                bundle.putString("intent_flag", "person_status");
                goActivityForResult(ChooseActivity.class, bundle, 7);
                break;
        }
    }

    @Override
    protected void loadData(int taskId) {
        showProgressWithMessage("请稍候");
        new AddPersonTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
    }

    private class AddPersonTask extends GrpcChannelTask<ActivityCenterProto.StringPairMessage> {

        @Override
        protected ActivityCenterProto.StringPairMessage processChannel(ManagedChannel channel) {
            PersonApiGrpc.PersonApiServiceBlockingStub stub = PersonApiGrpc.newBlockingStub(channel)
                    .withDeadlineAfter(5, TimeUnit.SECONDS);
            ActivityCenterProto.RecordMessage req = new ActivityCenterProto.RecordMessage();
            // The RecordMessage fields carry the person's data: url holds the agent number, image
            // the team id, code the name, name the role flag, type the status flag, title the
            // phone and link the email.
            req.url = UserInfo.getUserInfo2SP().getAgentNo();
            req.image = AppConfig.getInstance().getTeamId();
            req.code = nameInput.getEditText().getText().toString().trim();
            // Only "管理员" maps to "1"; any other role, including the preset, sends "0". Status is
            // "0" only for "失效", so an untouched status item sends "1".
            req.name = "管理员".equals(roleItem.getRightText()) ? "1" : "0";
            req.type = "失效".equals(statusItem.getRightText()) ? "0" : "1";
            req.title = phoneInput.getEditText().getText().toString().trim();
            req.link = emailInput.getEditContent();
            ActivityCenterProto.StringPairMessage stringPairMessage = stub.savePersonInfoRpc(req);
            return stringPairMessage;
        }

        @Override
        protected void deliverResult(ActivityCenterProto.StringPairMessage result) {
            dismissProgress();
            // Null means no response came back; a firstString of "false" marks a server-side
            // rejection, and its reason in secondString is shown; anything else counts as success
            // and closes the form.
            if (result == null) {
                Toast.makeText(activity, "添加失败", Toast.LENGTH_SHORT).show();
            } else {
                String firstString = result.firstString;
                LogUtils.d("TAG", "codeInfo = " + result.secondString);
                if ("false".equals(firstString)) {
                    Toast.makeText(activity, result.secondString, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }
}
