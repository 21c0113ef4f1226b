/*
 * Changes the numeric fund password by checking the old and new values locally and then sending an
 * UPDATE request. Two PasswordView inputs give the passwords, and a link opens the
 * forgotten-password screen. When the update succeeds, a safe-settings query is started whose
 * answer is only logged, and the screen then closes.
 */
package com.albeza.albeza_v2.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.KeyboardUtils;
import common.base.lib.util.RegexUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2.remote.SafePasswordRequest;
import com.albeza.albeza_v2.view.PasswordView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.TitleBar;

public class UpdateSafePassWordAct extends ABBaseActivity implements View.OnClickListener, PasswordView.PasswordListener {
    private TitleBar titleBar;
    private PasswordView oldPasswordView, newPasswordView;
    private TextView forgotPassView;
    private Button saveButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_safe_pass_word;
    }

    @Override
    protected void initViews() {
        oldPasswordView = (PasswordView) getViewById(R.id.old_passwordView);
        forgotPassView = (TextView) getViewById(R.id.tv_forgotpass);
        newPasswordView = (PasswordView) getViewById(R.id.new_passwordView);
        saveButton = (Button) getViewById(R.id.btn_save_confirm);
    }

    @Override
    protected void eventOnClick() {
        // This finds and assigns titleBar, so nothing can use the title bar before eventOnClick
        // has run.
        initTitleBar();
        oldPasswordView.setPasswordListener(this);
        newPasswordView.setPasswordListener(this);
        forgotPassView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * Fire-and-forget: a success only writes the phone and password flags to the log, and a
     * failure shows the error text.
     */
    private void loadSafeSetting() {
        SafeInfoRequest.builder().setTag("SafeSettingBuilder").setResultCallback(new SafeInfoRequest.SafeInfoCallback() {
            @Override
            public void onFailure(Object tag, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(Object tag, boolean hashsafePhone, String safePhone, boolean safePassword) {
                LogUtils.log("SafeSettingBuilder", "hashsafePhone=" + hashsafePhone + ",safePassword=" + safePassword + "safePhone=" + safePhone);
            }
        }).build().query();
    }

    private void initTitleBar() {
        // Translucent status bars need API level 19 or above, and the tint manager then colours
        // the status bar white.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);// 打开透明状态栏
        }
        SystemBarTintManager config = new SystemBarTintManager(this);
        config.setStatusBarTintEnabled(true);
        config.setNavigationBarTintEnabled(true);
        config.setStatusBarTintColor(getResources().getColor(R.color.white));
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.color_000000);
        titleBar.setShowRight(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forgotpass:
                goActivity(ForgotSafePassAct.class);
                break;
            case R.id.btn_save_confirm:
                submitPasswordUpdate();
                break;
        }
    }

    private void submitPasswordUpdate() {
        String oldpass = oldPasswordView.getPassword();
        String newpass = newPasswordView.getPassword();
        // The checks stop at the first failure in this order: old empty, new empty, old shorter
        // than 6, new shorter than 6, new not made of digits. For example, an old value of "123"
        // with an empty new value gets the empty-new message.
        if (TextUtils.isEmpty(oldpass)) {
            showToast("原始资金密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newpass)) {
            showToast("新资金密码不能为空");
            return;
        }
        if (!TextUtils.isEmpty(oldpass) && oldpass.length() < 6) {
            showToast("原始资金密码不能少于6位");
            return;
        }
        if (!TextUtils.isEmpty(newpass) && newpass.length() < 6) {
            showToast("新资金密码不能少于6位");
            return;
        }
        // Only the new password is tested against the digit pattern; the old one is checked for
        // length alone.
        if (!RegexUtils.matches(newpass, "[0-9\\.]+")) {
            showToast("资金密码只能输入纯数字字符");
            return;
        }
        // The progress indicator is dismissed in both callbacks, so every outcome of the request
        // removes it.
        showProgress();
        // For an update, the verify code and mobile number are sent empty and only the old and new
        // passwords are filled in.
        SafePasswordRequest.builder().setTag("OperateSafePasswordBuilder")
                .setConfirmed("confirmed").setOldSafePassword(oldpass).setNewSafePassword(newpass).setVerifyCode("")
                .setOperateType("UPDATE").setMobileNo("")
                .setCallBack(new SafePasswordRequest.SafePasswordCallBack() {
                    @Override
                    public void onError(Object tag, String errMsg) {
                        dismissProgress();
                        showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(Object tag, String msg) {
                        // The settings query starts before finish(), and its callback only logs,
                        // so the screen closing does not depend on it.
                        loadSafeSetting();
                        dismissProgress();
                        showToast(msg);
                        finish();
                    }
                }).build().submit();
    }

    @Override
    public void onPasswordComplete() {
        // The keyboard is hidden as soon as either password input reports a full entry.
        KeyboardUtils.hideSoftInput(activity);
    }

    @Override
    public void onPasswordInput(String password, boolean isComplete) {

    }

    @Override
    public void onPasswordChange(String changeText) {

    }

}
