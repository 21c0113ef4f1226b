/*
 * Base presenter that keeps the context and view it is attached to. detachView clears only the
 * view, destroy clears both, and the three hooks do nothing unless overridden.
 */
package com.albeza.rxhttp.annotation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class BasePresenter<V> {

    protected Context context;

    protected V view;

    public void attachView(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void destroy() {
        this.context = null;
        detachView();
    }

    /**
     * Not called by destroy. PresenterStore calls it when a presenter is replaced or when
     * destroyAll runs.
     */
    protected void onDestroyed() {

    }

    public void onCreate(@Nullable Bundle savedState) {

    }

    public void onSaveState(Bundle outState) {

    }
}
