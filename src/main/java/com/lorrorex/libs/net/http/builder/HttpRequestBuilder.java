/*
 * Holds what GET and form POST requests share: URL, tag, mode id, ordered parameters and headers.
 * Subclasses implement buildRequest to set the URL, method and body. build first applies headers
 * and tag, then wraps the result together with the id in a RequestCall.
 */
package com.lorrorex.libs.net.http.builder;

import com.lorrorex.libs.net.http.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * GET和表单POST请求构建器的公共部分.
 */
public abstract class HttpRequestBuilder {
    protected String url;
    protected Object tag;
    /**
     * Fixed at construction and passed unchanged through RequestCall to every callback method.
     */
    protected final int id;
    /**
     * LinkedHashMap keeps parameters in the order first added; putting an existing key replaces
     * its value but keeps its position.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    /**
     * Headers.Builder.add keeps duplicates, so adding the same name twice sends both values.
     */
    protected final Headers.Builder headers = new Headers.Builder();

    protected HttpRequestBuilder(int id) {
        this.id = id;
    }

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpRequestBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HttpRequestBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public HttpRequestBuilder addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    /** 公共参数: 请求的参数中已有的不覆盖. */
    public HttpRequestBuilder commonParams(Map<String, String> commons) {
        for (Map.Entry<String, String> e : commons.entrySet()) {
            // Only keys present at this moment are protected. With params {version=2} and commons
            // {version=1, platform=android}, the result is {version=2, platform=android}, but an
            // addParam after this call still replaces a common value.
            if (!params.containsKey(e.getKey())) {
                params.put(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    protected abstract Request buildRequest(Request.Builder builder);

    public RequestCall build() {
        // Headers and tag are set first because buildRequest only finishes URL, method and body on
        // this same builder.
        Request.Builder builder = new Request.Builder().headers(headers.build()).tag(tag);
        return new RequestCall(buildRequest(builder), id);
    }
}
