/*
 * Listens for the system broadcast that closes system dialogs and reacts only when its reason
 * extra is "homekey" and the foreground process is the one named in the check below. In that case
 * it stores the current time in milliseconds through CacheManager under cacheTimeKey, with an
 * expiry argument of 10. cacheTimeKey is public so other code can read the stored press time by
 * the same key.
 */
package com.albeza.albeza_v2.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.albeza.albeza_v2.utils.CacheManager;
import com.albeza.albeza_v2.utils.CommonUtils;

public class HomeKeyBroadCastReceiver extends BroadcastReceiver {

    private static final String reasonExtraKey = "reason";
    private static final String homeKeyReason = "homekey";
    public static final String cacheTimeKey = "cacheTime";

    @SuppressLint("LongLogTag")
    @Override
    public void onReceive(Context context, Intent intent) {
        String recordProNumber = CommonUtils.getForegroundProcessName(context);
        // Returns before the intent is read unless the foreground process name matches this exact
        // string, so Home presses made while another process is in front leave the cache
        // unchanged.
        if (!TextUtils.equals("com.albeza.albeza_v2_sqb", recordProNumber)) return;
        String intentAction = intent.getAction();
        context.getPackageName();

        Log.i("HomeKeyBroadCastReceiver", "intentAction =" + intentAction);

        if (TextUtils.equals(intentAction, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // 监听到关闭系统dialog的广播
            String reason = intent.getStringExtra(reasonExtraKey);

            Log.i("HomeKeyBroadCastReceiver", "reason =" + reason);

            if (TextUtils.equals(homeKeyReason, reason)) {
                // 存储HOME键按下的时间
                Log.i("HomeKeyBroadCastReceiver", "HomeKey按下");
                // The timestamp is saved as a decimal string. The value 10 is passed through
                // unchanged, and CacheManager decides its unit.
                CacheManager.getInstance(context).saveWithExpiry(cacheTimeKey, System.currentTimeMillis() + "", 10);
            }
        }
    }
}
