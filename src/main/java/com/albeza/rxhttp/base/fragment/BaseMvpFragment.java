/*
 * Base fragment that reuses one inflated root view, drives a presenter lifecycle and offers
 * loading, toast and navigation helpers to MVP views. The root view is inflated and bound with
 * ButterKnife once. On each view creation, the presenter machinery and AppBus registration are set
 * up if absent, initData runs, and a lazy load is attempted. Lazy loading fires once both
 * isViewCreated and isVisibleToUser are true, whichever of onViewCreated or setUserVisibleHint
 * sets the second flag. onDetach tears down the binding, presenter, dialog and bus registration in
 * turn.
 */
package com.albeza.rxhttp.base.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.annotation.PresenterDispatcher;
import com.albeza.rxhttp.annotation.PresenterManager;
import com.albeza.rxhttp.mvp.view.LoadingView;
import com.albeza.rxhttp.base.view.DialogHelper;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.utils.ToastUtils2;
import common.base.lib.util.ActivityNavigator;

/**
 * MVP 模式的 Fragment 基类，泛型 P 为 Presenter 类型
 */

public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements LoadingView {

    protected Context context;
    protected Activity activity;
    protected LayoutInflater layoutInflater;
    /**
     * Fragment 的根视图
     */
    protected View rootView;
    protected Bundle arguments;
    private Unbinder unbinder;
    /**
     * 视图是否已创建
     */
    protected boolean isViewCreated;
    /**
     * 用户的可见性
     */
    protected boolean isVisibleToUser;

    @Override
    public void onAttach(Context context) {
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // arguments stays null when the fragment was created without a bundle.
        if (getArguments() != null) {
            arguments = getArguments();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a later call the cached view is reused, and it must first leave its old parent,
        // because a view that still has a parent cannot be added to the new container.
        if (rootView != null) {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Binding happens only with the first inflation, so one Unbinder covers the fragment
            // until onDetach.
            unbinder = ButterKnife.bind(this, rootView);
            activity = getActivity();
            context = activity;
            layoutInflater = inflater;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null check keeps presenter creation and bus registration to one per attach, even
        // when the view is recreated.
        if (mvpLifecycle == null) {
            AppBus.getInstance().register(this);//注册AppBus
            mvpProvider = PresenterManager.create(this);
            mvpLifecycle = new PresenterDispatcher(mvpProvider);
            mvpLifecycle.attach(getActivity(), this);
            mvpLifecycle.create(savedInstanceState);
        }
        // Setting the flag before dispatchLazyLoad lets a fragment already marked visible load at
        // once; otherwise the load waits for setUserVisibleHint(true).
        isViewCreated = true;
        initData();
        dispatchLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Teardown runs in order: view binding, presenter, progress dialog, then bus registration,
        // all before the framework detaches.
        mvpLifecycle.destroy();
        mvpLifecycle = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        activity = null;
        AppBus.getInstance().unregister(this);//反注册AppBus
        super.onDetach();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter dispatcher add its own state to the same bundle.
        mvpLifecycle.saveState(outState);
    }

    /**
     * 初始化
     */
    protected abstract void initData();

    protected P getPresenter() {
        // Index 0 is the first presenter the manager created for this fragment.
        return mvpProvider.getPresenter(0);
    }

    private PresenterManager mvpProvider;
    private PresenterDispatcher mvpLifecycle;

    public PresenterManager getMvpProvider() {
        return mvpProvider;
    }

    /**
     * 寻找对应的view
     **/
    public <T extends View> T findView(@IdRes int viewId) {
        // Calling this before onCreateView throws. A missing id returns null, and the cast is
        // unchecked, so a wrong T fails only at the caller's assignment.
        if (rootView == null) throw new NullPointerException("mRootView is null.");
        View view = rootView.findViewById(viewId);
        if (view != null) {
            return (T) view;
        }
        return null;
    }

    /**
     * 获得布局ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    private void dispatchLazyLoad() {
        // Example: the hint true arrives first and nothing happens; onViewCreated then sets
        // isViewCreated and onLazyLoad runs once. Clearing isViewCreated stops later onVisible
        // calls from loading again until the view is created anew.
        if (isViewCreated && isVisibleToUser) {
            onLazyLoad();
            isViewCreated = false;
            return;
        }
    }

    /**
     * 可见的时候调用
     */
    protected void onVisible() {
        dispatchLazyLoad();
    }

    /**
     * 不可见的时候进行的动作
     */
    protected void onInvisible() {
    }

    /**
     * 视图已创建且对用户可见时调用一次
     */
    @CallSuper
    protected void onLazyLoad() {
    }

    /**
     * 监听显示隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint that super just stored; each call routes to onVisible or
        // onInvisible.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            onVisible();
        } else {
            this.isVisibleToUser = false;
            onInvisible();
        }
    }

    /**
     * 显示加载进度条
     **/
    @Override
    @UiThread
    public void showLoading() {
        showProgressDialog(getString(R.string.loading));
    }

    private ProgressDialog progressDialog;

    @UiThread
    public ProgressDialog showProgressDialog(String msg) {
        // Returns null without showing anything when the host is gone, finishing or the fragment
        // is not visible.
        if (activity != null && !activity.isFinishing() && isVisibleToUser) {
            // One dialog is kept across calls; later calls only update its message.
            if (progressDialog == null) {
                progressDialog = DialogHelper.getProgressDialog(activity, msg);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            if (progressDialog != null) {
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
            return progressDialog;
        }
        return null;
    }

    @Override
    @UiThread
    public void hideLoading() {
        if (activity != null && !activity.isFinishing()) {
            // A fragment that is not visible leaves the dialog up; dropping the reference after
            // dismiss makes the next showProgressDialog build a new one.
            if (progressDialog != null && isVisibleToUser) {
                if (progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                        progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 显示提示信息
     **/
    @Override
    @UiThread
    public void showError(String msg) {
        // Null or empty messages are ignored, and other messages toast only while the fragment is
        // visible.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (isVisibleToUser) {
            ToastUtils2.showToast(msg);
        }
    }

    @Override
    @UiThread
    public void showNetworkError(int error, String msg) {
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        ActivityNavigator.startActivity(context, cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        ActivityNavigator.startActivity(context, cls, bundle, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Plain starts pass request code 0, and the one-argument overload also passes a null
        // bundle, to ActivityNavigator.
        startActivityForResult(cls, bundle, 0);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }
}
