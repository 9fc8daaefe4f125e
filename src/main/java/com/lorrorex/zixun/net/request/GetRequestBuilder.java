/*
 * Sends a request through the library's GetBuilder from client.get() and hands the parsed reply to
 * a ResultListener. The URL, params, headers and tag are forwarded to the builder at once. The
 * three timeouts are only stored, and enqueue applies them to the RequestCall it builds. Configure
 * everything first and call enqueue or execute last, since each one builds from the builder's
 * state at that moment.
 */
package com.lorrorex.zixun.net.request;

import com.lorrorex.libs.net.http.builder.GetBuilder;
import com.lorrorex.libs.net.http.request.RequestCall;
import com.lorrorex.zixun.net.result.BaseResult;

import java.io.File;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class GetRequestBuilder<T extends BaseResult> extends RequestBuilder<T> {

    /**
     * 返回值类型
     */
    private Class<T> responseType;

    /**
     * 请求构建类
     */
    private GetBuilder builder;

    /**
     * 远端调用接口
     */
    private RequestCall call;

    /**
     * 连接超时时间
     */
    private long connectTimeout = 0L;
    /**
     * 读取超时时间
     */
    private long readTimeout = 0L;
    /**
     * 上传超时时间
     */
    private long writeTimeout = 0L;

    public GetRequestBuilder(Class<T> classType) {
        responseType = classType;
        builder = client.get();
        // Common params, including a tm timestamp, are added here, so tm records when the builder
        // was created, not when the request is sent.
        addCommonParams(builder);
    }

    @Override
    public RequestBuilder<T> setUrl(String url) {
        builder.url(url);
        return this;
    }

    @Override
    public RequestBuilder<T> addParam(String key, String value) {
        builder.addParam(key, value);
        return this;
    }

    @Override
    public RequestBuilder<T> addFile(String key, String fileName, File file) {
        // Leaves the request unchanged; the key, name and file are not used.
        return this;
    }

    @Override
    public RequestBuilder<T> setParams(Map<String, String> params) {
        builder.params(params);
        return this;
    }

    @Override
    public RequestBuilder<T> addHeader(String key, String value) {
        builder.addHeader(key, value);
        return this;
    }

    @Override
    public RequestBuilder<T> setConnectTimeout(long ms) {
        connectTimeout = ms;
        return this;
    }

    @Override
    public RequestBuilder<T> setReadTimeout(long ms) {
        readTimeout = ms;
        return this;
    }

    @Override
    public RequestBuilder<T> setWriteTimeout(long ms) {
        writeTimeout = ms;
        return this;
    }

    @Override
    public RequestBuilder<T> setTag(Object tag) {
        builder.tag(tag);
        return this;
    }

    @Override
    public RequestBuilder<T> enqueue(ResultListener<T> callback) {
        call = builder.build();
        // Zero means no value was set, which leaves the call's own default. For example,
        // setReadTimeout(5000) applies 5000 ms, while setReadTimeout(0) applies nothing.
        if (connectTimeout != 0L) {
            call.connectTimeout(connectTimeout);
        }
        if (readTimeout != 0L) {
            call.readTimeout(readTimeout);
        }
        if (writeTimeout != 0L) {
            call.writeTimeout(writeTimeout);
        }
        call.enqueue(new ResultHandler<T>(responseType, callback));
        return this;
    }

    @Override
    public RequestBuilder<T> execute() {
        // Runs the call without the stored timeouts or a ResultHandler, so no listener is
        // notified.
        call = builder.build();
        call.execute();
        return this;
    }
}
