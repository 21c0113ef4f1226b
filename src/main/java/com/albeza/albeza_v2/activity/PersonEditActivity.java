/*
 * Edits one person's record. The form is filled from a serialized PersonInfo passed under
 * "personInfo". Role and status are picked in ChooseActivity and come back through
 * onActivityResult. The confirm button validates the form and then sends an update over gRPC.
 * initViews has to run before eventOnClick, because the listeners are attached to views that
 * initViews looks up. The update task reads the current view contents and personId when it builds
 * its request, and deliverResult closes the screen unless the server answers "false".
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

import com.albeza.albeza_v2.model.PersonInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.GrpcChannelTask;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class PersonEditActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private LabelEditText nameEdit;
    private LabelEditText phoneEdit;
    private LabelEditText emailEdit;
    private HorizontalItemView roleItem;
    private HorizontalItemView statusItem;
    private Button confirmButton;

    /**
     * Server id of the person being edited. It is set only when "personInfo" is present; otherwise
     * it stays null and goes into the request unchanged.
     */
    private String personId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_edit;
    }

    @Override
    protected void eventOnClick() {
        roleItem.setOnClickListener(this);
        statusItem.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Checks run in order and stop at the first failure with a toast, so one tap shows at most one
     * message. The phone pattern asks for a 1 followed by at least ten digits: "13812345678"
     * passes and "23812345678" fails. Role and status fail while they are empty or still show the
     * "请选择" placeholder. loadData(0) is reached only when every check passes.
     */
    private void validateAndSubmit(){
        if (TextUtils.isEmpty(nameEdit.getEditContent())) {
            Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegexUtils.matches(phoneEdit.getEditContent(), "^[1][0-9]+\\d{9}")) {
            Toast.makeText(activity, "请输入正确手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegexUtils.matches(emailEdit.getEditContent(), "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
            Toast.makeText(activity, "请输入正确邮箱", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(roleItem.getRightText()) || "请选择".equals(roleItem.getRightText())) {
            Toast.makeText(activity, "请选择人员角色", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(statusItem.getRightText()) || "请选择".equals(statusItem.getRightText())) {
            Toast.makeText(activity, "请选择人员状态", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegexUtils.matches(phoneEdit.getEditContent(),"^[1][0-9]+\\d{9}") ){
            Toast.makeText(activity,"不是正确的手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        loadData(0);
    }
    /**
     * Request codes 6 and 7 match the requests made in onClick. The picked text becomes the row's
     * right text, which validateAndSubmit and the update task read later. A cancelled result or a
     * null intent keeps the current choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 6:// 人员角色
                if (data != null) roleItem.setRightText(data.getStringExtra("person_role"));
                break;
            case 7:// 人员状态
                if (data != null) statusItem.setRightText(data.getStringExtra("person_status"));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both picker rows open the same ChooseActivity. The "intent_flag" value says which list
        // to offer, and the request code routes the answer back in onActivityResult.
        switch (v.getId()) {
            case R.id.btn_confirm:// 确定
                validateAndSubmit();
                break;
            case R.id.hv_role:// 人员角色
                Bundle bundle01 = new Bundle();
                bundle01.putString("intent_flag", "person_role");
                goActivityForResult(ChooseActivity.class, bundle01, 6);
                break;
            case R.id.hv_state:// 人员状态
                Bundle bundle02 = new Bundle();
                bundle02.putString("intent_flag", "person_status");
                goActivityForResult(ChooseActivity.class, bundle02, 7);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        nameEdit = (LabelEditText) getViewById(R.id.et_name);
        phoneEdit = (LabelEditText) getViewById(R.id.et_phone);
        emailEdit = (LabelEditText) getViewById(R.id.et_email);
        // Input is capped at 11 characters and digits only. Losing focus only warns about a
        // non-empty malformed number; the submit is blocked in validateAndSubmit.
        phoneEdit.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
        phoneEdit.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(phoneEdit.getEditContent()) &&
                            !RegexUtils.matches(phoneEdit.getEditContent(),"^[1][0-9]+\\d{9}")){
                        showToast("请填写正确的手机号");
                    }
                }
            }
        });
        roleItem = (HorizontalItemView) getViewById(R.id.hv_role);// 人员角色
        statusItem = (HorizontalItemView) getViewById(R.id.hv_state);// 人员状态

        // Without a PersonInfo the form stays empty. Role and state are shown exactly as stored,
        // and the update task compares that same text against "管理员" and "正常".
        PersonInfo info = (PersonInfo) extras.getSerializable("personInfo");
        if (info != null){
            personId = info.getId();
            nameEdit.getEditText().setText(info.getName());
            phoneEdit.getEditText().setText(info.getPhone());
            roleItem.setRightText(info.getRole());
            statusItem.setRightText(info.getState());
            emailEdit.getEditText().setText(info.getEmail());
        }

        confirmButton = (Button) getViewById(R.id.btn_confirm);
    }

    @Override
    protected void loadData(int taskId) {
        showProgress();

        new UpdatePersonTask().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId);
    }

    /**
     * Builds a RecordMessage from the current form and calls updatePersonInfoRpc with a 5-second
     * deadline.
     */
    private class UpdatePersonTask extends GrpcChannelTask<ActivityCenterProto.StringPairMessage> {

        @Override
        protected ActivityCenterProto.StringPairMessage processChannel(ManagedChannel mChannel) {

            PersonApiGrpc.PersonApiServiceBlockingStub stub = PersonApiGrpc.newBlockingStub(mChannel).withDeadlineAfter(5, TimeUnit.SECONDS);

            ActivityCenterProto.RecordMessage req = new ActivityCenterProto.RecordMessage();

            // Generic message fields carry the person data: description holds the id, url the
            // agent number, image the team id, code the trimmed name, title the trimmed phone and
            // link the email.
            req.description = personId;
            LogUtils.log("TAG", "id = " + personId);

            req.url = UserInfo.getUserInfo2SP().getAgentNo();

            req.image = AppConfig.getInstance().getTeamId();
            req.code = nameEdit.getEditText().getText().toString().trim();
            // Role and status become flags by exact text match. "管理员" gives name "1" and any other
            // text gives "0"; "正常" gives type "1" and anything else gives "0". So an unexpected
            // text is sent as "0".
            if ("管理员".equals(roleItem.getRightText())) {
                req.name = "1";
            } else {
                req.name = "0";
            }
            if ("正常".equals(statusItem.getRightText())) {
                req.type = "1";
            } else {
                req.type = "0";
            }
            req.title = phoneEdit.getEditText().getText().toString().trim();
            req.link = emailEdit.getEditContent();

            return stub.updatePersonInfoRpc(req);
        }

        @Override
        protected void deliverResult(ActivityCenterProto.StringPairMessage result) {
            dismissProgress();
            if (result == null){
                Toast.makeText(activity,"修改失败",Toast.LENGTH_SHORT).show();
                return;
            }
            String status = result.firstString;
            LogUtils.log("TAG","codeInfo = "+ result.secondString);
            if ("false".equals(status)){
                Toast.makeText(activity,result.secondString,Toast.LENGTH_SHORT).show();
                return;
            }else {
                Toast.makeText(activity,"修改成功",Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }
}
