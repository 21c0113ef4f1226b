/*
 * Shows a full-screen splash image, waits two seconds, then either shows the privacy agreement or
 * opens LoginActivity. The choice depends on the "APPFIRST" preference, which only agreeing to the
 * privacy dialog sets to "1"; disagreeing closes the app screen. A separate storage-permission
 * path uses EasyPermissions. If the permissions are denied, a dialog offers the app's system
 * settings page under request code 102. Returning from settings runs the check again, and every
 * branch of that path ends in goToLogin.
 */
package com.albeza.albeza_v2.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.jiguang.api.utils.JCollectionAuth;

import com.albeza.albeza_v2.util.AgreementDialog;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.view.SpannedTextDialog;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends ABBaseActivity implements EasyPermissions.PermissionCallbacks {
    private ImageView splashImageView;

    private void navigateAfterSplash() {
        // The delay is posted on the image view, so it runs on the UI thread after the layout is
        // attached. The isFinishing check stops it from opening another screen if the user left
        // the splash during the two seconds.
        splashImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())
                    return;
                // 首次启动先显示隐私协议
                if(TextUtils.equals(PrefsManager.getString("APPFIRST","0"),"0")){
                    showPrivacyDialog();
                }else{
                    goToLogin();
                }
            }
        }, 2000);
    }

    //  进行跳转及逻辑处理

    private void goToLogin() {
        startActivity( new Intent( SplashActivity.this, LoginActivity.class ) );

        // Finishing removes the splash from the back stack, so Back on the login screen does not
        // return here.
        finish();
    }

    @Override
    protected void eventOnClick() {
    }

    @Override
    protected int getLayoutId() {
        // Passes false to the JIGUANG collection-auth switch before any layout is set up.
        JCollectionAuth.setAuth(activity, false);
        // requestWindowFeature only takes effect before the content view is set, so these window
        // changes must happen before the returned layout is inflated.
        requestWindowFeature( Window.FEATURE_NO_TITLE );// 去除标题栏
        //全屏
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );
        return R.layout.activity_splash;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Code 102 matches the settings intent started in onPermissionsDenied, so coming back from
        // settings re-checks instead of assuming a grant.
        if (requestCode == 102) {
            checkStoragePermission();
        }
    }

    @Override
    protected void initViews() {
        initSplash();
    }

    private void initSplash() {
        splashImageView = (ImageView) findViewById( R.id.splash_iv );

        // Writes "true" under the key "SplashActivity", the class's simple name.
        PrefsManager.putString(SplashActivity.class.getSimpleName(), "true");
        navigateAfterSplash();
    }

    private void checkStoragePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            // Request code 1. The outcome arrives through the PermissionCallbacks methods below: a
            // grant goes to login, and a denial shows the settings dialog.
            EasyPermissions.requestPermissions(this, "APP需要获取手机标识以及存储权限，否则无法正常使用", 1, perms);
        } else {
            goToLogin();
        }
    }

    private void showPrivacyDialog(){
         AgreementDialog.showPrivacyDialog(this, new AgreementDialog.AgreementCallback() {
            @Override
            public void onAgree(View view) {
                PrefsManager.putString("APPFIRST", "1");
                goToLogin();
            }

            @Override
            public void onDisagree(View view) {
                finish();
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        if (isFinishing())
            return;
        // The positive button opens this package's system details page and re-checks on return
        // through code 102. The negative button continues to login without the permissions.
        SpannedTextDialog.create(activity)
                .setTitleText(getString(R.string.permission_title))
                .setContent("APP需要获取手机标识以及存储权限，否则无法正常使用，是否打开设置?")
                .setListener(new SpannedTextDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package name is written out literally rather than read from the
                        // context, so it must match the installed application id.
                        Uri uri = Uri.fromParts("package", "com.albeza.albeza_v2_kqb", null);
                        intent.setData(uri);
                        startActivityForResult(intent, 102);
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        goToLogin();
                    }
                }).show();

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        goToLogin();
    }
}
