package com.albeza.rxhttp;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the rxhttp layer: keeps the application context for code that has none of
 * its own (e.g. views inflating from SuperApplication.getContext()).
 */
public class SuperApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
