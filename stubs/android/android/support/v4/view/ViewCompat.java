/*
 * Stand-in for the support library's android.support.v4.view.ViewCompat (support-compat), which
 * the chart library hellocharts 1.5.8 calls and the project's AndroidX build does not carry: only
 * the member the library calls, passed on to the platform's View (API 16+).
 */
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
