/*
 * Wraps a built OkHttp Request with its mode id and optional per-call timeouts, and runs it either
 * asynchronously through a ResponseCallback or synchronously. Asynchronous runs parse on OkHttp's
 * worker thread. Success and failure are both posted to the main thread through HttpClient, so
 * callback.onResponse and onError are only called there.
 */
package com.lorrorex.libs.net.http.request;

import com.lorrorex.libs.net.http.HttpClient;
import com.lorrorex.libs.net.http.callback.ResponseCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一个可执行的请求.
 */
public class RequestCall {
    private final Request request;
    private final int id;
    /**
     * A value of 0, the default, keeps the shared client's timeout; only positive values override
     * it.
     */
    private long connectTimeout, readTimeout, writeTimeout;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public RequestCall connectTimeout(long ms) {
        connectTimeout = ms;
        return this;
    }

    public RequestCall readTimeout(long ms) {
        readTimeout = ms;
        return this;
    }

    public RequestCall writeTimeout(long ms) {
        writeTimeout = ms;
        return this;
    }

    private Call newCall() {
        OkHttpClient client = HttpClient.getInstance().getOkHttpClient();
        // Example: readTimeout(5000) alone yields a derived client with a 5 s read timeout and the
        // shared client's connect and write timeouts. With no overrides the shared client is used
        // as is.
        if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0) {
            // newBuilder shares the connection pool and dispatcher with the shared client, so a
            // derived client does not open its own pool.
            OkHttpClient.Builder builder = client.newBuilder();
            if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        return client.newCall(request);
    }

    public void enqueue(final ResponseCallback callback) {
        newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx responses are reported as errors carrying the status code and never
                    // reach parseNetworkResponse.
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    // Parsing runs here on OkHttp's thread; only the finished result crosses to
                    // the main thread.
                    final Object result = callback.parseNetworkResponse(response, id);
                    HttpClient.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    // An exception thrown while parsing is delivered as an error, the same way as
                    // a network failure.
                    deliverError(callback, call, e);
                } finally {
                    // Runs on every path, including the early return for a failed status, so the
                    // response is released after parsing.
                    response.close();
                }
            }
        });
    }

    private void deliverError(final ResponseCallback callback, final Call call, final Exception e) {
        // Posting keeps onError on the main thread whether the failure came from onFailure or from
        // onResponse.
        HttpClient.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    /** 同步执行, 出错时返回null. */
    public Response execute() {
        try {
            // The caller owns the returned Response and must close it. This path skips the status
            // check, so non-2xx responses are returned too; null means an IOException, without its
            // cause.
            return newCall().execute();
        } catch (IOException e) {
            return null;
        }
    }
}
