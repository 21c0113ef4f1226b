/*
 * Handles both changing a known password and setting a new one for a phone number, with the mode
 * chosen by the "intent_flag" extra. initViews reads the flag and the phone, and in find mode it
 * hides the old-password row. The confirm button runs checkInput, which stores the trimmed inputs
 * in fields. loadData then receives the matching mode id, and NetworkTaskManager passes that id
 * back to runOnChannel and onResult. The eye toggles only switch how each field's text is drawn.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.rpc.ApiMessages;
import app.rpc.UpdatePwdApiGrpc;

import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.crypto.PasswordEncryptor;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

public class PwdActivity extends ABBaseActivity implements View.OnClickListener{
    /**
     * Task ids passed to loadData and switched on in runOnChannel; they are constants so they can
     * be case labels.
     */
    private final int modifyMode = 0; //修改密码
    private final int findMode = 1; //找回密码
    private TitleBar titleBar;
    private LinearLayout oldPwdLayout;
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private TextView showOldPwdView;
    private TextView showNewPwdView;
    private TextView showConfirmPwdView;
    private Button confirmButton;
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;
    private String phone;
    /**
     * Holds "modify_pwd" or "find_pwd" from the extras; any other value makes the confirm button
     * do nothing.
     */
    private String flag;

    /**
     * The checks run in a fixed order and the first failure shows its toast and returns false.
     * Only the modify flow reads the old password, so in find mode oldPwd keeps whatever it held
     * before.
     */
    private boolean checkInput(){
        newPwd = newPwdEdit.getText().toString().trim();
        confirmPwd = confirmPwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)){
            showToast("新密码不能为空");
            return false;
        }

        //修改密码时校验旧密码
        if ("modify_pwd".equals(flag)){
            oldPwd = oldPwdEdit.getText().toString().trim();
            if (TextUtils.isEmpty(oldPwd)){
                showToast("旧密码不能为空");
                return false;
            }
        }

        // The compare uses the trimmed values, so "abc " and "abc" count as the same password.
        if (!newPwd.equals(confirmPwd)){
            showToast("两次输入的密码不一致");
            return false;
        }
        if(!RegexUtils.isValidPassword(newPwd)){
            showToast("密码必须包含大小写字母、数字、特殊字符且大于8位");
            return false;
        }
        return true;
    }

    /**
     * The view's selected state records whether the text is shown: selected means plain text,
     * unselected means masked.
     */
    private void togglePasswordVisibility(TextView showView, EditText target){
        if (showView.isSelected()){
            showView.setSelected(false);
            target.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        else {
            showView.setSelected(true);
            target.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd;
    }

    @Override
    protected void eventOnClick() {
        showOldPwdView.setOnClickListener(this);
        showNewPwdView.setOnClickListener(this);
        showConfirmPwdView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_show_old_pwd:
                togglePasswordVisibility(showOldPwdView, oldPwdEdit);
                break;
            case R.id.tv_show_new_pwd:
                togglePasswordVisibility(showNewPwdView, newPwdEdit);
                break;
            case R.id.tv_show_pwd_confirm:
                togglePasswordVisibility(showConfirmPwdView, confirmPwdEdit);
                break;
            case R.id.btn_confirm:
                if (checkInput()){
                    if ("modify_pwd".equals(flag)){
                        loadData(modifyMode);
                    }
                    else if ("find_pwd".equals(flag)){
                        loadData(findMode);
                    }
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        oldPwdLayout = (LinearLayout) getViewById(R.id.layout_old_pwd);
        oldPwdEdit = (EditText) getViewById(R.id.et_old_pwd);
        // All three fields start masked, which matches each toggle view starting unselected.
        oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPwdEdit = (EditText) getViewById(R.id.et_new_pwd);
        newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPwdEdit = (EditText) getViewById(R.id.et_pwd_confirm);
        confirmPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        showOldPwdView = (TextView) getViewById(R.id.tv_show_old_pwd);
        showNewPwdView = (TextView) getViewById(R.id.tv_show_new_pwd);
        showConfirmPwdView = (TextView) getViewById(R.id.tv_show_pwd_confirm);
        confirmButton = (Button) getViewById(R.id.btn_confirm);

        if (extras != null){
            flag = extras.getString("intent_flag");
            if ("modify_pwd".equals(flag)){
                titleBar.setTiteTextView("修改密码");
            }
            else if ("find_pwd".equals(flag)){
                // Find mode never asks for the old password, so its row is hidden.
                oldPwdLayout.setVisibility(View.GONE);
                phone = extras.getString("phone");
                titleBar.setTiteTextView("找回密码");
            }
        }
    }

    @Override
    protected void loadData(int taskId) {
        showProgress();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                // runOnChannel does the blocking call; whatever it returns, including null, is
                // handed to onResult.
                UpdatePwdApiGrpc.UpdatePwdBlockingStub stub = UpdatePwdApiGrpc.newBlockingStub(channel);
                ApiMessages.UpdatePwdRequest request = new ApiMessages.UpdatePwdRequest();
                switch (taskId){
                    case modifyMode: // 修改密码
                        try {
                            // Modify mode sends the stored user number in phone, the encrypted old
                            // password in validCode, the encrypted new password in oldPassword and
                            // the team id in confirmPassword. If anything throws, the case breaks
                            // and null is returned, which onResult shows as a failure.
                            request.phone = UserInfo.getUserInfo2SP().getUserNo();
                            request.validCode = PasswordEncryptor.encrypt(oldPwd);
                            request.oldPassword = PasswordEncryptor.encrypt(newPwd);
                            request.confirmPassword = AppConfig.getInstance().getTeamId();
                            return stub.updatePwdInfo(request);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case findMode: // 找回密码
                        try {
                            // Find mode sends the phone in newPassword, the encrypted new password
                            // in oldPassword and the team id in confirmPassword. The call below
                            // runs even if encryption threw inside the try.
                            request.newPassword = phone;
                            request.oldPassword = PasswordEncryptor.encrypt(newPwd);
                            request.confirmPassword = AppConfig.getInstance().getTeamId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return stub.saveNewPwd(request);
                }
                return null;
            }

            @Override
            public void onResult(Object result, int taskId) {
                dismissProgress();
                if (result == null){
                    showToast("操作失败");
                    return;
                }
                ApiMessages.ResultMessage resultMessage = (ApiMessages.ResultMessage) result;
                // The server's message is shown whether it reports success or failure.
                showToast(resultMessage.info.name);
                if (resultMessage.info.enabled){ // 成功
                    // On a successful find the stored login phone and password are cleared, and
                    // LoginActivity starts with the phone filled in.
                    if ("find_pwd".equals(flag)){
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //清空信息
                        ShareDataStore.remove("login_password");
                        ShareDataStore.remove("login_phone");
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    // Both modes close on success; on failure the screen stays open for another
                    // try.
                    finish();
                }
            }
        });
    }
}
