/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), which no registry here
 * serves. A plain host stand-in: the app hands it activity results (meant for the share apps'
 * callbacks) and releases it; with no share app on this host there is nothing to forward.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
