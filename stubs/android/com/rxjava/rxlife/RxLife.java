/*
 * Stand-in for RxLife's com.rxjava.rxlife.RxLife (RxLife for RxJava 2, not served by Maven here):
 * `observable.as(RxLife.asOnMain(owner or scope))` binds the stream to a LifecycleOwner (disposed
 * when it is destroyed) or to a Scope, and delivers its events on the main thread.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    public static <T> RxConverter<T> asOnMain(LifecycleOwner owner) {
        return new RxConverter<>(LifecycleScope.from(owner), true);
    }

    public static <T> RxConverter<T> asOnMain(Scope scope) {
        return new RxConverter<>(scope, true);
    }
}
