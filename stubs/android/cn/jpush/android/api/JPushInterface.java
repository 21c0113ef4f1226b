/*
 * Stand-in for the JPush Android client (cn.jpush.android.api.JPushInterface), which no registry
 * here serves. A plain host stand-in: there is no push service on this host, so the calls the
 * app makes (report an opened notification, set the launcher badge) have nothing to tell.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    /** Reports that the user opened notification msgId, delivered through channel whichPushSDK. */
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }

    public static void setBadgeNumber(Context context, int num) {
    }
}
