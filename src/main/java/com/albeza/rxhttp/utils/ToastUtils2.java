package com.albeza.rxhttp.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A short toast with the application context, from any thread.
 */
public class ToastUtils2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(final String msg) {
        MAIN.post(() -> Toast.makeText(ListUtils.getContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
