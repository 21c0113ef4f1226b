/*
 * Stand-in for Luban 1.1.x (top.zibin.luban.Luban), which no registry here serves: compresses
 * images with Bitmap. Files no larger than ignoreBy kilobytes, or that the filter rejects, are
 * handed back as they are; the others are decoded with a power-of-two sample size that brings
 * the long side near 1280 px and written as JPEG (PNG when focusAlpha is set and the image has
 * alpha) into the target directory, under the name the rename listener gives. launch() works
 * on a background thread and calls the listener on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int TARGET_LONG_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int leastCompressSize = 100;
        private String targetDir;
        private boolean focusAlpha;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int size) {
            leastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<File> sources = new ArrayList<>(files);
            if (compressListener != null) {
                main.post(compressListener::onStart);
            }
            new Thread(() -> {
                for (File source : sources) {
                    try {
                        final File result = compress(source);
                        if (compressListener != null) {
                            main.post(() -> compressListener.onSuccess(result));
                        }
                    } catch (final Throwable e) {
                        if (compressListener != null) {
                            main.post(() -> compressListener.onError(e));
                        }
                    }
                }
            }, "Luban").start();
        }

        private File compress(File source) throws IOException {
            if (source == null || !source.exists()) {
                throw new IOException("image file does not exist: " + source);
            }
            String path = source.getAbsolutePath();
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            if (source.length() <= leastCompressSize * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longSide / (sample * 2) >= TARGET_LONG_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // The sampled bitmap is written out as decoded; the stub never turns it by its EXIF
            // orientation, unlike Luban, which rotates JPEG images upright before compressing
            // them.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + path);
            }
            boolean png = focusAlpha && bitmap.hasAlpha();
            // With no target directory set, files go straight into the app's cache directory;
            // Luban instead uses a luban_disk_cache folder inside it.
            File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = renameListener != null ? renameListener.rename(path) : null;
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis() + (int) (Math.random() * 1000) + (png ? ".png" : ".jpg");
            }
            File target = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(target)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
