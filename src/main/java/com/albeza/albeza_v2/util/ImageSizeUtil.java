/*
 * Resizes an ImageView so its drawable fits inside the screen while keeping the drawable's aspect
 * ratio. One screen dimension is kept and the other is scaled down, and the result is set as
 * RelativeLayout.LayoutParams, so the view must sit in a RelativeLayout.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 获取图片的大小相关工具类
 */
public final class ImageSizeUtil {

    /**
     *
     * fit the image to screen's width or height
     *
     * @param context
     * @param imageView
     */
    public static void fitImageToScreen(Context context, ImageView imageView) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        int screenH = dm.heightPixels;

        Drawable drawable = imageView.getDrawable();
        int dWidth = drawable.getIntrinsicWidth();// 获取drawable 宽
        int dHeight = drawable.getIntrinsicHeight();// 获取drawable 高


        float screenRatio = (float) screenW / (float) screenH;
        float imageRatio = (float) dWidth / (float) dHeight;

        // Screen 1080×1920 (0.5625) with image 1000×1000 (1.0) takes the second branch: height =
        // 1000 / (1000/1080) = 1080, giving 1080×1080; an image of 500×2000 instead gets width 500
        // × 1920/2000 = 480.
        if (screenRatio > imageRatio) {
            screenW = (int)(dWidth * ((float) screenH / (float) dHeight));
        }
        else if (screenRatio < imageRatio) {
            screenH = (int)((float) dHeight / ((float) dWidth / (float) screenW));
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenW, screenH);
        imageView.setLayoutParams(layoutParams);
    }
}
