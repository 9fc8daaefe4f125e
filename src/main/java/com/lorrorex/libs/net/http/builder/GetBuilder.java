/*
 * Turns the shared builder state into a GET request by appending every parameter to the URL's
 * query string.
 */
package com.lorrorex.libs.net.http.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET请求: 参数放在查询串里.
 */
public class GetBuilder extends HttpRequestBuilder {

    public GetBuilder(int id) {
        super(id);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // HttpUrl.get throws IllegalArgumentException when url is not a well-formed http or https
        // URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
