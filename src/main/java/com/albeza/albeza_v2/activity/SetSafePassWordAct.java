/*
 * Lets the user set a numeric fund password, verified by a picture captcha and an SMS code sent to
 * the safe phone. refreshImageCode makes a fresh requestId and loads the captcha under it,
 * sendSmsCode sends that same requestId with the typed captcha, and saveSafePassword submits the
 * password with the SMS code. After a successful save, classTag (read from the launch extras)
 * chooses what happens next: finish only this screen, re-query the withdraw switch and open a
 * withdrawal page, or notify the home page and close every activity in ActivityStack.
 * countDownTimer is created on the first successful SMS send and cancelled in onDestroy.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.KeyboardUtils;
import common.base.lib.util.RegexUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.remote.CaptchaLoader;
import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2.remote.SafePasswordRequest;
import com.albeza.albeza_v2.remote.SmsCodeSender;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.ActivityStack;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.view.PasswordView;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.EventData;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class SetSafePassWordAct extends ABBaseActivity implements PasswordView.PasswordListener, View.OnClickListener {
    private static final String TAG = SetSafePassWordAct.class.getSimpleName();
    private TitleBar titleBar;
    private Button btnSaveConfirm;
    private ImageView ivImageCode;
    private ImageView ivDelAll;
    private TextView tvChangeImageCode;
    private TextView tvGetSmsCode;
    private LabelEditText letSafePhone;
    private LabelEditText letImageCode;
    private LabelEditText letSmsCode;
    private PasswordView passwordView;
    private CountDownTimer countDownTimer;
    /**
     * Value of the "classTag" extra; it picks both the post-save branch and the page goNextTxPage
     * opens, and stays null when no extras were passed, which TextUtils.isEmpty treats like an
     * empty tag.
     */
    private String classTag;
    /**
     * Key shared by the captcha load and the SMS request; each refreshImageCode replaces it, so
     * the next SMS send always carries the key of the captcha image currently shown.
     */
    private String requestId = "";

    /**
     * ShareBenefitTX and AdjustTX both open ShareBenefitTXActivity and SubsidyTX opens
     * SubsidyTXActivity, each with the current extras, so classTag travels on; "home", an empty
     * tag or any other value opens nothing.
     */
    private void goNextTxPage() {
        if (!TextUtils.isEmpty(classTag)) {
            if (TextUtils.equals(classTag, "ShareBenefitTX")) {
                goActivity(ShareBenefitTXActivity.class, extras);
            } else if (TextUtils.equals(classTag, "AdjustTX")) {
                goActivity(ShareBenefitTXActivity.class, extras);
            } else if (TextUtils.equals(classTag, "SubsidyTX")) {
                goActivity(SubsidyTXActivity.class, extras);
            }
        }
    }

    /**
     * 重新查询提现功能开关，显示下一个界面
     */
    private void reloadWithdrawSwitch() {
        requestWithdrawSwitch();
    }

    private void refreshImageCode() {
        // A new key per image, and the typed captcha is cleared because it belonged to the
        // previous image.
        requestId = StringUtils.createKey();
        letImageCode.setEditContent("");
        CaptchaLoader.Builder builder = CaptchaLoader.builder() //
                .setTag("LoadCaptchaBuilder") //
                .setUuid(requestId) //
                .setCallBack(new CaptchaLoader.ResultCallBack() {
                    @Override
                    public void onError(Object tag, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, Bitmap response) {
                        ivImageCode.setImageBitmap(response);
                    }
                });
        builder.build().execute();
    }

    /**
     * 查询安全设置
     */
    private void loadSafeSetting() {
        // The result is only written to the debug log; no field or view on this screen is updated
        // from it.
        SafeInfoRequest.SafeInfoRequestBuilder builder = SafeInfoRequest.builder() //
                .setTag("SafeSettingBuilder") //
                .setResultCallback(new SafeInfoRequest.SafeInfoCallback() {
                    @Override
                    public void onFailure(Object tag, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, boolean hashsafePhone, String safePhone, boolean safePassword) {
                        LogUtils.debug("SafeSettingBuilder", "hashsafePhone=" + hashsafePhone + ",safePassword=" + safePassword + "safePhone=" + safePhone);
                    }
                }); //
        builder.build().query();
    }

    /**
     * 查询提现功能开关
     */
    private void requestWithdrawSwitch() {
        // The agent number fills the %s in the URL path and is also sent as the "agentNo" JSON
        // field.
        String agentNo = UserInfo.getInstance().getAgentNo();
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle; errors go to SetSafePassWordErrorHandler, which is given this
        // activity.
        RxHttp.postJson("profit/getWithdrawFunctionSwitch/%s", agentNo)
                .add("agentNo",agentNo)
                .asResultCallBack(GetWithdrawFunctionSwitchRsBean.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> onWithdrawSwitchSuccess(bean), new SetSafePassWordErrorHandler(SetSafePassWordAct.this));
    }

    /**
     * Public entry for error handling; any throwable from onWithdrawSwitchError is rethrown as is
     * through rethrowUnchecked rather than being wrapped.
     */
    public void handleWithdrawSwitchError(ErrorInfo info) {
        try {
            onWithdrawSwitchError(info);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write "throw rethrowUnchecked(t)", and
        // the method never returns.
        throw (T) thrown;
    }

    private void onWithdrawSwitchError(ErrorInfo info) throws Exception {
        handleSwitchError(info.getErrorMsg());
    }

    /**
     * The message is not used; any switch error closes every activity registered in ActivityStack,
     * this one included.
     */
    private void handleSwitchError(String message) {
        ActivityStack.getInstance().finishAll();
    }

    private void onWithdrawSwitchSuccess(GetWithdrawFunctionSwitchRsBean.DataBean bean) throws Exception {
        handleWithdrawSwitch(bean);
    }

    /**
     * Example: switch "1" with classTag "SubsidyTX" starts SubsidyTXActivity, then finishAll
     * closes the stacked activities; any other switch value calls hideProgress, which also runs
     * finishAll, before the final finishAll.
     */
    private void handleWithdrawSwitch(GetWithdrawFunctionSwitchRsBean.DataBean bean) {
        if (bean == null) {
            hideProgress();
            return;
        }
        //提现功能：1打开
        if ("1".equals(bean.getWithdrawSwitch())) {
            goNextTxPage();
        } else {
            hideProgress();
        }
        ActivityStack.getInstance().finishAll();
    }

    private void initTitleBar() {
        // Translucent status bar only on KITKAT and later; the tint manager below then paints the
        // status bar white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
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
    public void onPasswordInput(String presentText, boolean complete) {
        Log.d(TAG, "isComplete = " + complete);
    }

    @Override
    public void onPasswordChange(String presentText) {
        Log.d(TAG, "password changed");
    }

    @Override
    public void onPasswordComplete() {
        Log.d(TAG, "passwordComplete");
        // Once every digit is entered the soft keyboard is hidden, so the save button is visible.
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // The checks run in order (empty phone, fewer than 11 characters, format, empty captcha),
        // and the first failure shows a toast and sends nothing.
        final String safePhone = letSafePhone.getEditContent();
        String imageCode = letImageCode.getEditContent();
        if (TextUtils.isEmpty(safePhone)) {
            showToast("请输入安全手机号");
            return;
        }
        if (safePhone.length() < 11) {
            showToast("请输入合法安全手机号");
            return;
        }

        // 含*的号码跳过格式校验
        if (!(RegexUtils.matches(safePhone, "^[1][0-9]\\d{9}$")) && (!safePhone.contains("*"))) {
            showToast("请输入合法安全手机号");
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            showToast("图形验证码不能为空！");
            return;
        }

        SmsCodeSender.Builder builder = SmsCodeSender.newBuilder() //
                .setTag("SendSmsValidateCodeBuilder") //
                .setUuid(requestId) //
                .setMobileNo(safePhone) //
                .setCaptcha(imageCode) //
                .setTemplateCode("SET_SAFE_PASSWORD") //
                .setResultCallBack(new SmsCodeSender.Callback() {
                    @Override
                    public void onError(Object tag, String msg) {
                        // On failure the captcha is reloaded, which makes a new requestId and
                        // clears the typed captcha, so the user has to read the new image.
                        refreshImageCode();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, String msg) {
                        // The timer is built only once; calling start() again on the existing
                        // timer restarts the 60-second countdown.
                        if (countDownTimer == null) {
                            createCountDownTimer();
                        }
                        countDownTimer.start();
                    }
                });
        builder.build().execute();
    }

    public void createCountDownTimer() {
        // 60000 ms in total, ticking every 1000 ms; the button stays disabled and shows whole
        // seconds left (for example 45300 ms shows "45s"), and onFinish enables it again with the
        // retry label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetSmsCode.setEnabled(false);
                tvGetSmsCode.setText((millisUntilFinished / 1000) + "s");
                tvGetSmsCode.setTextColor(getResources().getColor(R.color.gray_txt_color_2));
            }

            @Override
            public void onFinish() {
                tvGetSmsCode.setEnabled(true);
                tvGetSmsCode.setText("重新获取");
                tvGetSmsCode.setTextColor(getResources().getColor(R.color.unify_text_20));
            }
        };
    }

    /**
     * 保存提交，设置资金密码
     */
    private void saveSafePassword() {
        // Checks run in order: empty SMS code, empty password, fewer than six characters, then the
        // character pattern; the first failure shows a toast and returns before showProgress.
        String safePhone = letSafePhone.getEditContent();
        String smsCode = letSmsCode.getEditContent();
        String safePassword = passwordView.getPassword();
        if (TextUtils.isEmpty(smsCode)) {
            showToast("短信验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(safePassword)) {
            showToast("资金密码不能为空");
            return;
        }

        if (!TextUtils.isEmpty(safePassword) && safePassword.length() < 6) {
            showToast("资金密码不能少于6位");
            return;
        }

        if (!(RegexUtils.matches(safePassword, "[0-9\\.]+"))) {
            showToast("资金密码只能输入纯数字字符");
            return;
        }
        // The progress dialog is shown only after validation passes, and both callbacks dismiss
        // it.
        showProgress();
        SafePasswordRequest.SafePasswordBuilder builder = SafePasswordRequest.builder() //
                .setTag("OperateSafePasswordBuilder") //
                .setConfirmed("confirmed") //
                .setOldSafePassword("") //
                .setNewSafePassword(safePassword) //
                .setMobileNo(safePhone)//
                .setOperateType("SET") //
                .setVerifyCode(smsCode) //
                .setCallBack(new SafePasswordRequest.SafePasswordCallBack() {
                    @Override
                    public void onError(Object tag, String msg) {
                        dismissProgress();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, String msg) {
                        //查询安全设置
                        loadSafeSetting();
                        dismissProgress();
                        showToast(msg);
                        // Empty tag finishes only this screen; the three withdrawal tags re-query
                        // the withdraw switch; "home" posts message type 6 on AppBus and then
                        // closes the stack; any other tag just closes the stack.
                        if (TextUtils.isEmpty(classTag)) {
                            finish();
                        } else if (TextUtils.equals(classTag, "ShareBenefitTX")) {
                            reloadWithdrawSwitch();
                        } else if (TextUtils.equals(classTag, "AdjustTX")) {
                            reloadWithdrawSwitch();
                        } else if (TextUtils.equals(classTag, "SubsidyTX")) {
                            reloadWithdrawSwitch();
                        } else if (TextUtils.equals(classTag, "home")) {
                            // 发送给首页的消息
                            AppBus.getInstance().post(new EventData().setMessageType(6));
                            ActivityStack.getInstance().finishAll();
                        } else {
                            ActivityStack.getInstance().finishAll();
                        }
                    }
                });
        builder.build().submit();
    }

    /**
     * Focus and text changes together drive the clear icon: on focus it shows only if the phone
     * field has text, while typing shows it whenever the text is not empty.
     */
    private void bindEditListeners() {
        //编辑框添加监听器
        letSafePhone.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !TextUtils.isEmpty(letSafePhone.getEditContent())) {
                    ivDelAll.setVisibility(View.VISIBLE);
                } else {
                    ivDelAll.setVisibility(View.GONE);

                }
            }
        });

        //编辑框输入内容变化监听器
        letSafePhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivDelAll.setVisibility(View.VISIBLE);
                } else {
                    ivDelAll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Closes every activity in ActivityStack; the withdraw-switch handlers call it for a null
     * result or a closed switch.
     */
    private void hideProgress() {
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void eventOnClick() {
        // Uses the views bound in initViews, so that must run first; the last step loads the first
        // captcha and its requestId.
        initTitleBar();
        ivDelAll.setOnClickListener(this);
        tvChangeImageCode.setOnClickListener(this);
        //发送短信
        tvGetSmsCode.setOnClickListener(this);
        //安全手机号设置编辑框添加监听
        bindEditListeners();
        //获取图形验证码
        refreshImageCode();
    }

    @Override
    protected int getLayoutId() {
        // Registering here puts this screen on ActivityStack, so later finishAll calls close it;
        // onDestroy removes it.
        ActivityStack.getInstance().addActivity(this);
        return R.layout.activity_set_safe_pass_word;
    }

    @Override
    public void onClick(View view) {
        // The save button's listener is set in initViews and the other three in eventOnClick; all
        // four come here.
        switch (view.getId()) {
            case R.id.iv_del_all:
                letSafePhone.setEditContent("");
                break;
            case R.id.tv_changeimagecode://刷新图片验证码
                refreshImageCode();
                break;
            case R.id.tv_getsmscode://发送短信
                sendSmsCode();
                break;
            case R.id.btn_save_confirm://确定按钮
                saveSafePassword();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The shared extras bundle is cleared and the screen leaves ActivityStack before the base
        // teardown.
        extras.clear();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        // Cancelling the timer stops further ticks from updating tvGetSmsCode once the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initViews() {
        // This local variable shadows the field; when it is null, classTag stays unset and a
        // successful save simply finishes this screen.
        Bundle extras = this.extras;
        if (extras != null) {
            classTag = extras.getString("classTag", "");
            LogUtils.debug(TAG, "classTag:" + classTag);
        }
        passwordView = (PasswordView) getViewById(R.id.passwordView);
        letSmsCode = (LabelEditText) getViewById(R.id.let_smsCode);
        ivDelAll = (ImageView) getViewById(R.id.iv_del_all);
        letImageCode = (LabelEditText) getViewById(R.id.let_imagecode);
        letSafePhone = (LabelEditText) getViewById(R.id.let_safe_phone);
        tvGetSmsCode = (TextView) getViewById(R.id.tv_getsmscode);
        tvChangeImageCode = (TextView) getViewById(R.id.tv_changeimagecode);
        ivImageCode = (ImageView) getViewById(R.id.iv_imagecode);
        btnSaveConfirm = (Button) getViewById(R.id.btn_save_confirm);
        btnSaveConfirm.setOnClickListener(SetSafePassWordAct.this);
        // The safe phone is prefilled from the stored UserInfo; a value containing '*' still
        // passes the format check in sendSmsCode.
        String safePhone = UserInfo.getUserInfo2SP().getSafePhone();
        letSafePhone.setEditContent(safePhone);
    }
}
