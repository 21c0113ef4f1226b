/*
 * Runs the first step of recovering a login password: the user picks a phone type, enters a phone
 * number and the answer to a graphic captcha, requests an SMS code, then submits that code for
 * checking. One uuid, created each time a captcha is loaded, ties together the captcha load, the
 * SMS request and the final check. It is handed on to FindPasswordStep2Act along with the phone
 * type and the check result. The chosen phone type is held only as the tag of hivPhoneType's right
 * TextView, which the SMS request, the confirm branch and the hand-off all read back. Presenter
 * replies come back through showCaptcha, onSmsSent, showSmsError and showSeekLoginPwdFirst.
 */
package com.albeza.albeza_v2.mvp.ui.act.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2.presenter.setting.LoadCaptchaPresenter;
import com.albeza.albeza_v2.presenter.setting.LoadCaptchaView;
import com.albeza.albeza_v2.presenter.setting.SeekLoginPwdFirstPresenter;
import com.albeza.albeza_v2.presenter.setting.SeekLoginPwdFirstView;
import com.albeza.albeza_v2.presenter.setting.SendSmsCodePresenter;
import com.albeza.albeza_v2.presenter.setting.SendSmsCodeView;
import com.albeza.albeza_v2.util.StringUtils;
import com.albeza.albeza_v2.utils2.SelectPopupHelper;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回登录密码（第一步）
 */
@RequiresPresenter(presenter = {LoadCaptchaPresenter.class, SendSmsCodePresenter.class, SeekLoginPwdFirstPresenter.class})
public class FindPasswordAct extends BaseMvpActivity implements LoadCaptchaView, SendSmsCodeView, SeekLoginPwdFirstView {

    @BindPresenter
    LoadCaptchaPresenter imageCodePresenter;    // 图形验证码
    @BindPresenter
    SendSmsCodePresenter smsCodePresenter;      // 短信验证码
    @BindPresenter
    SeekLoginPwdFirstPresenter seekPresenter;   // 手机号验证

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.hiv_phone_type)
    HorizontalItemView hivPhoneType;
    @BindView(R.id.let_safe_phone)
    LabelEditText letSafePhone;
    @BindView(R.id.iv_del_all)
    ImageView ivDelAll;
    @BindView(R.id.let_imagecode)
    LabelEditText letImagecode;
    @BindView(R.id.iv_imagecode)
    ImageView ivImagecode;
    @BindView(R.id.tv_changeimagecode)
    TextView tvChangeimagecode;
    @BindView(R.id.let_smsCode)
    LabelEditText letSmsCode;
    @BindView(R.id.tv_getsmscode)
    TextView tvGetsmscode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    // Key of the captcha now shown. It is replaced on each refreshImageCode and passed with every
    // presenter call and to step two as "key_uuid", so the SMS and confirm requests refer to the
    // last captcha loaded.
    private String uuid = "";
    // Built by the first onSmsSent and reused after that; it stays null until then, which is why
    // onDestroy checks it.
    private CountDownTimer countDownTimer;
    // Backing list for the phone-type popup, rebuilt each time the popup opens.
    private List<SelectItem> phoneTypeItems = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_findpassword;
    }

    @Override
    protected void eventOnClick() {
        bindSafePhoneWatchers();
    }

    @Override
    protected void initData() {
        refreshImageCode();
    }

    /**
     * 刷新图形验证码
     */
    private void refreshImageCode() {
        // Each refresh makes a new key and clears the old answer, so text typed for the previous
        // image is not sent with the new key.
        uuid = StringUtils.createKey();
        letImagecode.setEditContent("");
        // The image bytes come back through showCaptcha.
        imageCodePresenter.onStringConfirm(this, uuid);
    }

    /**
     * 展示手机号类型选择框
     */
    private void showPhoneTypePicker() {
        // Cleared first so that reopening the popup does not append the two choices a second time.
        phoneTypeItems.clear();
        // Value "1" is the login phone number and "2" the security phone number;
        // FindPasswordStep2Act compares against "1" to pick its password hint.
        phoneTypeItems.add(new SelectItem("登录手机号", "1"));
        phoneTypeItems.add(new SelectItem("安全手机号", "2"));
        SelectPopupHelper.builder(mContext)
                .setItems(phoneTypeItems)
                .build()
                .show(hivPhoneType, new SelectPopupHelper.OnItemSelectedListener() {
                    @Override
                    public void onSelected(SelectItem selectItem) {
                        String phoneTypeStr = selectItem.getName();
                        String phoneTypeCode = selectItem.getValue();
                        hivPhoneType.setRightText(phoneTypeStr);
                        // The code, not the label, is stored as the tag; the tag stays null until
                        // the user picks an item.
                        hivPhoneType.getRightTv().setTag(phoneTypeCode);
                    }
                });
    }

    /**
     * 校验输入并获取短信验证码
     */
    private void requestSmsCode() {
        String safePhoneStr = letSafePhone.getEditContent();
        String captchaStr   = letImagecode.getEditContent();

        if (TextUtils.isEmpty(safePhoneStr)) {
            showError("请输入手机号");
            return;
        }
        // Values shorter than 11 characters are rejected early; longer ones still fail the pattern
        // below unless they contain '*'.
        if (safePhoneStr.length() < 11) {
            showError("请输入合法手机号");
            return;
        }

        // Pattern: a leading 1, one digit, then nine more, so a matching value has exactly 11
        // characters.
        String regexPhone = "^[1][0-9]\\d{9}$";
        boolean validResult = common.base.lib.util.RegexUtils.matches(safePhoneStr, regexPhone);
        // A value that contains '*' passes even though it does not match, so "138****5678" (11
        // characters) goes on. Without '*', a value such as "23812345678" is rejected because it
        // does not start with 1.
        if (!validResult && !safePhoneStr.contains("*")) {
            showError("请输入合法手机号");
            return;
        }

        if (TextUtils.isEmpty(captchaStr)) {
            showError("图形验证码不能为空！");
            return;
        }

        // Read here without an emptiness check, so it is null if no phone type was picked; the
        // confirm branch checks it before submitting.
        String phoneTypeCode = (String) hivPhoneType.getRightTv().getTag();
        // "SEEK_LOGIN_PWD" is passed as the last argument for this flow. Success arrives in
        // onSmsSent and failure in showSmsError.
        smsCodePresenter.onFiveStrings(this, uuid, phoneTypeCode, captchaStr, safePhoneStr, "SEEK_LOGIN_PWD");
    }

    // Wired by FindPasswordAct_ViewBinding, which attaches a debouncing listener to each of these
    // five views.
    @OnClick({R.id.iv_del_all, R.id.tv_changeimagecode, R.id.tv_getsmscode, R.id.btn_confirm, R.id.hiv_phone_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del_all:// 清除②
                letSafePhone.setEditContent("");
                break;
            case R.id.tv_changeimagecode:// 刷新图形验证码
                refreshImageCode();
                break;
            case R.id.tv_getsmscode:// 获取短信验证码
                requestSmsCode();
                break;
            case R.id.hiv_phone_type:// 手机号类型
                showPhoneTypePicker();
                break;
            case R.id.btn_confirm:
                // Applies the same phone rules as requestSmsCode, plus a required phone type and
                // SMS code. Checks run in order and stop at the first failure, showing one
                // message.
                String phoneTypeCode = (String) hivPhoneType.getRightTv().getTag();
                String safePhoneStr = letSafePhone.getEditContent();
                String smsCodeStr   = letSmsCode.getEditContent();

                if (TextUtils.isEmpty(phoneTypeCode)) {
                    showError("请选择手机类型");
                    return;
                }
                if (TextUtils.isEmpty(safePhoneStr)) {
                    showError("请输入手机号");
                    return;
                }
                if (safePhoneStr.length() < 11) {
                    showError("请输入合法手机号");
                    return;
                }

                String regexPhone = "^[1][0-9]\\d{9}$";
                boolean validResult = common.base.lib.util.RegexUtils.matches(safePhoneStr, regexPhone);
                if (!validResult && !safePhoneStr.contains("*")) {
                    showError("请输入合法手机号");
                    return;
                }

                if (TextUtils.isEmpty(smsCodeStr)) {
                    showError("请输入短信验证码");
                    return;
                }
                // Uses the same uuid as the SMS request, but refreshing the captcha in between
                // replaces it. The result arrives in showSeekLoginPwdFirst.
                seekPresenter.onFourStrings(this, uuid, phoneTypeCode, safePhoneStr, smsCodeStr);
                break;
        }
    }


    @Override
    protected void initView() {
        // Installs a thread policy that permits every operation on the current thread before the
        // views are set up.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        letSafePhone.setLabel("手机号");
        letSafePhone.getEditText().setHint("请输入手机号");
        setWhiteTitleBar(titleBar);
    }

    // Two listeners drive the clear button. Focus changes show it only when the field has focus
    // and is not empty, while text changes show it whenever the text is not empty, whatever the
    // focus.
    private void bindSafePhoneWatchers() {
        letSafePhone.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(letSafePhone.getEditContent())) {
                        ivDelAll.setVisibility(View.GONE);
                    } else {
                        ivDelAll.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Losing focus hides the button even if text remains.
                    ivDelAll.setVisibility(View.GONE);
                }
            }
        });

        letSafePhone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {/*如果内容不为空显示清除按钮*/
                    ivDelAll.setVisibility(View.VISIBLE);
                } else {
                    ivDelAll.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showSeekLoginPwdFirst(SeekLoginPwdFirstResultInfo seekLoginPwdFirstResultInfo) {
        // A null result leaves the user on this screen with no message.
        if (seekLoginPwdFirstResultInfo == null) return;
        // 第一步操作完成，进入到第二步操作
        Bundle b = new Bundle();
        // These three keys are the ones FindPasswordStep2Act.initView reads, so a key renamed on
        // one side breaks the hand-off.
        b.putSerializable("SeekLoginPwdFirstResultInfo", seekLoginPwdFirstResultInfo);
        b.putString("key_uuid", uuid);
        b.putString("phoneType", (String) hivPhoneType.getRightTv().getTag());
        goActivity(FindPasswordStep2Act.class, b);
    }

    // 接收图形验证码
    @Override
    public void showCaptcha(byte[] data) {
        // DiskCacheStrategy.NONE keeps captcha images out of Glide's disk cache.
        Glide.with(mContext).asDrawable()
                .load(data)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(ivImagecode);
    }

    @Override
    public void onCaptchaError() {

    }

    @Override
    public void showSmsError(String msg) {
        // A failed SMS request also replaces the captcha and its key, so the user must answer the
        // new image before trying again.
        refreshImageCode();
        showError(msg);
    }

    @Override
    public void onSmsSent(String msg) {
        // One timer instance serves every resend, and it is built only on the first success.
        if (countDownTimer == null)
            createCountDownTimer();
        countDownTimer.start();
        showError(msg);
    }

    // 获取验证码倒数计时
    public void createCountDownTimer() {
        // Counts down 60 seconds with a tick each second. A tick with 42000 ms left shows "42s",
        // and because integer division drops the remainder, 42900 ms also shows "42s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling the text view stops it from sending further SMS requests until
                // onFinish enables it again.
                tvGetsmscode.setEnabled(false);
                tvGetsmscode.setText(millisUntilFinished / 1000 + "s");
                tvGetsmscode.setTextColor(getResources().getColor(R.color.gray_txt_color_2));
            }

            @Override
            public void onFinish() {
                // After the 60 seconds run out, the view is enabled again with the "重新获取" (get
                // again) label.
                tvGetsmscode.setEnabled(true);
                tvGetsmscode.setText("重新获取");
                tvGetsmscode.setTextColor(getResources().getColor(R.color.unify_text_20));
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
