/*
 * Lets the user enter a fund password through PasswordView and submits it with operation type SET.
 * Afterwards it routes by the classTag read from the incoming extras. For the three withdrawal
 * tags it queries the withdrawal switch, then either opens the matching withdrawal page or closes
 * the flow. For home it posts an AppBus event of type 6. For any other tag, or none, it closes the
 * pages in ActivityStack and itself. Back, from the title bar or the key, opens
 * SecuritySettingAct3 while the stored user has no fund password.
 */
package com.albeza.albeza_v2.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.RegexUtils;
import common.base.lib.util.KeyboardUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2.remote.SafePasswordRequest;
import com.albeza.albeza_v2.util.ActivityStack;
import com.albeza.albeza_v2.view.PasswordView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.parse.OnError;
import com.albeza.v2_library.view.TitleBar;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 设置资金密码
 */
public class SecuritySettingAct2 extends ABBaseActivity implements PasswordView.PasswordListener, View.OnClickListener {
    private static final String logTag = SecuritySettingAct2.class.getSimpleName();
    private TitleBar titleBar;
    private PasswordView passwordView;
    /**
     * Caller tag taken from extras. When it is empty, a successful submit simply closes the stack
     * and this page.
     */
    private String classTag;
    private Button confirmButton;

    @Override
    protected int getLayoutId() {
        ActivityStack.getInstance().addActivity(this);
        return R.layout.activity_security_setting_act2;
    }

    @Override
    protected void initViews() {
        if (extras != null) {
            // The empty default keeps classTag non-null when the key is missing.
            classTag = extras.getString("classTag", "");
        }
        confirmButton = (Button) getViewById(R.id.btn_save_confirm);
        passwordView = (PasswordView) findViewById(R.id.passwordView);
        passwordView.setPasswordListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onPasswordInput(String pwdText, boolean isPwdComplete) {
        Log.d(logTag, "isComplete = " + isPwdComplete);

    }

    @Override
    public void onPasswordComplete() {
        Log.d(logTag, "passwordComplete");
        // Hides the keyboard once every digit is entered; submitting still waits for the confirm
        // button.
        KeyboardUtils.hideSoftInput(activity);
    }

    @Override
    public void onPasswordChange(String changeText) {
        Log.d(logTag, "password changed");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_save_confirm) {//确认
            submitNewPassword();
        }
    }

    /*** 根据上个页面回传的指定classTag判断 进行不同的提现发起跳转*/
    private void jumpToWithdraw() {
        // ShareBenefitTX and AdjustTX both open ShareBenefitTXActivity, and SubsidyTX opens
        // SubsidyTXActivity. Any non-empty tag then closes the stack and this page, so an unknown
        // tag closes the flow without opening anything. An empty tag does nothing.
        if (!TextUtils.isEmpty(classTag)) {
            if (TextUtils.equals(classTag, "ShareBenefitTX")) {
                goActivity(ShareBenefitTXActivity.class, extras);
            } else if (TextUtils.equals(classTag, "AdjustTX")) {
                goActivity(ShareBenefitTXActivity.class, extras);
            } else if (TextUtils.equals(classTag, "SubsidyTX")) {
                goActivity(SubsidyTXActivity.class, extras);
            }
            ActivityStack.getInstance().finishAll();
            finish();
        }

    }

    /*** 重新尝试提现动作*/
    private void retryWithdrawCheck() {
        requestWithdrawSwitch();
    }

    /*** 查询提现功能开关*/
    private void requestWithdrawSwitch() {
        String agentNo = UserInfo.getInstance().getAgentNo();
        // The agent number fills the %s in the path and is also sent in the JSON body. RxLife
        // binds the subscription to this activity and delivers results on the main thread.
        RxHttp.postJson("profit/getWithdrawFunctionSwitch/%s", agentNo).add("agentNo", agentNo)
                .asResultCallBack(GetWithdrawFunctionSwitchRsBean.DataBean.class).as(RxLife.asOnMain(this))
                .subscribe(bean -> onWithdrawSwitchLoaded(bean), (OnError) error -> onWithdrawSwitchFailed(error.getErrorMsg()));
    }

    /**
     * A failed query only closes the stacked pages, and the error message is not shown.
     */
    void onWithdrawSwitchFailed(String message) {
        ActivityStack.getInstance().finishAll();
    }

    private void onWithdrawSwitchLoaded(GetWithdrawFunctionSwitchRsBean.DataBean info) {
        // A null payload closes the flow without opening a withdrawal page.
        if (info == null) {
            closePage();
            return;
        }
        // Only the string "1" leads to jumpToWithdraw. Any other value, such as "0" or null, goes
        // to closePage.
        if ("1".equals(info.getWithdrawSwitch())) {
            jumpToWithdraw();
        } else {
            closePage();
        }
        ActivityStack.getInstance().finishAll();
    }

    private void closePage() {
        ActivityStack.getInstance().finishAll();
        // The isFinishing check avoids calling finish on a page that is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    private void submitNewPassword() {
        String newSafePassword = passwordView.getPassword();
        // Checks run in order: empty, then fewer than 6 characters, then the [0-9]+ pattern. For
        // example, 12345 stops at the length check.
        if (TextUtils.isEmpty(newSafePassword)) {
            showToast("新资金密码不能为空");
            return;
        }
        if (!TextUtils.isEmpty(newSafePassword) && newSafePassword.length() < 6) {
            showToast("新资金密码不能少于6位");
            return;
        }
        if (!RegexUtils.matches(newSafePassword, "[0-9]+")) {
            showToast("资金密码只能输入纯数字字符");
            return;
        }
        showProgress();
        // Only the new password is filled in. The old password, verify code and mobile number go
        // as empty strings, along with operation SET and the confirmed value.
        SafePasswordRequest.builder().setTag("OperateSafePasswordBuilder").setConfirmed("confirmed")
                .setOldSafePassword("").setNewSafePassword(newSafePassword).setVerifyCode("").setOperateType("SET").setMobileNo("").setCallBack(new SafePasswordRequest.SafePasswordCallBack() {
            @Override
            public void onError(Object tag, String msg) {
                dismissProgress();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object tag, String msg) {
                dismissProgress();
                showToast(msg);
                // Safe info is fetched only for logging and runs alongside the routing below.
                loadSafeSetting();
                // The three withdrawal tags re-check the withdrawal switch before jumping. home
                // posts message type 6 on AppBus and then closes. Any other tag, or an empty one,
                // just closes the stack and this page.
                if (!TextUtils.isEmpty(classTag)) {
                    if (TextUtils.equals(classTag, "ShareBenefitTX")) {
                        retryWithdrawCheck();
                    } else if (TextUtils.equals(classTag, "AdjustTX")) {
                        retryWithdrawCheck();
                    } else if (TextUtils.equals(classTag, "SubsidyTX")) {
                        retryWithdrawCheck();
                    } else if (TextUtils.equals(classTag, "home")) {
                        AppBus.getInstance().post((new EventData().setMessageType(6)));
                        ActivityStack.getInstance().finishAll();
                        finish();
                    } else {
                        ActivityStack.getInstance().finishAll();
                        finish();
                    }
                } else {
                    ActivityStack.getInstance().finishAll();
                    finish();
                }
            }
        }).build().submit();
    }

    private void loadSafeSetting() {
        SafeInfoRequest.builder().setTag("SafeSettingBuilder")
                .setResultCallback(new SafeInfoRequest.SafeInfoCallback() {
                    @Override
                    public void onFailure(Object tag, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, boolean hashsafePhone, String safePhone, boolean safePassword) {
                        LogUtils.debug("SafeSettingBuilder", "hashsafePhone=" + hashsafePhone + ",safePassword=" + safePassword + "safePhone=" + safePhone);
                    }
                }).build().query();
    }

    @Override
    protected void eventOnClick() {
        initTitleBar();
        // The title-bar back button uses the same rule as the hardware back key.
        titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {
                handleBack();
            }
        });


    }

    private void initTitleBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager configs = new SystemBarTintManager(this);
        configs.setStatusBarTintEnabled(true);
        configs.setNavigationBarTintEnabled(true);
        configs.setTintColor(getResources().getColor(R.color.white));
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.color_000000);
        titleBar.setShowRight(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (extras != null) {
            extras.clear();
        }
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleBack runs on key down, and the event is still passed on to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            handleBack();
        }
        return super.onKeyDown(keyCode, event);

    }

    private void handleBack() {
        // Without stored user info the page just finishes. With it, a user who has no fund
        // password is sent to SecuritySettingAct3 instead.
        if (UserInfo.getUserInfo2SP() != null) {
            if (!UserInfo.getUserInfo2SP().isSafePassword()) {
                goActivity(SecuritySettingAct3.class);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }
}
