/*
 * Builds a POST whose body depends on whether files were added. With none, the parameters become a
 * URL-encoded form; with any, parameters and files become parts of a multipart/form-data body.
 * addFile records files in order, and they are read only when the request is built.
 */
package com.lorrorex.libs.net.http.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 表单POST请求; 加了文件时为multipart.
 */
public class PostFormBuilder extends HttpRequestBuilder {
    /**
     * Each entry is {field name, file name, File}, cast back to those types in buildRequest.
     */
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder() {
        // Form posts always carry mode 0.
        super(0);
    }

    public PostFormBuilder addFile(String key, String fileName, File file) {
        files.add(new Object[]{key, fileName, file});
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Text parameters come first in the multipart body, followed by the files in the
                // order they were added.
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Object[] f : files) {
                // The content type is guessed from the file name's extension, for example
                // "photo.png" gives image/png; an unknown extension falls back to
                // application/octet-stream.
                String type = URLConnection.guessContentTypeFromName((String) f[1]);
                multipart.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), (File) f[2]));
            }
            body = multipart.build();
        }
        // url is passed as a string, so an invalid one makes Request.Builder.url throw
        // IllegalArgumentException.
        return builder.url(url).post(body).build();
    }
}
