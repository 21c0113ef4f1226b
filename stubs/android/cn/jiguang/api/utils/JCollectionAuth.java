/*
 * Stand-in for the JiGuang core client (cn.jiguang.api.utils.JCollectionAuth), which no
 * registry here serves. A plain host stand-in: it tells the push SDK whether it may collect
 * device data; with no push SDK on this host nothing collects.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean isAuth) {
    }
}
