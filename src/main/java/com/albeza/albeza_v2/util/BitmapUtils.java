/*
 * Static helpers that turn bitmaps into and out of Base64 text and JPEG files, decode downsampled
 * thumbnails, fit a bitmap to a box or round its corners, and place a drawable above a button's or
 * text view's label. The methods share no state and each stands alone. The rounded-corner helper
 * hands its work to Picasso, which runs the transformation after loading and caches the result
 * under a key built from the radius.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Transformation;
import com.squareup.picasso.Picasso;

import common.base.lib.util.DensityUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Encodes as PNG, so the quality value 100 has no effect and the output is lossless;
     * Base64.DEFAULT wraps the text with line breaks, so a decoder must accept them.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 读取uri对应的图片为bitmap，并以JPEG保存到imgFile
     */
    public static Bitmap saveUriToFile(Context context, Uri uri, File imgFile) {
        Log.d("saki", " uri " + uri + " imgFile " + imgFile);
        Bitmap bitmap = null;

        // If reading the Uri throws IOException, null is returned and nothing is written; if only
        // the file write fails, the decoded bitmap is still returned, so a non-null result does
        // not prove the file was written.
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            FileOutputStream out = new FileOutputStream(imgFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // Closing in finally releases the file handle even when compress or flush throws.
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 把由Base64编码的字符串转换为图片
     *
     * @param string base64Code
     * @return bitmap
     */
    public static Bitmap base64ToBitmap(String string) {
        Bitmap bitmap = null;
        // Any exception, such as malformed Base64, yields null; decodeByteArray also returns null
        // for bytes that are not a supported image, so callers must check for null.
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 按采样率解码图片并裁剪为指定尺寸的缩略图
     */
    public static Bitmap decodeSampledThumbnail(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        options.inPurgeable = true;
        options.inInputShareable = true;

        // decode bounds
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight without
        // allocating pixels; the flag must be cleared before the real decode below.
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        final int imagedHeight = options.outHeight;
        final int imageWidth = options.outWidth;

        // calculate sample size
        final int heightRatio = imagedHeight / height;
        final int widthRatio = imageWidth / width;

        int sampleSize = 1;
        // Picks the smaller ratio so the decoded image stays at least as large as the target on
        // both sides; e.g. a 4000x3000 file for 200x200 gives ratios 20 and 15, so sampleSize is
        // 15.
        if (widthRatio >= heightRatio) sampleSize = heightRatio;
        else sampleSize = widthRatio;

        // A source smaller than the target gives a ratio of 0, which is raised to 1 so the image
        // decodes at full size.
        options.inSampleSize = sampleSize > 0 ? sampleSize : 1;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // extractThumbnail scales and center-crops to exactly width by height and, with
        // OPTIONS_RECYCLE_INPUT, recycles the intermediate decoded bitmap when it makes a new one.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 圆角imageview
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView,final int radius) {
        Picasso picasso = Picasso.with(context);
        picasso.load(url).transform(new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int width = source.getWidth();
                int height = source.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, source.getConfig());
                Paint paint = new Paint();
                Canvas canvas = new Canvas(bitmap);
                paint.setAntiAlias(true);
                // The rounded rectangle is painted with a shader of the source, then the source is
                // drawn again with SRC_IN so only pixels inside the rounded shape keep color and
                // the corners stay transparent.
                paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
                canvas.drawRoundRect(new RectF(new Rect(0, 0, width, height)), radius, radius, paint);
                paint.setFilterBitmap(true);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(source, 0, 0, paint);
                // Picasso expects the source to be recycled when a different bitmap is returned.
                source.recycle();
                return bitmap;
            }

            @Override
            public String key() {
                // Putting the radius in the key keeps Picasso's cache from reusing a result made
                // with another radius.
                return "round : radius = " + radius;
            }
        }).into(imageView);
    }

    /**
     * bitmap装裱至specifiedWidth和specifiedHeight
     */
    public static Bitmap scaleBitmapToBox(int specifiedWidth, int specifiedHeight, Bitmap sourceBitmap) {
        int sourceBitmapWidth = sourceBitmap.getWidth();
        int sourceBitmapHeight = sourceBitmap.getHeight();

        // 先把图片伸缩到靠近限定尺寸
        float scale = 1.0f;
        float scaleX = (float) specifiedWidth / sourceBitmapWidth;
        float scaleY = (float) specifiedHeight / sourceBitmapHeight;
        // Taken case by case, these conditions pick the larger of scaleX and scaleY, so the scaled
        // image covers the box on both axes; e.g. a 200x100 source for a 100x100 box gives scaleX
        // 0.5 and scaleY 1.0, so scale is 1.0.
        if ((scaleX >= scaleY && scaleY >= 1.0f) || (scaleX >= scaleY && scaleX < 1.0f) || (scaleX >= 1.0f && scaleY < 1.0f)) {
            scale = scaleX;
        } else if ((scaleY >= scaleX && scaleX >= 1.0f) || (scaleY > scaleX && scaleY < 1.0f) || (scaleX < 1.0f && scaleY >= 1.0f)) {
            scale = scaleY;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The scaled copy is filtered for smoother resampling; the next step keeps only the
        // top-left specifiedWidth by specifiedHeight region, so in the 200x100 example the right
        // half is dropped.
        Bitmap newBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);

        // 再从左上角截取指定的宽和高
        return Bitmap.createBitmap(newBitmap, 0, 0, specifiedWidth, specifiedHeight);
    }

    public static void setButtonTopDrawable(Context context, Button view, int res) {
        Resources res2 = context.getResources();
        Drawable drawable = res2.getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The drawable goes in the top slot above the button text, and the left, right and bottom
        // slots are cleared.
        view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public static void setTextViewTopDrawable(Context context, TextView view, int res) {
        Resources res2 = context.getResources();
        Drawable drawable = res2.getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // The 6 dp gap between icon and text is converted to pixels for the screen density; the
        // Button variant sets no such gap.
        view.setCompoundDrawablePadding(DensityUtil.dp2px(6f));
    }

}
