/*
 * Saves an image as a JPEG file in a folder under external storage, then reports the outcome
 * through a ResultCallback. The image comes either from a Bitmap set on the builder or from a URL
 * loaded with Glide. Builder collects the context, folder name, url, bitmap and callback, and
 * build copies them into the saver. saveBitmap and saveFromUrl check their required fields and
 * name the file from the current time in milliseconds. Both paths then encode at quality 100 and
 * hand the bytes to saveImageFile, which writes them and asks the media scanner to index the file.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * 保存bitmap 或者 保存 通过url加载的图片
 **/
public final class ImageSaver {

    private Context context;
    private String folderName;
    private String url;
    private Bitmap bitmap;
    private ResultCallback resultCallback;

    public interface ResultCallback {

        void onError(String reason);

        void onSuccess(String message);
    }

    private ImageSaver(Builder builder) {
        this.resultCallback = builder.resultCallback;
        this.context = builder.context;
        this.url = builder.url;
        this.bitmap = builder.bitmap;
        this.folderName = builder.folderName;
    }

    public static class Builder {
        private Context context;
        /**
         * Used when setFolderName is never called.
         */
        private String folderName = "WebViewImageLongSave";
        private String url;
        private Bitmap bitmap;
        private ResultCallback resultCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageSaver build() {
            return new ImageSaver(this);
        }

        public Builder setBitmap(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setFolderName(@NonNull String folderName) {
            this.folderName = folderName;
            return this;
        }

        public Builder setResultCallback(@NonNull ResultCallback resultCallBack) {
            this.resultCallback = resultCallBack;
            return this;
        }

        public Builder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * 保存图片
     */
    private void saveImageFile(String fileName, byte[] bytes) throws Exception {
        // External storage in any state other than mounted is reported through onError without
        // throwing.
        String sdStatus = Environment.getExternalStorageState();
        //检查SD卡是否可用
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            resultCallback.onError("SD卡不存在或者不可读写");
            return;
        }
        try {
            // The folder sits directly under the external storage root and is created on first
            // use, together with any missing parents.
            String streamName = Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + folderName;
            File file = new File(streamName);
            if (!file.exists()) {
                file.mkdirs();
            }
            String filePath = streamName + "/" + fileName;
            FileOutputStream outStream = new FileOutputStream(filePath);
            // The inner finally closes the stream even if the write fails; that exception then
            // propagates to the caller's catch.
            try {
                outStream.write(bytes);
                outStream.flush();
            } finally {
                outStream.close();
            }

            //通知系统相册刷新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
            resultCallback.onSuccess("图片已成功保存到" + streamName);
        } catch (FileNotFoundException fileNotFound) {
            fileNotFound.printStackTrace();
            resultCallback.onError("图片保存失败，请稍后重试");
        }
    }

    /**
     * 压缩bitmap图片并保存到sd卡中,
     */
    private void compressAndSave(final String fileName, Bitmap bitmap) {
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            // The whole encoded image is held in memory before it is written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
            byte[] bs = bao.toByteArray();
            saveImageFile(fileName, bs);
        } catch (Exception e) {
            e.printStackTrace();
            resultCallback.onError("图片保存失败，请稍后重试");
        }
    }

    /**
     * 通过 url加载图片并保存到sd卡中
     */
    private void downloadAndSave(final String fileName, String url) {
        // Glide loads asynchronously and later delivers exactly one of the two methods below, so
        // the file is written inside that callback.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                resultCallback.onError("图片保存失败，请稍后重试");
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] bs = baos.toByteArray();
                    saveImageFile(fileName, bs);
                } catch (Exception e) {
                    e.printStackTrace();
                    resultCallback.onError("图片保存失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 保存bitmap
     */
    public void saveBitmap() {
        // Missing setup fails immediately with an exception instead of failing later inside the
        // save.
        if (null == resultCallback) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        if (null == context) {
            throw new IllegalStateException("===mContext is null,you can must implement.===");
        }
        if (null == bitmap) {
            throw new IllegalStateException("===bitmap is null.===");
        }
        // The file name is the current millisecond count followed by ".jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        compressAndSave(fileName, bitmap);
    }

    /**
     * 通过url保存图片
     */
    public void saveFromUrl() {
        if (null == resultCallback) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        if (null == context) {
            throw new IllegalStateException("===mContext is null,you can must implement.===");
        }
        // isNetworkUrl accepts only http and https addresses, so file or content URIs are rejected
        // here.
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            throw new IllegalStateException("===url is null or Illegal address");
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        downloadAndSave(fileName, url);
    }
}
