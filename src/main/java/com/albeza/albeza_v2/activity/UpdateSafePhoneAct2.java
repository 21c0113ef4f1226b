/*
 * Runs the second step of changing the safe phone, in which the user enters and proves a new
 * number. The phone field starts empty under a new-number label. A captcha is loaded under a fresh
 * key, and requesting an SMS code sends the phone, the captcha and that key with the
 * SET_SAFE_PHONE template. Submitting checks the number format and sends the phone and SMS code
 * with operate type UPDATE_SECOND. On success it starts a query of the security settings, shows
 * the server message and closes. The captchaKey and a lazily created countdown timer are shared
 * state, and onDestroy cancels the timer.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.remote.CaptchaLoader;
import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2.remote.SmsCodeSender;
import com.albeza.albeza_v2.remote.VerifyCodeRequest;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

/**
 * Each view field is set in initViews. The listeners attached in eventOnClick read those fields
 * afterwards.
 */
public class UpdateSafePhoneAct2 extends ABBaseActivity implements View.OnClickListener {
    //第一步
    private TextView stepOneText;
    private TextView stepTwoText;
    private LabelEditText phoneEdit,captchaEdit,smsCodeEdit;
    private ImageView clearImage, captchaImage;
    private TextView smsCodeButton, changeCaptchaView;
    private Button nextButton;
    private TitleBar titleBar;
    private CountDownTimer countDownTimer;
    //图形验证码key
    private String captchaKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_safe_phone_act2;
    }

    @Override
    protected void initViews() {
        stepOneText = (TextView) getViewById(R.id.tv_step1);
        stepTwoText = (TextView) getViewById(R.id.tv_step2);
        phoneEdit = (LabelEditText) getViewById(R.id.let_safe_phone);
        stepOneText.setText("验证原号码");
        stepTwoText.setText("设置新号码");
        // Unlike the first step, nothing is prefilled here, so the user types the new number.
        phoneEdit.setLabel("新号码");
        smsCodeEdit = (LabelEditText) getViewById(R.id.let_smsCode);
        clearImage = (ImageView) getViewById(R.id.iv_del_all);
        captchaEdit = (LabelEditText) getViewById(R.id.let_imagecode);
        phoneEdit = (LabelEditText) getViewById(R.id.let_safe_phone);
        smsCodeButton = (TextView) getViewById(R.id.tv_getsmscode);
        changeCaptchaView = (TextView) getViewById(R.id.tv_changeimagecode);
        captchaImage = (ImageView) getViewById(R.id.iv_imagecode);
        // The confirm button here uses btn_save_confirm, and onClick switches on that same id.
        nextButton = (Button) getViewById(R.id.btn_save_confirm);
        // Loads a captcha as the screen opens, so an SMS request has a key to send.
        loadCaptcha();

    }

    /**
     * 加载图形验证码
     */
    private void loadCaptcha(){
        // Each load gets a new key and an empty captcha field, so an old answer is never sent with
        // the new key.
        captchaKey = StringUtils.createKey();
        captchaEdit.setEditContent("");
        // Runs with callbacks through execute(). On error only a toast is shown, and tapping the
        // change link tries again with yet another key.
        CaptchaLoader.builder().setTag("LoadCaptchaBuilder").setUuid(captchaKey).setCallBack(new CaptchaLoader.ResultCallBack() {
            @Override
            public void onError(Object str, String msg) {
                showToast(msg);
            }

            /**
             * 验证码加载成功
             * @param tag
             * @param bitmap
             */
            @Override
            public void onSuccess(Object tag, Bitmap bitmap) {
                captchaImage.setImageBitmap(bitmap);
            }
        }).build().execute();
    }

    /**
     * 提交新安全手机
     */
    private void submitNewSafePhone(){
        final String mobile = phoneEdit.getEditContent();
        final String smscode = smsCodeEdit.getEditContent();
        final String ValidateCode = captchaEdit.getEditContent();

        // The number must be 1 followed by exactly ten digits, e.g. "13912345678". A value
        // containing '*' fails here.
        if (!RegexUtils.matches(mobile,"^[1]\\d{10}$")) {
            showToast("请输入有效的手机号");
            return;
        }
        // Each check returns at its first failure, so at most one toast is shown and nothing is
        // sent.
        if (TextUtils.isEmpty(ValidateCode)) {
            showToast("图形验证码不能为空！");
            return;
        }

        if (TextUtils.isEmpty(smscode)) {
            showToast("短信验证码不能为空！");
            return;
        }
        // showProgress is paired with dismissProgress in both callbacks.
        showProgress();
        // UPDATE_SECOND tells the server this code confirms the new number, following the
        // UPDATE_FIRST check on the previous screen.
        VerifyCodeRequest.builder().setTag("OperateSafePhoneBuilder").setMobileNo(mobile).setVerifyCode(smscode).setOperateType("UPDATE_SECOND").setCallBack(new VerifyCodeRequest.VerifyCodeCallBack(){
            @Override
            public void onError(Object ob, String msg) {
                dismissProgress();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object ob, String msg) {
                // Starts the settings query, then closes the screen right away. The query's
                // callbacks run after finish() has been called.
                loadSafeSetting();
                dismissProgress();
                // Shows the server's success message before closing.
                showToast(msg);
                finish();
            }
        }).build().query();
    }

    /**
     * 加载安全配置
     */
    private void loadSafeSetting(){
        // Queries whether a safe phone and a safe password are set. On failure a toast is shown.
        SafeInfoRequest.builder().setTag("SafeSettingBuilder").setResultCallback(new SafeInfoRequest.SafeInfoCallback() {
            @Override
            public void onFailure(Object ob, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(Object ob, boolean hashsafePhone, String safePhone, boolean safePassword) {
                // The success result is written only to the debug log. Nothing on screen or in
                // stored user info is changed here.
                LogUtils.debug("SafeSettingBuilder", "hashsafePhone="+hashsafePhone+",safePassword="+safePassword + "safePhone="+safePhone);
            }
        }).build().query();
    }

    /**
     * 初始化TitleBar
     */
    private void initTitleBar(){
        // Translucent status is requested only on API 19 (KitKat) and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(true);
        }
        // Tints the system bars, with a white status bar to match the white title bar.
        SystemBarTintManager config = new SystemBarTintManager(this);
        config.setStatusBarTintEnabled(true);
        config.setNavigationBarTintEnabled(true);
        config.setStatusBarTintColor(getResources().getColor(R.color.white));
        titleBar = (TitleBar) getViewById(R.id.title_bar);
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.color_000000);
        titleBar.setShowRight(View.GONE);
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode(){
        String phone = phoneEdit.getEditContent();
        String captcha = captchaEdit.getEditContent();
        if(TextUtils.isEmpty(phone)){
            showToast("请输入安全手机号");
            return;
        }
        // The length check runs before the pattern check, so text under 11 characters gets the
        // same toast without reaching the regex.
        if(phone.length() < 11){
            showToast("请输入合法安全手机号");
            return;
        }
        // The pattern needs a leading 1 and exactly 10 more digits, so "13800001111" passes.
        if (!RegexUtils.matches(phone,"^[1]\\d{10}$") && !phone.contains("*")) {
            showToast("请输入合法安全手机号");
            return;
        }
        // The captcha must be non-empty because it is sent with captchaKey in the request below.
        if (TextUtils.isEmpty(captcha)) {
            showToast("图形验证码不能为空！");
            return;
        }
        // SET_SAFE_PHONE selects the SMS template for the new number, where the first step uses
        // CHECK_SAFE_PHONE.
        SmsCodeSender.newBuilder()
                .setTag("SendSmsValidateCodeBuilder")
                .setUuid(captchaKey).setMobileNo(phone).setCaptcha(captcha)
                .setTemplateCode("SET_SAFE_PHONE")
        .setResultCallBack(new SmsCodeSender.Callback() {
            @Override
            public void onError(Object ob, String msg) {
                // A failed send loads a new captcha and clears its field, so the user must answer
                // the new image.
                loadCaptcha();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object ob, String safeSetting) {
                // The timer is created once on the first successful send and reused. Each later
                // success starts it again from 60 seconds.
                if(countDownTimer == null){
                    initCountDown();
                }
                countDownTimer.start();
            }
        }).build().execute();
    }

    /**
     * 清除按钮显示与隐藏监听
     */
    private void bindPhoneListeners(){
        // On focus, the clear icon shows only if the field has text. Losing focus always hides it.
        phoneEdit.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(phoneEdit.getEditContent())) {
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                }
            }
        });
        phoneEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit the icon is visible exactly when the text is non-empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                }
            }
        });
    }

    public void initCountDown() {
        // 60 000 ms in total, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onFinish() {
                // After the countdown ends, enables the button again so a new code can be
                // requested.
                smsCodeButton.setEnabled(true);
                smsCodeButton.setText("重新获取");
                smsCodeButton.setTextColor(getResources().getColor(R.color.unify_text_20));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                //防止计时过程中重复点击
                smsCodeButton.setEnabled(false);
                // Integer division gives whole seconds, e.g. 42 300 ms / 1000 = 42, shown as
                // "42s".
                smsCodeButton.setText(millisUntilFinished / 1000 + "s");
                smsCodeButton.setTextColor(getResources().getColor(R.color.gray_txt_color_2));
            }
        };
    }

    @Override
    protected void eventOnClick() {
        // Uses views from initViews, so it must be called after them.
        initTitleBar();
        nextButton.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        changeCaptchaView.setOnClickListener(this);
        smsCodeButton.setOnClickListener(this);
        bindPhoneListeners();
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. Any id without a case is ignored.
        switch (v.getId()) {
            case R.id.iv_del_all:
                phoneEdit.setEditContent("");
                break;
            case R.id.tv_changeimagecode:
                loadCaptcha();
                break;
            case R.id.tv_getsmscode:
                //请求短信验证码
                requestSmsCode();
                break;
            case R.id.btn_save_confirm:
                //进行验证
                submitNewSafePhone();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first successful SMS send. Cancelling keeps tick and finish callbacks
        // from reaching views after destruction.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
