/*
 * Provides the shared fragment lifecycle: onAttach and onCreateView capture the activity, context
 * and arguments, inflate the layout once and bind views, and onViewCreated sets up the presenters
 * and event-bus registration before running initData and the lazy load. lazyLoad runs once per
 * view creation, only after the view exists and setUserVisibleHint has marked the fragment
 * visible, whichever of the two comes last. isFragmentVisible also gates the progress dialog and
 * toasts, and onDetach tears down the bindings, presenter dispatcher, dialog and bus registration.
 */
package com.albeza.rxhttp.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.base.lib.util.ActivityNavigator;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.view.DialogHelper;
import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.annotation.PresenterDispatcher;
import com.albeza.rxhttp.annotation.PresenterManager;
import com.albeza.rxhttp.mvp.view.LoadingView;
import com.albeza.rxhttp.utils.ToastUtils2;

import java.util.Objects;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements LoadingView {

    /**
     * Replaced on every onViewCreated; getPresenter reads from it.
     */
    private PresenterManager presenterManager;

    private PresenterDispatcher fragmentDelegate;

    protected Activity activity;

    protected Context context;

    /**
     * Set only by setUserVisibleHint, so it stays false until the host calls that method.
     */
    protected boolean isFragmentVisible;

    private ProgressDialog progressDialog;

    /**
     * 视图已创建且懒加载尚未执行时为true
     */
    protected boolean needsInitData;

    private Unbinder unbinder;

    /**
     * Fragment的根View，再次创建视图时复用
     */
    protected View rootView;

    /**
     * 创建视图时使用的LayoutInflater
     */
    protected LayoutInflater layoutInflater;

    /**
     * 创建时保存的Fragment参数
     */
    protected Bundle arguments;


    protected abstract void initData();



    /**
     * 视图已创建且可见时执行一次懒加载
     */
    private void tryLoadData() {
        // Example: the view is created while hidden (needsInitData true, visible false), so
        // nothing loads; a later setUserVisibleHint(true) reaches here through onVisible and loads
        // once, then the flag blocks repeats.
        if (needsInitData && isFragmentVisible) {
            lazyLoad();
            needsInitData = false;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Depends on fragmentDelegate, which onViewCreated creates.
        fragmentDelegate.saveState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null delegate means the view was created before; the old one is detached and the
        // bus registration dropped, so this fragment is never registered twice.
        if (fragmentDelegate != null) {
            fragmentDelegate.detach();
            AppBus.getInstance().unregister(this);
        }
        AppBus.getInstance().register(this);
        presenterManager = PresenterManager.create(this);
        fragmentDelegate = new PresenterDispatcher(presenterManager);
        fragmentDelegate.attach(getActivity(), this);
        fragmentDelegate.create(savedInstanceState);
        // Must be set before tryLoadData, and initData runs before any lazyLoad in this call.
        needsInitData = true;
        initData();
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is taken from getUserVisibleHint(), not from the isVisibleToUser argument.
        if (getUserVisibleHint()) {
            isFragmentVisible = true;
            onVisible();
        } else {
            isFragmentVisible = false;
            onInvisible();
        }
    }

    protected P getPresenter() {
        // Returns the presenter at index 0; presenterManager stays null until onViewCreated runs.
        return presenterManager.getPresenter(0);
    }

    public PresenterManager getPresenterManager() {
        return presenterManager;
    }

    public <T extends View> T findView(@IdRes int id) {
        Objects.requireNonNull(rootView, "mRootView is null.");
        View view = rootView.findViewById(id);
        // Unchecked cast to the caller's type; a wrong type fails at the caller's assignment, and
        // a missing id returns null.
        return view != null ? (T) view : null;
    }

    public void openActivity(Class<?> descClass) {
        openActivityWithBundle(descClass, null);
    }

    public void openActivityWithBundle(Class<?> descClass, Bundle bundle) {
        // Forwards with request code 0.
        openActivityForResultWithBundle(descClass, bundle, 0);
    }

    public void openActivityForResult(Class<?> descClass, int requestCode) {
        ActivityNavigator.startActivity(context, descClass, null, requestCode);
    }

    public void openActivityForResultWithBundle(Class<?> descClass, Bundle bundle, int requestCode) {
        ActivityNavigator.startActivity(context, descClass, bundle, requestCode);
    }

    @Override
    public void onAttach(Context context) {
        // Assumes the host context is an Activity; any other context makes this cast throw
        // ClassCastException.
        activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 可见时尝试懒加载
     */
    protected void onVisible() {

        tryLoadData();
    }

    protected void onInvisible() {

    }

    @CallSuper
    protected void lazyLoad() {

    }

    @UiThread
    public ProgressDialog showProgressDialog(String msg) {
        // Returns null without showing anything when there is no live activity or the fragment is
        // hidden.
        if (activity == null || activity.isFinishing() || !isFragmentVisible) {
            return null;
        }
        // One dialog is created and reused; later calls only replace its message.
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

    @Override
    @UiThread
    public void hideLoading() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // While the fragment is hidden the dialog is left as it is.
        if (progressDialog != null && isFragmentVisible && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
                // Dropping the reference makes the next showProgressDialog build a new dialog.
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps earlier arguments when getArguments() is null.
        if (getArguments() != null) {
            arguments = getArguments();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A reused root view may still be attached to its old container, and a view can have only
        // one parent, so it is removed first to avoid an IllegalStateException when the fragment
        // re-adds it.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflation, view binding and the activity, context and inflater assignments happen
            // only on the first call; later calls reuse all of them.
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            activity = getActivity();
            context = activity;
            layoutInflater = inflater;
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Bindings are released here rather than in onDestroyView, so they stay valid together
        // with the cached rootView across view recreation.
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Clearing activity makes showProgressDialog and hideLoading return early afterwards;
        // unregister matches the register in onViewCreated.
        fragmentDelegate.detach();
        fragmentDelegate = null;
        activity = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        AppBus.getInstance().unregister(this);
        super.onDetach();
    }

    @Override
    @UiThread
    public void showError(String msg) {
        // Null or empty messages are dropped, so error callbacks may pass either safely.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (isFragmentVisible) {
            ToastUtils2.showToast(msg);
        }
    }

    @Override
    @UiThread
    public void showLoading() {
        // Shows the shared loading text, subject to the same visibility checks as
        // showProgressDialog.
        showProgressDialog(getString(R.string.loading));
    }

    @Override
    @UiThread
    public void showNetworkError(int code, String stateMsg) {
    }
}
