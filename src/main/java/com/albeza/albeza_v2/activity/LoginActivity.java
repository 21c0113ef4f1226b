package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.login.presenter.LoginPresenter;
import com.albeza.albeza_v2.login.presenter.LoginView;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.mvp.ui.RxMainActivity;
import com.albeza.albeza_v2.mvp.ui.act.setting.FindPasswordAct;
import com.albeza.albeza_v2.presenter.publicdata.CheckVersionPresenter;
import com.albeza.albeza_v2.presenter.publicdata.CheckVersionView;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppUpdateHelper;
import com.albeza.albeza_v2.util.ShareDataStore;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BindPresenter;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.rxhttp.base.act.BaseMvpActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: checks the app version, logs in through LoginPresenter (HTTP POST login) and opens the main
 * screen. Extras: "phone" fills the phone field (after a password reset), "isExit" (after a
 * logout from settings) leaves the password field empty. Started plainly, with CLEAR_TOP, or as a
 * task root, so a new intent refills the form.
 */
@RequiresPresenter(presenter = {LoginPresenter.class, CheckVersionPresenter.class})
public class LoginActivity extends BaseMvpActivity implements LoginView, CheckVersionView {

    @BindPresenter
    LoginPresenter loginPresenter;              // 登录
    @BindPresenter
    CheckVersionPresenter checkVersionPresenter; // 版本检查

    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        fillForm(getIntent());
    }

    @Override
    protected void eventOnClick() {
        // 长按logo切换服务器
        ivLoginLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                goActivity(TestUpdateIPAct.class);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        checkVersion();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        fillForm(intent);
    }

    /**
     * The phone comes from the "phone" extra, else from the last login; the saved password is
     * filled unless the user logged out ("isExit").
     */
    private void fillForm(Intent intent) {
        String phone = intent.getStringExtra("phone");
        if (TextUtils.isEmpty(phone)) {
            phone = ShareDataStore.getString("login_phone");
        }
        etLoginPhone.setText(phone);
        boolean isExit = intent.getBooleanExtra("isExit", false);
        etLoginPassword.setText(isExit ? "" : ShareDataStore.getString("login_password"));
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("appNo", AppConfig.getInstance().getAppNo());
        params.put("versionName", AppConfig.getInstance().getVersionName());
        checkVersionPresenter.onMapSave(this, params);
    }

    /**
     * 登录
     */
    private void login() {
        String phone = etLoginPhone.getText().toString().trim();
        String password = etLoginPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showError("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError("请输入密码");
            return;
        }
        loginPresenter.onPairCancel(this, phone, password);
    }

    @OnClick({R.id.btn_login, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_password:// 忘记密码
                goActivity(FindPasswordAct.class);
                break;
        }
    }

    @Override
    public void showLoginResult(String result) {
        // The presenter passes only a display string: the signed-in user is the saved UserInfo.
        if (TextUtils.isEmpty(UserInfo.getInstance().getUserNo())) {
            showError(result);
            return;
        }
        goActivity(RxMainActivity.class);
        finish();
    }

    @Override
    public void showVersion(CheckVersionInfo.DataBean response) {
        AppUpdateHelper.updateType = response.getUpdateType();
        AppUpdateHelper.downloadUrl = response.getDownloadUrl();
        AppUpdateHelper.updateMessage = response.getUpdateMessage();
        // "1" may update, "2" must update; "0" is current.
        if ("1".equals(response.getUpdateType()) || "2".equals(response.getUpdateType())) {
            AppUpdateHelper.showForcedUpdateDialog(this, null, new AppUpdateHelper.UpdateCallback() {
                @Override
                public void onConfirm() {
                    AppUpdateHelper.downloadAndInstall(LoginActivity.this);
                }
            });
        }
    }
}
