/*
 * Process-wide entry point for HTTP. It holds one OkHttpClient that every RequestCall runs on, and
 * a Handler bound to the main looper that RequestCall uses to deliver callbacks. The factory
 * methods only create request builders; nothing is sent until a built RequestCall is enqueued or
 * executed.
 */
package com.lorrorex.libs.net.http;

import android.os.Handler;
import android.os.Looper;

import com.lorrorex.libs.net.http.builder.GetBuilder;
import com.lorrorex.libs.net.http.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * OkHttp的封装: 构建请求, 回调在主线程上.
 */
public class HttpClient {
    private static HttpClient instance;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Created together with the instance, so the main looper must exist when getInstance is first
     * called.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public GetBuilder get() {
        // Plain GET requests carry mode 0 to the callbacks, the same value postForm always uses.
        return new GetBuilder(0);
    }

    public PostFormBuilder postForm() {
        return new PostFormBuilder();
    }

    /** 一个GET请求, mode 随结果交给 ResponseCallback.parseNetworkResponse. */
    public GetBuilder newRequest(int mode) {
        return new GetBuilder(mode);
    }
}
