/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize.ShareAction), which no registry here
 * serves: one share of media to a platform. On this host no share app is installed, so
 * share() tells the callback that it started and then that it failed because the platform's
 * app is missing, as the SDK does on a device without it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(target);
            if (media == null) {
                listener.onError(target, new IllegalStateException("nothing to share"));
            } else {
                listener.onError(target, new IllegalStateException("the " + target + " app is not installed"));
            }
        });
    }
}
