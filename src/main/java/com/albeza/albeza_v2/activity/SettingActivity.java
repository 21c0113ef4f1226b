package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.common.lib.dialog.AlertDialogHolder;
import lib.common.base.dialog.DialogFactory;
import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.presenter.publicdata.PublicDataPresenter;
import com.albeza.albeza_v2.presenter.publicdata.PublicDataView;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseMvpActivity;
import com.albeza.rxhttp.annotation.RequiresPresenter;
import com.albeza.v2_library.view.HorizontalItemView;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设置
 */
@RequiresPresenter(presenter = PublicDataPresenter.class)
public class SettingActivity extends BaseMvpActivity<PublicDataPresenter> implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, PublicDataView {

    private HorizontalItemView problemBackItem;
    private HorizontalItemView aboutUsItem;
    private Button exitButton;
    private HorizontalItemView securityCenterItem;
    private AlertDialogHolder exitDialog;
    private AlertDialogHolder safeSetDialog;
    /**
     * -1 means no prompt chosen. 0 asks for a safe phone and 1 asks for a fund password.
     * showSafeSetDialog reads it both for the message and, at click time, for the target screen.
     */
    private int passwordStatus = -1;
    private HorizontalItemView callPhoneItem;
    private HorizontalItemView updateMoneyPwdItem;
    private HorizontalItemView updatePhoneItem;
    private HorizontalItemView privacyPolicyItem;
    private PubDataInfo pubDataInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setStatusBar(R.color.unify_bg);
        bindViews();
    }

    @Override
    protected void eventOnClick() {
        problemBackItem.setOnClickListener(this);
        privacyPolicyItem.setOnClickListener(this);
        securityCenterItem.setOnClickListener(this);
        aboutUsItem.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        updateMoneyPwdItem.setOnClickListener(this);
        updatePhoneItem.setOnClickListener(this);
        callPhoneItem.setOnClickListener(this);

    }

    protected void bindViews() {
        problemBackItem = (HorizontalItemView) getViewById(R.id.problem_back);
        privacyPolicyItem = (HorizontalItemView) getViewById(R.id.hiv_PrivacyPolicy);
        callPhoneItem = (HorizontalItemView) getViewById(R.id.hiv_callphone);
        securityCenterItem = (HorizontalItemView) getViewById(R.id.hiv_securitycenter);
        updateMoneyPwdItem = (HorizontalItemView) getViewById(R.id.hiv_update_money_pwd);
        updatePhoneItem = (HorizontalItemView) getViewById(R.id.hiv_update_phone);
        aboutUsItem = (HorizontalItemView) getViewById(R.id.about_us);
        exitButton = (Button) getViewById(R.id.btn_exit);

    }

    @Override
    protected void initData() {
        getPresenter().onStop(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.problem_back://问题反馈
                ActivityNavigator.startActivity(mContext, ProblemHelpActivity.class, null, 0);
                break;
            case R.id.hiv_securitycenter://安全中心

                Bundle bundle = new Bundle();
                bundle.putString("intent_flag", "modify_pwd");
                ActivityNavigator.startActivity(mContext, PwdActivity.class, bundle, 0);
                break;
            case R.id.hiv_PrivacyPolicy://隐私协议
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "隐私政策");
                bundle1.putString("canps_query", "https://www.app-host.example/privacy-policy.html");
                bundle1.putString("intent_flag", "canps_query");
                ActivityNavigator.startActivity(mContext, WebViewActivity.class, bundle1, -1);
                break;
            case R.id.hiv_callphone://拨号相关
                showHotLine();
                break;
            case R.id.hiv_update_money_pwd://资金密码
                /**
                 * 安全手机号和资金密码都未设置时，先设置安全手机号；
                 * 仅资金密码未设置时，先设置资金密码
                 */
                if (!UserInfo.getUserInfo2SP().isSafePassword() && !UserInfo.getUserInfo2SP().isHasSafePhone()) {
                    // Both unset: the safe phone must be set first, so this check has to come
                    // before the fund-password-only check.
                    passwordStatus = 0;
                    showSafeSetDialog();
                    return;
                }
                // The phone is set but the fund password is not, so prompt for the fund password.
                if (!UserInfo.getUserInfo2SP().isSafePassword() && UserInfo.getUserInfo2SP().isHasSafePhone()) {
                    passwordStatus = 1;
                    showSafeSetDialog();
                    return;
                }

                // Reached only when the fund password is already set.
                goActivity(UpdateSafePassWordAct.class);

                break;
            case R.id.hiv_update_phone://更改安全手机

                if (!UserInfo.getUserInfo2SP().isSafePassword() && !UserInfo.getUserInfo2SP().isHasSafePhone()) {
                    passwordStatus = 0;
                    showSafeSetDialog();
                    return;
                }
                if (!UserInfo.getUserInfo2SP().isSafePassword() && UserInfo.getUserInfo2SP().isHasSafePhone()) {
                    goActivity(UpdateSafePhoneAct.class);
                    return;
                }

                // Reached whenever the fund password is set, whatever the phone flag.
                goActivity(UpdateSafePhoneAct.class);
                break;
            case R.id.about_us://关于我们
                ActivityNavigator.startActivity(mContext, AboutActivity.class, null, 0);
                break;
            case R.id.btn_exit://退出应用
                showExitDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Relies on showPublicData having stored non-null data first, because showHotLineDialog
        // reads from it directly.
        showHotLineDialog(pubDataInfo);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanently denied permission gets the settings prompt. The system will not ask
        // again for it, so the user must enable it in settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.permission_title))
                    .setRationale("APP需要获取手机拨打电话权限，否则无法正常使用，是否打开设置？")
                    .setPositiveButton("确定")
                    .setNegativeButton("取消")
                    .build()
                    .show();
        }
    }

    private void dialPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum))
            return;

        // Spaces are always removed from phoneNum, but the dialed number only picks that up when a
        // dash is present. For example, "400 12-34" dials "4001234", while "400 1234" dials "400
        // 1234" as given.
        String orignalPhoneNum = phoneNum;
        phoneNum = phoneNum.replaceAll(" ", "");
        if (phoneNum.contains("-")) {
            phoneNum = phoneNum.replaceAll("-", "").trim();
            orignalPhoneNum = phoneNum;
        }

        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orignalPhoneNum));
        mContext.startActivity(intent);
    }

    /**
     * 拨号
     */
    private void showHotLine() {
        showHotLineDialog(pubDataInfo);
    }

    /**
     * 显示拨打热线Dialog
     */
    private void showHotLineDialog(final PubDataInfo info) {
        // info must be non-null. Cancel does nothing, and confirm dials getHotLinePhone.
        SpannedTextDialog.create(mContext)
                .setTitleVisible(false)
                .setContent(info.getHotLinePhoneTip())
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onCancelClick(View v) {

                    }

                    @Override
                    public void onConfirmClick(View v) {
                        dialPhone(info.getHotLinePhone());
                    }
                }).show();
    }

    @Override
    public void showPublicData(PubDataInfo info) {
        // Null data is ignored, so the previous pubDataInfo and item visibility stay as they were.
        if (info == null) {
            return;
        }

        this.pubDataInfo = info;

        if (info.isShowHotLinePhone()) {
            callPhoneItem.setVisibility(View.VISIBLE);
        }else {
            callPhoneItem.setVisibility(View.GONE);
        }

    }

    /**
     * 提示退出
     */
    private void showExitDialog() {
        // Built once and reused, so the listener below is created a single time per activity.
        if (exitDialog == null) {
            exitDialog = DialogFactory.createConfirmDialog(mContext, "温馨提醒", "您确定要退出吗？", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isExit", true);

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // setFlags replaces the flag added just above, so only NEW_TASK | CLEAR_TASK
                    // remain. This clears the whole task and leaves LoginActivity as its root.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Reset on the application object, which outlives this activity.
                    MyApplication.getInstance().updateChecked = false;
                    finish();
                }
            });
        }

        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * A new dialog is built on every call. A passwordStatus other than 0 or 1 gives an empty
     * message, and the button then does nothing.
     */
    private void showSafeSetDialog() {
        String message = "";
        switch (passwordStatus) {
            case 0:
                message = "您还未设置安全手机号\n请先设置\n\n";
                break;
            case 1:
                message = "您还未设置资金密码\n请先设置\n\n";
                break;
            default:
                break;
        }
        safeSetDialog = DialogFactory.createConfirmDialog(mContext, "", message, "取消", "立即设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("classTag", "");
                // Read at click time, so this uses the value current when the user taps, not when
                // the dialog was built.
                switch (passwordStatus) {
                    case 0:
                        ActivityNavigator.startActivity(mContext, SecuritySettingAct.class, bundle, 0);
                        break;
                    case 1:
                        ActivityNavigator.startActivity(mContext, SetSafePassWordAct.class, bundle, 0);
                        break;
                    default:
                        break;
                }
            }
        });

        // Showing a dialog on a finishing activity would fail, because its window is going away.
        if (mContext != null && !isFinishing()) {
            if (!safeSetDialog.isShowing()) {
                safeSetDialog.show();
            }
        }
    }

}
