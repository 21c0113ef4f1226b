/*
 * Stand-in for RxLife's com.rxjava.rxlife.Scope (RxLife is not served by Maven here): what a
 * stream is bound to; it is told of each subscription it must end, and when one ends by itself.
 */
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {

    /** A subscription started; the scope disposes it when the scope ends. */
    void onScopeStart(Disposable d);

    /** The subscription ended by itself (completed, failed or disposed). */
    void onScopeEnd();
}
