/*
 * Contract used by RequestCall.enqueue: the response is parsed off the main thread, then the
 * parsed object or an error arrives on the main thread.
 */
package com.lorrorex.libs.net.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求的回调: parseNetworkResponse 在网络线程上, onError/onResponse 在主线程上.
 * id 是请求的模式.
 */
public abstract class ResponseCallback {

    /**
     * The response is closed right after this returns, so the body must be fully read here.
     */
    public abstract Object parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(Object response, int id);
}
