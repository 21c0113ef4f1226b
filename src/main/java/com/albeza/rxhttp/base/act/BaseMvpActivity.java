/*
 * Beyond the life cycle in the class comment, onCreate registers the screen with AppManager and
 * AppBus and fixes a portrait window without a title, and onDestroy undoes each of those steps.
 * Subclasses also get status bar styling, navigation that always goes through
 * startActivityForResult, and a single reused progress dialog behind the LoadingView calls.
 */
package com.albeza.rxhttp.base.act;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albeza.albeza_v2.util.AppManager;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.annotation.PresenterDispatcher;
import com.albeza.rxhttp.annotation.PresenterManager;
import com.albeza.rxhttp.base.view.DialogHelper;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.mvp.view.LoadingView;
import com.albeza.rxhttp.utils.ViewUtils;
import com.albeza.v2_library.view.TitleBar;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * desc:MVP 基础activity, the same life cycle as BaseMvpTabLayoutActivity without the tabs: layout,
 * ButterKnife, the presenters of @RequiresPresenter/@BindPresenter, then initView, eventOnClick and
 * initData.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements LoadingView {
    /**
     * Simple name of the concrete subclass, used as the log tag.
     */
    protected final String tag = getClass().getSimpleName();
    protected Context mContext;
    /** The extras of the intent that started this screen, null when there are none. */
    protected Bundle bundle;
    private Unbinder unbinder;
    private ProgressDialog waitDialog;
    private PresenterDispatcher presenterLifecycle;
    private PresenterManager presenterProviders;

    /**
     * 子类的presenter 统一在这里拿
     */
    protected P getPresenter() {
        // The first presenter the manager holds: the first class named in @RequiresPresenter when
        // there is one, else the one made for the first @BindPresenter field, and null when there
        // is none. The cast to P is unchecked, so P must match that presenter's class.
        return presenterProviders.getPresenter(0);
    }

    public PresenterManager getPresenterProviders() {
        return presenterProviders;
    }

    /**
     * 获得布局ID
     */
    protected abstract int getContentView();

    /**
     * 初始化组件,勿写setContentView();
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置点击事件
     */
    protected abstract void eventOnClick();

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first and removed last in onDestroy, so AppManager knows the activity for its
        // whole life.
        AppManager.getInstance().addActivity(this);
        mContext = this;
        // Read before initView and initData, so subclasses can use the extras there.
        bundle = getIntent().getExtras();

        //设置横竖屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Every screen built on this class is held in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs after requestWindowFeature, which must come before any content is added;
        // ButterKnife then binds to the views this layout has just created.
        setContentView(getContentView());
        unbinder = ButterKnife.bind(this);

        // Runs after setContentView so the content root already holds the inflated layout.
        ViewUtils.initContentView(findViewById(android.R.id.content));
        //创建 presenterProviders
        presenterProviders = PresenterManager.create(this);
        // The manager is built from this activity's annotations and fills its @BindPresenter
        // fields; the dispatcher then attaches the presenters to this activity and creates them
        // with the saved state, all before initView so subclasses can use their presenters there.
        presenterLifecycle = new PresenterDispatcher(presenterProviders);
        presenterLifecycle.attach(this, this);
        presenterLifecycle.create(savedInstanceState);

        // Views are set up first, then click handlers, then data loading, which may rely on both.
        initView();
        eventOnClick();
        initData();
        // Joined only once the screen is set up, and left first in onDestroy.
        AppBus.getInstance().register(this);//注册AppBus
    }

    @Override
    protected void onDestroy() {
        AppBus.getInstance().unregister(this);//反注册AppBus
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Dismisses any open progress dialog before the window goes away.
        hideLoading();
        // Presenters are detached from this view before they are destroyed.
        presenterLifecycle.detach();
        presenterLifecycle.destroy();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so EasyPermissions can deliver them to this activity's
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Presenter state goes into the same bundle that onCreate later hands to the presenters
        // when the screen is recreated.
        super.onSaveInstanceState(outState);
        // 保存状态
        presenterLifecycle.saveState(outState);
    }

    public <T extends View> T getViewById(@IdRes int viewId) {
        return findViewById(viewId);
    }

    /**
     * 白色标题栏: white bar, black title, white status bar with dark icons.
     */
    protected void setWhiteTitleBar(TitleBar titleBar) {
        if (titleBar != null) {
            titleBar.setTitleBg(R.color.white);
            titleBar.setTiteTextViewColor(R.color.color_000000);
        }
        // A white status bar needs dark icons, hence false below.
        setStatusBar(R.color.white);
        setStatusBarTextLight(false);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar(@ColorRes int colorRes) {
        // Status bar colour can be set only from Lollipop on; on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // A translucent status bar would not show the colour, so that flag is cleared and the
            // window is told to draw the bar background itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * 是否开启状态栏透明
     */
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Clears only the translucent-status bit and leaves the other window flags as they
            // are.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 设置6.0手机状态栏字体颜色: true white text, false dark text
     */
    protected void setStatusBarTextLight(boolean isLight) {
        // Light status bar mode exists only from Marshmallow on; below that the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (isLight) {
                // Without SYSTEM_UI_FLAG_LIGHT_STATUS_BAR the icons are light and with it they are
                // dark, so isLight true clears the flag.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 页面跳转
     */
    public void goActivity(Class<?> tarActivity) {
        goActivity(tarActivity, null);
    }

    public void goActivity(Class<?> tarActivity, Bundle bundle) {
        // Like BaseMvpTabLayoutActivity: the for-result path with request code 0.
        goActivityForResult(tarActivity, bundle, 0);
    }

    public void goActivityForResult(Class<?> tarActivity, int requestCode) {
        goActivityForResult(tarActivity, null, requestCode);
    }

    public void goActivityForResult(Class<?> tarActivity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, tarActivity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Plain navigation also ends here, so onActivityResult sees request code 0 for those
        // screens.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showLoading() {
        showWaitDialog(getString(R.string.loading));
    }

    @Override
    @UiThread
    public void hideLoading() {
        // Does nothing when no dialog was created, so calling it twice is harmless.
        if (waitDialog != null) {
            try {
                waitDialog.dismiss();
                // Cleared so the next showWaitDialog builds a new dialog.
                waitDialog = null;
            } catch (Exception e) {
                // A failing dismiss is only logged, so the teardown in onDestroy carries on.
                e.printStackTrace();
            }
        }
    }

    @Override
    @UiThread
    public void showError(String msg) {
        // Null or empty messages show and log nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Log.d(tag, msg);
        // The toast uses the application context rather than this activity.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    @UiThread
    public void showNetworkError(int resId, String msg) {

    }

    /**
     * 显示等待框
     */
    @UiThread
    public ProgressDialog showWaitDialog(String msg) {
        // No dialog is shown over a finishing activity; callers get null then.
        if (isFinishing()) {
            return null;
        }
        // One dialog per activity is reused: it is created on first use, and later calls only
        // change its message and show it again.
        if (waitDialog == null) {
            waitDialog = DialogHelper.getProgressDialog(this, msg);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.setMessage(msg);
        waitDialog.show();
        return waitDialog;
    }
}
