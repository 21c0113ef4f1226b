/*
 * Reads whole files or asset files into memory, copies a file, and saves a bitmap compressed under
 * a size limit. readBytes and readAssetAsString share readStream, and the wrappers turn an
 * IOException into null. isFileExist, createDir and saveBitmap append their path straight onto
 * ROOT_PATH with no separator added, so "/a" names ROOT_PATH/a while "a" runs into the root's last
 * folder name.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写。相对路径都以 {@link #ROOT_PATH} 为根。
 */
public class FileUtil {

    /** 存储根目录 */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static byte[] readBytes(File file) throws IOException {
        // Closed in finally so the file is released even when reading throws; the exception still
        // reaches the caller.
        InputStream in = new FileInputStream(file);
        try {
            return readStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Drains the stream in chunks of up to 8192 bytes: a 20480-byte stream is read as 8192, 8192
     * and 4096 bytes, then read returns -1 and the loop ends.
     */
    private static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * @return 文件内容, 读取失败时为 null
     */
    public static byte[] readFileToBytes(String path) {
        try {
            return readBytes(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return assets 中文件的文本(UTF-8), 读取失败时为 null
     */
    public static String readAssetAsString(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            try {
                return new String(readStream(in), "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return 目标文件, 复制失败时该文件已删除(不存在)
     */
    public static File copyFile(String srcPath, String destPath) {
        File dest = new File(destPath);
        try {
            InputStream in = new FileInputStream(srcPath);
            OutputStream out;
            try {
                // If the destination can't be opened, the already open input is closed before
                // rethrowing, and the outer catch then deletes dest.
                out = new FileOutputStream(dest);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The partial or empty copy is removed, yet dest is still returned, so callers must
            // check exists() rather than null.
            dest.delete();
        }
        return dest;
    }

    public static boolean deleteFile(File file) {
        // The && order keeps delete from running on null; the result is false for null, missing or
        // undeletable files.
        return file != null && file.exists() && file.delete();
    }

    /** @param path 相对 {@link #ROOT_PATH} 的路径 */
    public static boolean isFileExist(String path) {
        return new File(ROOT_PATH + path).exists();
    }

    /** @param dir 相对 {@link #ROOT_PATH} 的目录 */
    public static boolean createDir(String dir) {
        // mkdirs also returns false when the directory already exists.
        return new File(ROOT_PATH + dir).mkdirs();
    }

    /**
     * 以 JPEG/PNG 保存图片, 质量逐步降低直到不超过 maxKb
     *
     * @param dir 相对 {@link #ROOT_PATH} 的目录
     */
    public static File saveBitmap(String dir, String fileName, Bitmap bitmap, int maxKb) {
        Bitmap.CompressFormat format = fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(format, quality, out);
        // With maxKb 100 the loop stops once the output is at most 102400 bytes. Quality steps
        // from 100 down by 10 to a floor of 10, so the result can still exceed maxKb. PNG ignores
        // quality, so for a .png name each pass gives the same size.
        while (out.size() > maxKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(format, quality, out);
        }
        // The directory is not created here: if it is missing, opening the stream fails and null
        // is returned.
        File file = new File(ROOT_PATH + dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                out.writeTo(fos);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
