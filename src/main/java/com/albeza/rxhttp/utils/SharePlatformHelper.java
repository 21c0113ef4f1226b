/*
 * Both public methods wrap their media in a ShareAction for an activity and pass it to one private
 * share, which picks the WeChat target and starts the share; shareImage takes the top activity
 * itself. Nothing is reported back: missing input returns silently and failures are only logged.
 */
package com.albeza.rxhttp.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.albeza.albeza_v2.util.AppManager;
import com.albeza.rxhttp.bean.ShareWebPageBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享: shares an image or a web page to WeChat through the Umeng share SDK. type 0 is a chat
 * (WEIXIN), 1 the moments (WEIXIN_CIRCLE).
 */
public final class SharePlatformHelper {
    private static final String TAG = "SharePlatformHelper";

    private SharePlatformHelper() {
    }

    /**
     * Shares the bitmap from the screen on top. recycle: the bitmap is recycled once handed over.
     */
    public static void shareImage(Bitmap bitmap, String description, int type, boolean recycle) {
        Activity activity = AppManager.getInstance().getTopActivity();
        // With no screen on top or no bitmap, nothing is shared.
        if (activity == null || bitmap == null) {
            return;
        }
        // The share gets its own copy, so recycling the caller's bitmap right after cannot take
        // the pixels from under it.
        share(activity, new UMImage(activity, bitmap.copy(Bitmap.Config.ARGB_8888, false)), type);
        if (recycle) {
            bitmap.recycle();
        }
    }

    /**
     * Shares the page with its thumbnail (the bitmap).
     */
    public static void shareWebPage(Activity activity, ShareWebPageBean page, Bitmap thumb, int type) {
        // Without a thumbnail the page is not shared at all.
        if (thumb == null) {
            return;
        }
        Log.d(TAG, "shareWebPage " + page.getTitle() + " " + page.getWebpageUrl());
        UMWeb web = new UMWeb(page.getWebpageUrl());
        web.setTitle(page.getTitle());
        web.setDescription(page.getContent());
        web.setThumb(new UMImage(activity, thumb));
        share(new ShareAction(activity).withMedia(web), type);
    }

    /**
     * Wraps the image for this activity and then goes the same way as a web page.
     */
    private static void share(Activity activity, UMImage image, int type) {
        share(new ShareAction(activity).withMedia(image), type);
    }

    private static void share(ShareAction action, int type) {
        // Only 1 chooses the moments; 0 and any other value go to a chat.
        action.setPlatform(type == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // Failures are only logged; start, result and cancel do nothing.
                        Log.w(TAG, platform + ": " + t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                })
                .share();
    }
}
