/*
 * Base activity that the app's screens extend. onCreate fills the shared fields, sets the subclass
 * layout, and then calls initViews and eventOnClick in that order, so listeners can attach to
 * views that initViews found. Each screen also keeps one lazily built loading HUD and one reused
 * Toast, and sends navigation through ActivityNavigator. Every instance registers a receiver for
 * EXIT_ACTION, and exitApp broadcasts that action so each open screen that still has its receiver
 * also finishes.
 */
package com.albeza.albeza_v2.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.utils.CacheManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;
import com.kaopiz.kprogresshud.KProgressHUD;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class ABBaseActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate before the subclass hooks run, so anonymous classes and helpers can
     * use it as the context.
     */
    protected Activity activity;
    protected CacheManager dataHelper;
    protected Bundle extras;
    /**
     * Built by the first showProgress or showProgressWithMessage call and reused afterwards;
     * onPause and onDestroy dismiss it.
     */
    protected KProgressHUD progressDialog;
    /**
     * One Toast is kept per activity, so a new message replaces the text of the one already shown;
     * cancelToast and onBackPressed hide it.
     */
    private Toast toast;

    /*============广播区============*/
    private boolean receiverRegistered = false;

    /*============广播区============*/

    public <T extends View> T getViewById(int id) {
        return findViewById(id);
    }

    public void goActivity(Class<?> descClass) {
        goActivity(descClass, null);
    }

    /**
     * Delegates to the request-code overload with 0; the bundle may be null.
     */
    public void goActivity(Class<?> descClass, Bundle bundle) {
        goActivityForResult(descClass, bundle, 0);
    }

    public void goActivityForResult(Class<?> descClass, int requestCode) {
        ActivityNavigator.startActivity(activity, descClass, null, requestCode);
    }

    public void goActivityForResult(Class<?> descClass, Bundle bundle, int requestCode) {
        ActivityNavigator.startActivity(activity, descClass, bundle, requestCode);
    }


    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * When the exit broadcast arrives, this screen runs exitApp, which finishes it, and then drops
     * its own registration; receiverRegistered stays true, so the later unregister in onDestroy
     * reaches the try/catch.
     */
    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            exitApp();
            unregisterReceiver(this);
        }
    };

    /**
     * Broadcasts EXIT_ACTION before finishing so that other screens with a registered receiver
     * finish too, and turns off the application's cacheEnabled flag.
     */
    public void exitApp() {
        Intent intent = new Intent();
        intent.setAction(EXIT_ACTION);
        sendBroadcast(intent);
        MyApplication.getInstance().cacheEnabled = false;
        finish();
    }

    public void dismissProgress() {
        // Nothing happens while the activity is finishing, or when the HUD was never built or is
        // already hidden.
        if (progressDialog != null && (progressDialog.isShowing()) && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 获取编辑框的字符串
     */
    protected String getTrimmedText(int id) {
        // The id must name a TextView, or a subclass such as EditText, in the current layout;
        // whitespace-only text gives an empty string.
        return ((TextView) getViewById(id)).getText().toString().trim();
    }

    protected abstract void eventOnClick();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Empty by default; subclasses override it and decide what taskId means.
     */
    protected void loadData(int taskId) {
    }

    @Override
    public void onBackPressed() {
        cancelToast();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        dataHelper = CacheManager.getInstance(this);
        // The layout must be set before initViews, otherwise getViewById finds nothing.
        setContentView(getLayoutId());
        // Null when the launching Intent carried no extras.
        extras = getIntent().getExtras();
        initViews();
        registerExitReceiver();
        // Runs after initViews so listeners attach to fields that initViews has already assigned.
        eventOnClick();
    }

    @Override
    protected void onDestroy() {
        // Dismisses without the checks in dismissProgress, so the HUD is not left showing once the
        // activity is destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        unregisterExitReceiver();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissProgress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which reports grants and denials to activities
        // that implement its callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    protected void setLeftRightText(int id, CharSequence text) {
        ((LeftRightText) getViewById(id)).setRightText(text);
    }

    /**
     * 设置状态栏字体颜色
     * 1:状态栏字体颜色 true 白色    false 黑色
     */
    protected void setStatusBarTextLight(boolean contentFont) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            // true picks LAYOUT_STABLE and keeps light status icons; false picks LIGHT_STATUS_BAR
            // for dark icons. Both add LAYOUT_FULLSCREEN so content draws under the status bar,
            // and versions below 23 are left unchanged.
            int systemVisibility = contentFont ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            systemVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(systemVisibility);
        }
    }

    /**
     * 是否开启状态栏透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and keeps the other window flags;
        // setAttributes then applies the change.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    protected void setLeftRightTextColor(int id, CharSequence text, int color) {
        ((LeftRightText) getViewById(id)).setRightTextWithColor(text, color);
    }


    /**
     * 设置金额大小不一的文本
     */
    public void setSpannedText(int id, Spanned spanned) {
        ((TextView) getViewById(id)).setText(spanned);
    }


    /**
     * 设置文本
     */
    public void setTextById(int id, String str) {
        ((TextView) getViewById(id)).setText(str);
    }

    public void setTitleBarStyle(TitleBar titleBar) {
        titleBar.setTitleBg(R.color.white);
        titleBar.setTiteTextViewColor(R.color.color_000000);
    }

    public void showProgress() {
        if (progressDialog == null) {
            // The loading-string label is applied only when the HUD is created; a HUD that
            // showProgressWithMessage built first keeps its message.
            progressDialog = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(activity.getString(R.string.loading)).setCancellable(true);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * The message is used only when no HUD exists yet; an existing HUD keeps its earlier label.
     */
    public void showProgressWithMessage(String message) {
        if (progressDialog == null) {
            progressDialog = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(message).setCancellable(true);
        }
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void showToast(final String msg) {
        // Posted to the UI thread so that callers on other threads can use it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    // The first Toast is long; a reused one gets the new text and a short
                    // duration, and every show centres it.
                    toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
                } else {
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    private void registerExitReceiver() {
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(EXIT_ACTION);
            receiverRegistered = true;
            registerReceiver(exitReceiver, intentFilter);
        }
    }

    private void unregisterExitReceiver() {
        if (receiverRegistered) {
            receiverRegistered = false;
            if (exitReceiver != null) {
                try {
                    unregisterReceiver(exitReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Action string shared by exitApp's broadcast and the receiver's IntentFilter.
     */
    public static final String EXIT_ACTION = "com.albeza.albeza_v2_sqb_exit";
}
