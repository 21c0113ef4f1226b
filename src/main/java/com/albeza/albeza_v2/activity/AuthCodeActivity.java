/*
 * Runs an SMS verification step: the user enters a phone number, requests a code, then submits a
 * six-digit code. On success it opens PwdActivity with the phone number and a "find_pwd" flag, and
 * closes itself. Both network calls go through NetworkTaskManager.execute with a task id.
 * runOnChannel makes the blocking gRPC call for that id, and onResult reads the reply using the
 * same id. initViews must run before eventOnClick, because the listeners and the countdown timer
 * use the views it looks up.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.rpc.ApiMessages;
import app.rpc.CommonProto;
import app.rpc.UpdatePwdApiGrpc;

import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.ButtonStateUtils;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2_kqb.R;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class AuthCodeActivity extends ABBaseActivity implements View.OnClickListener {
    /**
     * Task ids travel through NetworkTaskManager into runOnChannel and back into onResult, where
     * they choose which request to send and how to read its reply.
     */
    private static final int TASK_SEND_CODE = 0;
    private static final int TASK_VERIFY_CODE = 1;
    private EditText phoneEdit;
    private EditText smsCodeEdit;
    private TextView sendSmsView;
    private Button confirmButton;

    private CountDownTimer countDownTimer;
    /**
     * Set every time the send view is tapped, even when the number then fails the regex. The
     * verify request and the bundle for PwdActivity both use this field, so it stays null if no
     * code was ever requested.
     */
    private String phone;
    /**
     * Written only by the code watcher; it is true only while the code field holds exactly six
     * characters.
     */
    private boolean codeFilled = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_code;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the send view after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called from runOnChannel for TASK_VERIFY_CODE, this blocks for up to 20 seconds. It sends
     * the stored phone, the trimmed code and the team id to validCode. Any exception, such as a
     * deadline or transport error, is printed and null is returned, which onResult reports as a
     * failure toast.
     */
    private ApiMessages.ResultMessage verifyAuthCode(ManagedChannel channel) {
        ApiMessages.ResultMessage response = null;
        UpdatePwdApiGrpc.UpdatePwdBlockingStub localUpdatePwdBlockingStub =
                UpdatePwdApiGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
        ApiMessages.ValidCodeRequest request = new ApiMessages.ValidCodeRequest();
        try {
            request.phone = phone;
            request.validCode = smsCodeEdit.getText().toString().trim();
            request.teamId = AppConfig.getInstance().getTeamId();
            response = localUpdatePwdBlockingStub.validCode(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void eventOnClick() {
        confirmButton.setOnClickListener(this);
        sendSmsView.setOnClickListener(this);
        smsCodeEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(
                            CharSequence charSequence, int start, int before, int count) {
                        // The check counts characters, not digits. "12345a" enables the button,
                        // while "12345" or "1234567" disable it.
                        if (charSequence == null || charSequence.length() != 6) {
                            codeFilled = false;
                        } else {
                            codeFilled = true;
                        }
                        if (codeFilled) {
                            ButtonStateUtils.enableButton(activity, confirmButton);
                        } else {
                            ButtonStateUtils.disableButton(activity, confirmButton);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

        // A 60-second countdown that ticks each second. onTick shows the whole seconds left, so
        // 59000 ms becomes "59 s". It is created once here and started from onClick.
        countDownTimer =
                new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        sendSmsView.setText(String.format("%1$d s", l / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Once the countdown ends, the send view gets a retry label and becomes
                        // tappable again.
                        sendSmsView.setText("重新获取");
                        sendSmsView.setEnabled(true);
                    }
                };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_SMS:
                phone = phoneEdit.getText().toString().trim();
                // The pattern needs a leading 1 followed by ten more digits, 11 in all, so
                // "13800138000" passes.
                if (RegexUtils.matches(phone, "^[1][0-9]\\d{9}")) {
                    // The countdown starts and the view is disabled before any reply arrives, so
                    // both happen even if sending then fails.
                    countDownTimer.start();
                    sendSmsView.setEnabled(false);
                    loadData(TASK_SEND_CODE);
                } else {
                    showToast("不是正确的手机号");
                }

                break;
            case R.id.btn_confirm:
                // Reachable only while the button is enabled, which means the code field has
                // exactly six characters.
                loadData(TASK_VERIFY_CODE);
                break;
        }
    }

    @Override
    protected void initViews() {
        phoneEdit = (EditText) getViewById(R.id.et_phone);
        smsCodeEdit = (EditText) getViewById(R.id.et_SMS_code);
        sendSmsView = (TextView) getViewById(R.id.tv_send_SMS);
        confirmButton = (Button) getViewById(R.id.btn_confirm);
        // The button starts disabled until the watcher sees six characters.
        ButtonStateUtils.disableButton(activity, confirmButton);
    }

    @Override
    protected void loadData(int taskId) {
        // This progress indicator is dismissed first thing in onResult, for every outcome
        // including null.
        showProgress();
        NetworkTaskManager.getInstance()
                .execute(
                        AppConstants.ServerConfig.currentHost,
                        AppConstants.ServerConfig.currentChannelId,
                        taskId,
                        new NetworkTaskManager.ChannelTask() {
                            @Override
                            public Object runOnChannel(ManagedChannel channel, int taskId) {
                                switch (taskId) {
                                    case TASK_SEND_CODE:
                                        {
                                            UpdatePwdApiGrpc.UpdatePwdBlockingStub
                                                    localUpdatePwdBlockingStub =
                                                            UpdatePwdApiGrpc.newBlockingStub(channel)
                                                                    .withDeadlineAfter(
                                                                            20, TimeUnit.SECONDS);
                                            ApiMessages.ValidCodeRequest request =
                                                    new ApiMessages.ValidCodeRequest();
                                            // The send request reads the phone edit text directly
                                            // rather than the phone field set in onClick.
                                            request.phone = phoneEdit.getText().toString().trim();
                                            request.teamId = AppConfig.getInstance().getTeamId();
                                            return localUpdatePwdBlockingStub.phoneValidCode(request);
                                        }
                                    case TASK_VERIFY_CODE:
                                        {
                                            return verifyAuthCode(channel);
                                        }
                                }
                                // Any other task id yields null, which onResult reports as a
                                // failure.
                                return null;
                            }

                            @Override
                            public void onResult(Object result, int taskId) {
                                dismissProgress();
                                if (result == null) {
                                    showToast("操作失败");
                                    return;
                                }
                                // Both tasks return a ResultMessage, so one cast serves both
                                // branches.
                                ApiMessages.ResultMessage response = (ApiMessages.ResultMessage) result;
                                switch (taskId) {
                                    case TASK_SEND_CODE:
                                        {
                                            // The send reply's status name is shown whether or not
                                            // its enabled flag is set.
                                            showToast(response.info.name);
                                            break;
                                        }
                                    case TASK_VERIFY_CODE:
                                        {
                                            CommonProto.ResultStatus resultStatus = response.info;
                                            // An enabled status means the code was accepted. The
                                            // password screen then gets the phone captured at send
                                            // time, and this activity finishes so back does not
                                            // return here.
                                            if (resultStatus.enabled) {

                                                Bundle bundle = new Bundle();
                                                bundle.putString("phone", phone);
                                                bundle.putString("intent_flag", "find_pwd");
                                                goActivity(PwdActivity.class, bundle);
                                                finish();
                                            } else {
                                                showToast(resultStatus.name);
                                            }

                                            break;
                                        }
                                }
                            }
                        });
    }
}
