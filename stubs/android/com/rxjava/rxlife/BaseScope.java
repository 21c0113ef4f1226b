/*
 * Stand-in for RxLife's com.rxjava.rxlife.BaseScope (RxLife is not served by Maven here): a Scope
 * tied to a LifecycleOwner (extended by the app's models); every subscription started in it is
 * disposed when the owner is destroyed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseScope implements Scope, LifecycleEventObserver {

    private CompositeDisposable disposables;

    public BaseScope(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onScopeStart(Disposable d) {
        addDisposable(d);
    }

    @Override
    public void onScopeEnd() {
    }

    private synchronized void addDisposable(Disposable disposable) {
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    private synchronized void dispose() {
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Event event) {
        if (event == Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            dispose();
        }
    }
}
