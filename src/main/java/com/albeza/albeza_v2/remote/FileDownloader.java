/*
 * Downloads a file over HTTP into a fixed folder under FileUtil.ROOT_PATH, then either opens it
 * with FileOpener or reports its name to a callback. The builder gathers the context, URL, file
 * name, callback and tag, and the constructor makes sure the folder exists. startDownload checks
 * its inputs and opens a file that is already there straight away. Otherwise it runs DownloadTask,
 * an AsyncTask: its background step streams the response to disk, and onPostExecute checks that
 * the file now exists before opening or reporting it. The file name is the only test for an
 * earlier copy; neither content nor URL is compared.
 */
package com.albeza.albeza_v2.remote;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.util.FileOpener;

import com.albeza.albeza_v2.util.FileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloader {
    /** 下载路径*/
    private String baseDir = FileUtil.ROOT_PATH+"/albeza_v2/";
    private String fileName;
    private String downloadUrl;
    private Object tag;
    public Context context;
    private DownloadCallback resultCallback;
    /**
     * Lists the folder and compares names exactly. File.list returns null when the folder is
     * missing or cannot be read, and that case counts as not present.
     */
    private boolean containsFile(String fileName) {
        //将所有文件存放在一个数组中
        String[] files = new File(baseDir).list();
        if (files == null) {
            return false;
        }
        boolean flag = false;
        //循环判断文件是否存在
        for (int i = 0; i < files.length; i++) {
            if (files[i].equals(fileName)) {
                flag = true;
                return flag;
            }
        }
        return flag;
    }


    /**
     * Called from the constructor, so the folder exists before containsFile or downloadFile use
     * it.
     */
    private void ensureDir() {
        File file = new File(baseDir);
        if (!file.exists()) {
            file.mkdirs();// 支持在文件夹不存在的时候，会一同创建父文件夹
        }
    }

    // 下载文件到下载路径
    private void downloadFile(@NonNull String imgurl) {
        try {
            URL url = new URL(imgurl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Asking for identity encoding keeps the body uncompressed, so the bytes written to
            // disk are the file as served.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("User-Agent", " Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36");
            // Allows 15 seconds to connect and 15 seconds for each read wait.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.connect();
            InputStream getData = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(getData);

            int fileSize = conn.getContentLength();//根据响应获取文件大小

            File file = new File(baseDir, fileName);
            if (file.exists())
                file.delete();
                file.createNewFile();

            int response_code = conn.getResponseCode();//获取服务器响应值
            if (response_code == HttpURLConnection.HTTP_OK) {
                // Copies in 4096-byte chunks (1024 * 4) until read returns -1 at end of stream.
                // Each write uses len, so a short final chunk is written at its true size.
                byte[] buffer = new byte[1024 * 4];
                OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    int len = 0;
                    while ((len = bis.read(buffer)) != -1) {//边读边保存
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                } finally {
                    outputStream.close();
                    bis.close();
                    conn.disconnect();
                }
                System.out.println(response_code + "：" + "下载完成！！！");
            } else {
                System.out.println(response_code + "：" + "下载失败！！！");
            }
            conn.disconnect();
        } catch (Exception e) {
            System.out.println("下载失败！！！");
            e.printStackTrace();
            new File(baseDir, fileName).delete();
        }
    }

    public static FileDownloaderBuilder builder(Context mContext) {
        return new FileDownloaderBuilder(mContext);
    }

    /**
     * An inner, non-static class, so it reads baseDir, context and resultCallback from its
     * enclosing downloader. params holds the URL first and the file name second.
     */
    class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String downloadUrl = params[0];
            String fileName = params[1];
            // downloadFile writes to the field fileName, not to params[1]; the two match because
            // startDownload passes in the field.
            downloadFile(downloadUrl);
            return fileName;
        }

        @Override
        protected void onPostExecute(String fileName) {
            super.onPostExecute(fileName);
            // Success is judged only by whether the file is in the folder, because downloadFile
            // returns nothing.
            if (containsFile(fileName)){
                // With no callback the file is opened using the context; with a callback only the
                // name is reported and nothing is opened.
                if (resultCallback==null) {
                    FileOpener.openFile(context, new File(baseDir,fileName));
                }else {
                    resultCallback.onDownloaded(fileName);
                }
            }else {
                System.out.println("载失败，请稍后重试！！！");
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

    }
    /**
     * Throws IllegalStateException for an empty name, an empty URL, or a URL that
     * URLUtil.isNetworkUrl rejects; that method accepts only http and https URLs.
     */
    public void startDownload() {
        if (TextUtils.isEmpty(fileName)) {
            throw new IllegalStateException("===mFileName is null===");
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            throw new IllegalStateException("===mDownloadUrl is null===");
        }
        if (!URLUtil.isNetworkUrl(downloadUrl)) {
            throw new IllegalStateException(downloadUrl + "===The url is Illegal address.===");
        }


        // A file already present is opened directly even when a callback was set; the callback is
        // used only after a fresh download.
        if (containsFile(fileName)) {
            FileOpener.openFile(context, new File(baseDir, fileName));
        } else {
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.execute(downloadUrl, fileName);
        }

    }

    /**
     * Because ensureDir runs here, building a downloader creates the folder even if startDownload
     * is never called.
     */
    private FileDownloader(FileDownloaderBuilder builder) {
        this.tag = builder.tag;
        this.downloadUrl = builder.downloadUrl;
        this.fileName = builder.fileName;
        this.context = builder.context;
        this.resultCallback = builder.resultCallback;
        ensureDir();
    }


    public static class FileDownloaderBuilder {
        private Object tag;
        private String fileName;
        public Context context;
        private String downloadUrl;
        private DownloadCallback resultCallback;

        /**
         * The context is the only value the builder requires up front; every other field stays
         * null until its setter is called.
         */
        public FileDownloaderBuilder(Context mContext) {
            this.context = mContext;
        }

        public FileDownloader build() {
            return new FileDownloader(this);
        }

        public FileDownloaderBuilder setDownloadUrl(@NonNull String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public FileDownloaderBuilder setFileName(@NonNull String fileName) {
            this.fileName = fileName;
            return this;
        }

        public FileDownloaderBuilder setResultCallback(DownloadCallback resultCallBack) {
            this.resultCallback = resultCallBack;
            return this;
        }

        public FileDownloaderBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    public interface DownloadCallback {
        void onDownloaded(String fileName);
    }
}
