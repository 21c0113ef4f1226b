package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截取控件的完整内容并保存到相册目录
 */
public class ScreenshotUtil {

    public interface ImageSaveCallback {
        void onSuccess(File file);

        void onFailure(String error);
    }

    /**
     * 控件的完整内容: RecyclerView 取全部条目, WebView 取整个网页, 其他控件取当前大小
     */
    public static Bitmap getViewBitmap(Context context, View view) {
        if (view instanceof WebView) {
            return captureWebView(context, (WebView) view);
        }
        if (view instanceof RecyclerView) {
            return captureRecyclerView((RecyclerView) view);
        }
        return drawView(view, view.getWidth(), view.getHeight());
    }

    public static Bitmap captureWebView(Context context, WebView webView) {
        int height = (int) (webView.getContentHeight() * context.getResources().getDisplayMetrics().density);
        return drawView(webView, webView.getWidth(), Math.max(height, webView.getHeight()));
    }

    @SuppressWarnings("unchecked")
    private static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int width = recyclerView.getWidth();
        if (adapter == null || adapter.getItemCount() == 0) {
            return drawView(recyclerView, width, recyclerView.getHeight());
        }
        Bitmap[] items = new Bitmap[adapter.getItemCount()];
        int height = 0;
        for (int i = 0; i < items.length; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            items[i] = drawView(item, item.getMeasuredWidth(), item.getMeasuredHeight());
            height += item.getMeasuredHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap item : items) {
            canvas.drawBitmap(item, 0, top, null);
            top += item.getHeight();
            item.recycle();
        }
        return bitmap;
    }

    private static Bitmap drawView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存为 PNG 并通知相册
     */
    public static void saveScreenshot(Context context, View view, ImageSaveCallback callback) {
        File dir = new File(FileUtil.ROOT_PATH, "albeza_v2");
        if (!dir.exists() && !dir.mkdirs()) {
            callback.onFailure("保存失败,无法创建目录");
            return;
        }
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = getViewBitmap(context, view);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            callback.onFailure("保存失败:" + e.getMessage());
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        callback.onSuccess(file);
    }
}
