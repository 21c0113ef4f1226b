/*
 * Lets the signed-in agent set a new fund password by proving control of the safe phone. On open,
 * it fills the phone from SafeInfoRequest and loads a captcha image. The user then requests an SMS
 * code using the captcha, and finally submits the new password with that code through
 * SafePasswordRequest. requestId ties the captcha image to the SMS request, so it changes with
 * every new captcha. Each request reports back through callbacks that show its message.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.remote.CaptchaLoader;
import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2.remote.SafePasswordRequest;
import com.albeza.albeza_v2.remote.SmsCodeSender;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import common.base.lib.util.RegexUtils;

/**
 * 忘记资金密码: a new fund password set through the safe phone, as SetSafePassWordAct sets one
 * (image captcha, SMS code to the safe phone, then SET with that code).
 */
public class ForgotSafePassAct extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private LabelEditText letSafePhone;
    private LabelEditText letImageCode;
    private LabelEditText letSmsCode;
    private ImageView ivImageCode;
    private TextView tvChangeImageCode;
    private TextView tvGetSmsCode;
    private EditText etNewPassword;
    private Button btnSaveConfirm;
    /** Keys both the captcha image and the SMS request. */
    private String requestId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_safe_pass;
    }

    @Override
    protected void initViews() {
        titleBar = getViewById(R.id.title_bar);
        letSafePhone = getViewById(R.id.let_safe_phone);
        letImageCode = getViewById(R.id.let_imagecode);
        letSmsCode = getViewById(R.id.let_smsCode);
        ivImageCode = getViewById(R.id.iv_imagecode);
        tvChangeImageCode = getViewById(R.id.tv_changeimagecode);
        tvGetSmsCode = getViewById(R.id.tv_getsmscode);
        etNewPassword = getViewById(R.id.et_new_password);
        btnSaveConfirm = getViewById(R.id.btn_save_confirm);
        // The two requests run independently, and each touches views only from its own callbacks.
        loadSafePhone();
        refreshImageCode();
    }

    @Override
    protected void eventOnClick() {
        tvChangeImageCode.setOnClickListener(this);
        tvGetSmsCode.setOnClickListener(this);
        btnSaveConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_changeimagecode:
                refreshImageCode();
                break;
            case R.id.tv_getsmscode:
                sendSmsCode();
                break;
            case R.id.btn_save_confirm:
                saveSafePassword();
                break;
        }
    }

    /** The code goes to the safe phone of the signed-in agent. */
    private void loadSafePhone() {
        SafeInfoRequest.builder().setTag("SafeSettingBuilder").setResultCallback(new SafeInfoRequest.SafeInfoCallback() {
            @Override
            public void onFailure(Object tag, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(Object tag, boolean hashsafePhone, String safePhone, boolean safePassword) {
                // Only the phone value is shown; the two flags are not used here.
                letSafePhone.setEditContent(safePhone);
            }
        }).build().query();
    }

    private void refreshImageCode() {
        // Each captcha gets a new key, and the typed answer is cleared because it belonged to the
        // previous image.
        requestId = StringUtils.createKey();
        letImageCode.setEditContent("");
        CaptchaLoader.builder().setTag("LoadCaptchaBuilder").setUuid(requestId).setCallBack(new CaptchaLoader.ResultCallBack() {
            @Override
            public void onError(Object tag, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(Object tag, Bitmap response) {
                ivImageCode.setImageBitmap(response);
            }
        }).build().execute();
    }

    private void sendSmsCode() {
        String safePhone = letSafePhone.getEditContent();
        String imageCode = letImageCode.getEditContent();
        // Both fields are required. The phone is checked first, so when both are empty only the
        // phone message appears.
        if (TextUtils.isEmpty(safePhone)) {
            showToast("请输入安全手机号");
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            showToast("图形验证码不能为空！");
            return;
        }
        SmsCodeSender.newBuilder().setTag("SendSmsValidateCodeBuilder").setUuid(requestId).setMobileNo(safePhone)
                .setCaptcha(imageCode).setTemplateCode("SET_SAFE_PASSWORD").setResultCallBack(new SmsCodeSender.Callback() {
            @Override
            public void onError(Object tag, String msg) {
                // On failure, a fresh captcha and key are loaded, so the next attempt starts from
                // a new image.
                refreshImageCode();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object tag, String msg) {
                // Disabled after a successful send, and nothing in this screen enables it again.
                tvGetSmsCode.setEnabled(false);
                showToast(msg);
            }
        }).build().execute();
    }

    private void saveSafePassword() {
        String safePhone = letSafePhone.getEditContent();
        String smsCode = letSmsCode.getEditContent();
        String newPassword = etNewPassword.getText().toString().trim();
        // Checks run in order and stop at the first failure: SMS code, empty password, fewer than
        // 6 characters (for example, "12345" stops here), then digits only by [0-9]+. The password
        // is trimmed before these checks.
        if (TextUtils.isEmpty(smsCode)) {
            showToast("短信验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            showToast("资金密码不能为空");
            return;
        }
        if (newPassword.length() < 6) {
            showToast("资金密码不能少于6位");
            return;
        }
        if (!RegexUtils.matches(newPassword, "[0-9]+")) {
            showToast("资金密码只能输入纯数字字符");
            return;
        }
        showProgress();
        // Sent as operate type SET with an empty old password, the phone from the field, and the
        // SMS code as verify code. "confirmed" is passed unchanged.
        SafePasswordRequest.builder().setTag("OperateSafePasswordBuilder").setConfirmed("confirmed").setOldSafePassword("").setNewSafePassword(newPassword)
                .setMobileNo(safePhone).setOperateType("SET").setVerifyCode(smsCode).setCallBack(new SafePasswordRequest.SafePasswordCallBack() {
            @Override
            public void onError(Object tag, String msg) {
                // Closes the progress opened by showProgress, which is also done on success before
                // the screen finishes.
                dismissProgress();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object tag, String msg) {
                dismissProgress();
                showToast(msg);
                finish();
            }
        }).build().submit();
    }
}
