/*
 * Stand-in for RxLife's com.rxjava.rxlife.LifecycleScope (RxLife is not served by Maven here): the
 * Scope RxLife makes of a LifecycleOwner; the subscription is disposed when the owner reaches the
 * given event (ON_DESTROY by default), or at once if it is already destroyed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;

public final class LifecycleScope implements Scope, LifecycleEventObserver {

    private final Lifecycle lifecycle;
    private final Event event;
    private Disposable disposable;

    private LifecycleScope(Lifecycle lifecycle, Event event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    static LifecycleScope from(LifecycleOwner owner) {
        return new LifecycleScope(owner.getLifecycle(), Event.ON_DESTROY);
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposable = d;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            d.dispose();
            return;
        }
        lifecycle.addObserver(this);
    }

    @Override
    public void onScopeEnd() {
        lifecycle.removeObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Event event) {
        if (event == this.event) {
            disposable.dispose();
            source.getLifecycle().removeObserver(this);
        }
    }
}
