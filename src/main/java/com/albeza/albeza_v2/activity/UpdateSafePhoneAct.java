/*
 * Runs the first step of changing the account's safe phone, in which the stored safe number is
 * confirmed. The phone field starts filled with that number. A captcha image is loaded under a
 * fresh key. Requesting an SMS code sends the phone, the typed captcha and that key. Submitting
 * sends the phone and SMS code with operate type UPDATE_FIRST, and on success opens
 * UpdateSafePhoneAct2 and closes this screen. The captchaKey and a lazily built countdown timer
 * are shared between the methods, and onDestroy cancels the timer.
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
import common.base.lib.util.RegexUtils;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.remote.CaptchaLoader;
import com.albeza.albeza_v2.remote.SmsCodeSender;
import com.albeza.albeza_v2.remote.VerifyCodeRequest;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

/**
 * Each view field is assigned in initViews, and the click and text handlers read those fields
 * afterwards.
 */
public class UpdateSafePhoneAct extends ABBaseActivity implements View.OnClickListener {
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
        return R.layout.activity_update_safe_phone;
    }

    @Override
    protected void initViews() {
        stepOneText = (TextView) getViewById(R.id.tv_step1);
        stepTwoText = (TextView) getViewById(R.id.tv_step2);
        phoneEdit = (LabelEditText) getViewById(R.id.let_safe_phone);
        stepOneText.setText("验证原号码");
        stepTwoText.setText("设置新号码");
        phoneEdit.setLabel("原安全手机");
        // The field starts with the safe phone stored for the user, so the old number can be
        // submitted without typing it.
        phoneEdit.setEditContent(UserInfo.getUserInfo2SP().getSafePhone());
        smsCodeEdit = (LabelEditText) getViewById(R.id.let_smsCode);
        clearImage = (ImageView) getViewById(R.id.iv_del_all);
        captchaEdit = (LabelEditText) getViewById(R.id.let_imagecode);
        phoneEdit = (LabelEditText) getViewById(R.id.let_safe_phone);
        smsCodeButton = (TextView) getViewById(R.id.tv_getsmscode);
        changeCaptchaView = (TextView) getViewById(R.id.tv_changeimagecode);
        captchaImage = (ImageView) getViewById(R.id.iv_imagecode);
        nextButton = (Button) getViewById(R.id.btn_next_confirm);

        // Loads the first captcha as the screen opens, so captchaKey holds a real key before any
        // SMS request.
        loadCaptcha();

    }

    /**
     * 加载图形验证码
     */
    private void loadCaptcha(){
        // Each load gets a new key, and the field is emptied so an answer to the previous image is
        // not sent with the new key.
        captchaKey = StringUtils.createKey();
        captchaEdit.setEditContent("");
        // The request runs through execute() with callbacks. A failure only shows the message, and
        // captchaKey already holds the new key, so tapping the change link loads again.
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
     * 提交安全手机
     */
    private void submitSafePhone(){
        final String mobile = phoneEdit.getEditContent();
        final String smscode = smsCodeEdit.getEditContent();
        final String ValidateCode = captchaEdit.getEditContent();

        // The checks stop at the first empty field, so at most one toast is shown and no request
        // is made.
        if (TextUtils.isEmpty(ValidateCode)) {
            showToast("图形验证码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(smscode)) {
            showToast("短信验证码不能为空！");
            return;
        }
        // Both callbacks call dismissProgress, so the indicator is cleared whether verification
        // succeeds or fails.
        showProgress();
        // UPDATE_FIRST verifies the current number. The next screen sends UPDATE_SECOND for the
        // new one.
        VerifyCodeRequest.builder().setTag("OperateSafePhoneBuilder").setMobileNo(mobile).setVerifyCode(smscode).setOperateType("UPDATE_FIRST").setCallBack(new VerifyCodeRequest.VerifyCodeCallBack(){
            @Override
            public void onError(Object ob, String msg) {
                dismissProgress();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object ob, String msg) {
                dismissProgress();
                // The flow moves to the new-number screen only after the server accepts the code.
                // finish() takes this step off the back stack.
                goActivity(UpdateSafePhoneAct2.class);
                finish();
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
        // Tints the status and navigation bars, with a white status bar to match the white title
        // bar set below.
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
        // The checks run in order: empty, length, pattern, then captcha. The first one that fails
        // shows a toast and returns before any request.
        if(TextUtils.isEmpty(phone)){
            showToast("请输入安全手机号");
            return;
        }
        if(phone.length() < 11){
            showToast("请输入合法安全手机号");
            return;
        }
        // The pattern needs a leading 1 and exactly 10 more digits, so "13800001111" passes. A
        // value containing '*' skips the pattern but has already passed the length check.
        if (!RegexUtils.matches(phone,"^[1]\\d{10}$") && !phone.contains("*")) {
            showToast("请输入合法安全手机号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            showToast("图形验证码不能为空！");
            return;
        }
        // CHECK_SAFE_PHONE selects the SMS template for verifying the current number.
        SmsCodeSender.newBuilder()
                .setTag("SendSmsValidateCodeBuilder")
                .setUuid(captchaKey).setMobileNo(phone).setCaptcha(captcha)
                .setTemplateCode("CHECK_SAFE_PHONE")
        .setResultCallBack(new SmsCodeSender.Callback() {
            @Override
            public void onError(Object ob, String msg) {
                // A failed send reloads the captcha, which also clears the captcha field, so the
                // next attempt needs an answer to the new image.
                loadCaptcha();
                showToast(msg);
            }

            @Override
            public void onSuccess(Object ob, String safeSetting) {
                // The timer is built on the first successful send and reused afterwards. Each
                // later success starts it again from 60 seconds.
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
        // On focus, the clear icon shows only if the field already has text. Losing focus always
        // hides it.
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
                // After every edit the icon is shown exactly when the text is non-empty, whatever
                // the focus state.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                }
            }
        });
    }

    public void initCountDown() {
        // Runs 60 000 ms and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onFinish() {
                // Enables the button again with a retry label once the 60 seconds are over.
                smsCodeButton.setEnabled(true);
                smsCodeButton.setText("重新获取");
                smsCodeButton.setTextColor(getResources().getColor(R.color.unify_text_20));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                //防止计时过程中重复点击
                smsCodeButton.setEnabled(false);
                // Shows whole seconds left by integer division, e.g. 59 600 ms / 1000 = 59, giving
                // "59s".
                smsCodeButton.setText(millisUntilFinished / 1000 + "s");
                smsCodeButton.setTextColor(getResources().getColor(R.color.gray_txt_color_2));
            }
        };
    }

    @Override
    protected void eventOnClick() {
        // Reads views assigned in initViews, so it must run after that method.
        initTitleBar();
        nextButton.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        changeCaptchaView.setOnClickListener(this);
        smsCodeButton.setOnClickListener(this);
        bindPhoneListeners();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. An id without a case does nothing.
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
            case R.id.btn_next_confirm:
                //进行验证
                submitSafePhone();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no SMS was ever sent. Cancelling stops onTick and onFinish from
        // touching this screen's views after it is destroyed.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
