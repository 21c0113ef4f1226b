package com.albeza.albeza_v2;

import com.albeza.albeza_v2.config.ApiConfig;
import com.albeza.albeza_v2.util.AppConstants;

import java.io.IOException;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Starts the stub backend (stubs/server) in-process on free ports and points the app at it
 * through its own settings: the gRPC host and port (AppConstants.ServerConfig.currentHost,
 * currentChannelId) and the HTTP base URL (ApiConfig.defaultApiUrl), all on 127.0.0.1.
 * <p>
 * Call start() in the test or its @Before, after Robolectric has created the application:
 * MyApplication.onCreate sets these settings from the stored server choice, and start() must come
 * after it. Each start() begins with a fresh store from the seed.
 */
public final class StubBackend {

    private StubBackend() {
    }

    /** A fresh stub backend on free ports, with the app pointed at it; returns its store. */
    public static Store start() throws IOException {
        StubServer.start(0, 0);
        pointApp();
        return StubServer.store();
    }

    /** Points the app's gRPC and HTTP settings at the running stub backend. */
    public static void pointApp() {
        AppConstants.ServerConfig.currentHost = StubServer.HOST;
        AppConstants.ServerConfig.currentChannelId = String.valueOf(StubServer.grpcPort());
        ApiConfig.defaultApiUrl = StubServer.httpBaseUrl();
    }

    public static void stop() {
        StubServer.stop();
        // calls still out and kept-alive connections lead to this server, whose port the next
        // start may reuse; they would also hold the client's slots for 127.0.0.1
        rxhttp.wrapper.param.RxHttp.getOkHttpClient().dispatcher().cancelAll();
        rxhttp.wrapper.param.RxHttp.getOkHttpClient().connectionPool().evictAll();
    }
}
