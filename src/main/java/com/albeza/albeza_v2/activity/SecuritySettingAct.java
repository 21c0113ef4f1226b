/*
 * Collects a safe phone number, a graphic captcha and an SMS code, sends the phone and code for
 * verification, and on success moves on to SecuritySettingAct2. eventOnClick wires the clicks and
 * input listeners, then loads the first captcha. Each captcha is tied to a random captchaKey, and
 * that same key is later sent with the SMS request. A new key is made on every captcha reload,
 * including after any failed SMS send. A successful SMS send starts a 60-second countdown that
 * locks the send text. The page registers itself in ActivityStack, so the following page can close
 * it with finishAll.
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

import com.albeza.albeza_v2.util.LogUtils;
import common.base.lib.util.RegexUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.albeza.albeza_v2.remote.CaptchaLoader;
import com.albeza.albeza_v2.remote.SafeInfoRequest;
import com.albeza.albeza_v2.remote.SmsCodeSender;
import com.albeza.albeza_v2.remote.VerifyCodeRequest;
import com.albeza.albeza_v2.util.ActivityStack;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

/**
 * 安全手机号设置
 */
public class SecuritySettingAct extends ABBaseActivity implements View.OnClickListener {

    /**
     * Key of the captcha currently shown. Every loadCaptcha call replaces it, and the SMS request
     * sends it, so the typed captcha has to match the latest image.
     */
    private String captchaKey = "";
    private LabelEditText smsCodeInput;
    private ImageView clearButton;
    private LabelEditText captchaInput;
    private LabelEditText safePhoneInput;
    private TextView getSmsCodeText;
    private TextView changeCaptchaText;
    private ImageView captchaImage;
    private Button nextButton;
    private TitleBar titleBar;
    /**
     * Created the first time an SMS send succeeds and reused after that; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {
        smsCodeInput = (LabelEditText) getViewById(R.id.let_smsCode);
        clearButton = (ImageView) getViewById(R.id.iv_del_all);
        captchaInput = (LabelEditText) getViewById(R.id.let_imagecode);
        safePhoneInput = (LabelEditText) getViewById(R.id.let_safe_phone);
        getSmsCodeText = (TextView) getViewById(R.id.tv_getsmscode);
        changeCaptchaText = (TextView) getViewById(R.id.tv_changeimagecode);
        captchaImage = (ImageView) getViewById(R.id.iv_imagecode);
        nextButton = (Button) getViewById(R.id.btn_next_confirm);
    }

    /**
     * 加载图形验证码
     */
    private void loadCaptcha() {
        // Makes a new key and clears the captcha field before the request, so an old answer is not
        // left next to a new image. On success the bitmap is shown; on error only the message
        // appears.
        captchaKey = StringUtils.createKey();
        captchaInput.setEditContent("");
        CaptchaLoader.builder()
                .setTag("LoadCaptchaBuilder")
                .setUuid(captchaKey)
                .setCallBack(new CaptchaLoader.ResultCallBack() {
                    @Override
                    public void onError(Object tag, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, Bitmap bitmap) {
                        captchaImage.setImageBitmap(bitmap);
                    }
                }).build().execute();
    }

    @Override
    protected int getLayoutId() {
        // Supplying the layout also puts this page into ActivityStack. onDestroy removes it, and
        // SecuritySettingAct2 calls finishAll on the same stack.
        ActivityStack.getInstance().addActivity(this);
        return R.layout.activity_security_setting;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_next_confirm://确定(下一步)
                confirmSafePhone();
                break;
            case R.id.tv_getsmscode://获取短信验证码
                sendSmsCode();
                break;
            case R.id.tv_changeimagecode://更换图形验证码
                loadCaptcha();
                break;
            case R.id.iv_del_all://点击取消安全手机号
                // Clearing the text fires afterTextChanged, which then hides this clear button.
                safePhoneInput.setEditContent("");
                break;
        }
    }

    /***
     * 确认安全手机号
     */
    private void confirmSafePhone() {
        String safePhone = safePhoneInput.getEditContent();
        String captchaCode = captchaInput.getEditContent();
        String smsCode = smsCodeInput.getEditContent();
        // The pattern needs exactly 11 digits starting with 1: 12345678901 passes, and 1234567890
        // (10 digits) fails.
        if (!RegexUtils.matches(safePhone, "^[1][0-9]\\d{9}$")) {
            showToast("请输入有效的手机号");
            return;
        }
        // The captcha is only checked for presence here. The verify request itself sends only the
        // phone and the SMS code.
        if (TextUtils.isEmpty(captchaCode)) {
            showToast("图形验证码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showToast("短信验证码不能为空！");
            return;
        }

        showProgress();
        // Sends the phone and SMS code with operation type SET. Progress stays visible until one
        // of the callbacks dismisses it.
        VerifyCodeRequest.builder()
                .setTag("OperateSafePhoneBuilder")
                .setMobileNo(safePhone)
                .setVerifyCode(smsCode)
                .setOperateType("SET")
                .setCallBack(new VerifyCodeRequest.VerifyCodeCallBack() {
                    @Override
                    public void onError(Object tag, String msg) {
                        dismissProgress();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, String msg) {
                        dismissProgress();
                        // Safe info is fetched only to be logged. The next page opens at once
                        // without waiting for that reply and receives the inherited extras bundle.
                        loadSafeSetting();
                        goActivity(SecuritySettingAct2.class, extras);
                    }
                }).build().query();
    }

    /**
     * Queries safe-phone and fund-password status. Success only writes a debug log, and failure
     * shows the message.
     */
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
        nextButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        changeCaptchaText.setOnClickListener(this);
        getSmsCodeText.setOnClickListener(this);
        bindInputListeners();
        // The first captcha loads after the listeners are attached, so a key and image exist
        // before the user can ask for an SMS code.
        loadCaptcha();
    }

    private void initTitleBar() {
        // Translucent status is requested only on API 19 and above. The tint manager then colours
        // the status and navigation bars white.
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


    private void sendSmsCode() {
        String safePhone = safePhoneInput.getEditContent();
        String captchaCode = captchaInput.getEditContent();
        if (TextUtils.isEmpty(safePhone)) {
            showToast("请输入安全手机号");
            return;
        }
        // Input shorter than 11 characters is rejected before the pattern check.
        if (safePhone.length() < 11) {
            showToast("请输入合法安全手机号");
            return;
        }
        // Input that fails the pattern still passes if it contains an asterisk. For example, a
        // masked 138****5678 (11 characters) goes through to the captcha check.
        if (!RegexUtils.matches(safePhone, "^[1][0-9]\\d{9}$") && !safePhone.contains("*")) {
            showToast("请输入合法安全手机号");
            return;
        }
        if (TextUtils.isEmpty(captchaCode)) {
            showToast("图形验证码不能为空！");
            return;
        }
        SmsCodeSender.newBuilder()
                .setTag("SendSmsValidateCodeBuilder")
                .setUuid(captchaKey)
                .setMobileNo(safePhone)
                .setCaptcha(captchaCode)
                .setTemplateCode("SET_SAFE_PHONE")
                .setResultCallBack(new SmsCodeSender.Callback() {
                    @Override
                    public void onError(Object tag, String msg) {
                        // Any send failure reloads the captcha, which makes a new key and clears
                        // the captcha field, so the user must read the new image before trying
                        // again.
                        loadCaptcha();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object tag, String msg) {
                        // The timer is built once, on the first success, and started again on
                        // later successes.
                        if (countDownTimer == null) {
                            createCountDownTimer();
                        }
                        countDownTimer.start();
                    }
                }).build().execute();
    }

    //输入框焦点监听事件
   private void bindInputListeners() {
        // The clear button shows only while the phone field has focus and holds text; losing focus
        // hides it.
        safePhoneInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && !TextUtils.isEmpty(safePhoneInput.getEditContent())) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        safePhoneInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text changes show or hide the clear button whatever the focus state.
                if (!TextUtils.isEmpty(editable.toString())) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
    }

    public void createCountDownTimer() {
        // Runs 60000 ms with 1000 ms ticks. Each tick disables the send text, greys it and shows
        // the remaining whole seconds, counting down from about 60s. onFinish enables it again
        // with the retry label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getSmsCodeText.setEnabled(false);
                getSmsCodeText.setText(millisUntilFinished / 1000 + "s");
                getSmsCodeText.setTextColor(getResources() .getColor( R.color.gray_txt_color_2));
            }

            @Override
            public void onFinish() {
                getSmsCodeText.setEnabled(true);
                getSmsCodeText.setText("重新获取");
                getSmsCodeText.setTextColor(getResources().getColor(R.color.unify_text_20));
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Clears extras and leaves ActivityStack before the base teardown, then cancels any
        // countdown so its callbacks stop.
        extras.clear();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
