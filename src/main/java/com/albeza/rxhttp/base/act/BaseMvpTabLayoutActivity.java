/*
 * Base activity for a portrait, title-less screen that shows fragments in tabs and drives
 * presenters through the activity lifecycle. onCreate inflates the subclass layout and binds views
 * with ButterKnife. It then creates the PresenterManager and PresenterDispatcher and only after
 * that calls initView, eventOnClick, initData and initTab, in that order, so subclass setup can
 * already use getPresenter. onDestroy unbinds, dismisses the wait dialog, detaches and destroys
 * the presenters, and removes the activity from AppManager. One ProgressDialog field is shared by
 * showLoading, hideLoading and showWaitDialog.
 */
package com.albeza.rxhttp.base.act;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2.util.AppManager;
import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.adapter.TabPagerAdapter;
import com.albeza.rxhttp.base.view.DialogHelper;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.annotation.PresenterDispatcher;
import com.albeza.rxhttp.annotation.PresenterManager;
import com.albeza.rxhttp.mvp.view.LoadingView;
import com.albeza.rxhttp.utils.ToastUtils2;
import com.albeza.rxhttp.utils.ViewUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * desc:MVP 基础activity
 */
public abstract class BaseMvpTabLayoutActivity<P extends BasePresenter> extends AppCompatActivity implements LoadingView {
    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name.
     */
    protected final String tag = getClass().getSimpleName();
    protected Context context;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected List<Fragment> fragmentList;
    protected TabPagerAdapter pagerAdapter;
    private Unbinder unbinder;
    private ProgressDialog waitDialog;
    /**
     * Both presenter fields are assigned in onCreate; calling getPresenter or onDestroy before
     * that dereferences null.
     */
    private PresenterDispatcher presenterLifecycle;
    private PresenterManager presenterProviders;

    /**
     * 子类的presenter 统一在这里拿
     */
    protected P getPresenter() {
        // Always asks the manager for index 0, so only the presenter stored there comes back typed
        // as P.
        return presenterProviders.getPresenter(0);
    }

    public PresenterManager getPresenterProviders() {
        return presenterProviders;
    }


    private static final int DEFAULT_TAB_LIMIT = 2;
    /**
     * Starts at 2 and is not changed in this class, so the ViewPager keeps two pages on each side
     * of the current one alive.
     */
    private int offscreenPageLimit = DEFAULT_TAB_LIMIT;
    /**
     * Runs last in onCreate. getTabLayoutID and getViewPagerID must name views in the
     * getContentView layout, or findViewById returns null and setAdapter throws.
     */
    public void initTab() {
        fragmentList = getFragmentTabList();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager() );
        pagerAdapter.setListFragments(fragmentList);
        pagerAdapter.setTitles(getTitleArray());
        tabLayout = (TabLayout)getViewById(getTabLayoutID());
        viewPager = (ViewPager) getViewById(getViewPagerID());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // Runs after setAdapter, so the TabLayout builds its tabs from the adapter's pages and
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
        // Fill gravity with fixed mode spreads every tab evenly across the full width instead of
        // scrolling.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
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

    protected abstract List<Fragment> getFragmentTabList();

    protected abstract String[] getTitleArray();

    protected abstract int getTabLayoutID();

    protected abstract int getViewPagerID();
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        context = this;

        //设置横竖屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Comes after requestWindowFeature, because Android rejects a window feature request once
        // content has been set.
        setContentView(getContentView());
        // Needs the inflated layout to find annotated views; the Unbinder is kept so onDestroy can
        // release the bindings.
        unbinder = ButterKnife.bind(this);

        ViewUtils.initContentView(findViewById(android.R.id.content));
        //创建 presenterProviders
        presenterProviders = PresenterManager.create(this);
        // Attach and create run before initView, so subclass setup code can already reach its
        // presenter.
        presenterLifecycle = new PresenterDispatcher(presenterProviders);
        presenterLifecycle.attach(this, this);
        presenterLifecycle.create(savedInstanceState);

        initView();
        eventOnClick();
        initData();
        initTab();
    }

    /**
     * 设置6.0手机状态栏字体颜色
     */
    protected void setStatusBarTextLight(boolean isLight) {
        // Below API 23 the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // true picks LAYOUT_STABLE, leaving the status bar icons light; false sets
            // LIGHT_STATUS_BAR for dark icons. Either flag is OR-ed with LAYOUT_FULLSCREEN, so
            // content draws under the status bar.
            int textFlag = isLight ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(textFlag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // A dialog still showing when the activity is destroyed leaks its window, so it is
        // dismissed here.
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        // Detach comes before destroy, so presenters stop referring to this view before they are
        // torn down.
        presenterLifecycle.detach();
        presenterLifecycle.destroy();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this lets EasyPermissions deliver the result to the activity's permission
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存状态
        presenterLifecycle.saveState(outState);
    }

    public <T extends View> T getViewById(@IdRes int viewId) {
        return findViewById(viewId);
    }


    /**
     * 页面跳转
     */
    public void goActivity(Class<?> tarActivity) {
        goActivity(tarActivity, null);
    }

    public void goActivity(Class<?> tarActivity, Bundle bundle) {
        // Plain navigation also goes through the for-result path, with request code 0.
        goActivityForResult(tarActivity, bundle, 0);
    }

    public void goActivityForResult(Class<?> tarActivity, int requestCode) {
        ActivityNavigator.startActivity(context, tarActivity, null, requestCode);
    }

    public void goActivityForResult(Class<?> tarActivity, Bundle bundle, int requestCode) {
        ActivityNavigator.startActivity(context, tarActivity, bundle, requestCode);
    }

    @Override
    public void showLoading() {
        showWaitDialog(getString(R.string.loading));
    }

    @Override
    @UiThread
    public void hideLoading() {
        // While finishing, nothing is dismissed here and waitDialog is kept; onDestroy dismisses
        // it later.
        if (!isFinishing()) {
            if (waitDialog != null) {
                try {
                    waitDialog.dismiss();
                    // Clearing the field makes the next showWaitDialog build a fresh dialog.
                    waitDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    @UiThread
    public void showError(String msg) {
        // A null or empty message is dropped without a log line or a toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LogUtils.debug(tag, msg);
        ToastUtils2.showToast(msg);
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
        // Returns null while finishing, so callers must allow for a null dialog.
        if (isFinishing()) {
            return null;
        }
        // The dialog is built once and reused. Each call only swaps the message, so showing "A"
        // and then "B" leaves one dialog reading "B".
        if (waitDialog == null) {
            waitDialog = DialogHelper.getProgressDialog(this, msg);
            waitDialog.setCanceledOnTouchOutside(false);
        }

        if (waitDialog != null) {
            waitDialog.setMessage(msg);
            waitDialog.show();
        }

        return waitDialog;
    }
}
