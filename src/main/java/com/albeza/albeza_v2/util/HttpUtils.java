package com.albeza.albeza_v2.util;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 同步 HTTP 请求(在工作线程调用)
 */
public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GET 请求
     *
     * @param tag 请求的标记
     */
    public static Response syncGet(String url, String tag) throws IOException {
        Request request = new Request.Builder().url(url).tag(tag).build();
        return CLIENT.newCall(request).execute();
    }
}
