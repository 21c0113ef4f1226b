/*
 * Turns activity start and stop callbacks into app-level foreground and background events for one
 * listener. An anonymous lifecycle callback counts started activities: the 0-to-1 step fires
 * onForeground and the 1-to-0 step fires onBackground. Neither fires when the activity crossing
 * that boundary is GestureLoginActivity. The count still moves for that activity, so only the
 * event is suppressed.
 */
package com.albeza.albeza_v2.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.albeza.albeza_v2.activity.GestureLoginActivity;

public class AppForegroundMonitor {

    private ForegroundListener listener;

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Lives inside the single callback object, so it persists across unregister and
        // re-register; unregisterListener neither resets it nor clears listener.
        private int startedCount = 0;
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            String className = activity.getClass().getName();
            startedCount++;
            // Starting A and then B gives counts 1 and 2, so onForeground fires once, on A.
            if (startedCount == 1 && listener != null && !TextUtils.equals(className, GestureLoginActivity.class.getName())) {
                listener.onForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            String className = activity.getClass().getName();
            startedCount--;
            if (startedCount == 0 && listener != null && !TextUtils.equals(className, GestureLoginActivity.class.getName())) {
                listener.onBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    public void registerListener(Application application, ForegroundListener listener) {
        // A later call replaces the earlier listener.
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregisterListener(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
