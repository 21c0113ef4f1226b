/*
 * Base for background tasks that open a plaintext gRPC channel to the host and port passed to
 * execute and let a subclass make calls on it off the UI thread. The channel is then shut down,
 * and the result is handed to the subclass on the UI thread. Any failure while building or using
 * the channel is logged and delivered as null.
 */
package com.albeza.albeza_v2.util;

import android.os.AsyncTask;

import com.albeza.albeza_v2.util.LogUtils;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.concurrent.TimeUnit;

public abstract class GrpcChannelTask<T> extends AsyncTask<String, String, T> {

    private ManagedChannel channel;

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected T doInBackground(String... params) {
        T result = null;
        try {
            // params[0] is the host and params[1] the port as text; a missing or non-numeric port
            // throws, is caught below and gives a null result.
            channel = ManagedChannelBuilder.forAddress(params[0], Integer.parseInt(params[1])).usePlaintext().build();
            result = processChannel(channel);
        } catch (Exception e) {
            LogUtils.log("TAG", "back exception = " + e);
            e.printStackTrace();

        }
        return result;
    }

    @Override
    protected void onPostExecute(T result) {
        LogUtils.log("TAG", "onPostExecute  result = " + result);
        if (channel != null) {
            // Shutdown runs only after processChannel has returned, so subclass calls must finish
            // inside processChannel.
            channel.shutdown();
        }
        deliverResult(result);
    }

    protected abstract T processChannel(ManagedChannel result);

    protected abstract void deliverResult(T result);
}
