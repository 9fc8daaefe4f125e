package com.lorrorex.zixun.net.request;

import com.lorrorex.libs.net.http.HttpClient;
import com.lorrorex.libs.net.http.builder.HttpRequestBuilder;
import com.lorrorex.libs.util.AppUtils;
import com.lorrorex.libs.util.DeviceUtils;
import com.lorrorex.zixun.ZiXunApplication;
import com.lorrorex.zixun.net.result.BaseResult;

import java.io.File;
import java.util.Map;

/**
 * 网络请求构建器
 */
public abstract class RequestBuilder<T extends BaseResult> {

    public static final int MODE_DEFAULT = 1;

    /**
     * http请求的客户端封装类
     */
    protected HttpClient client;

    public RequestBuilder() {
        client = HttpClient.getInstance();
    }

    /**
     * 设置接口地址
     *
     * @param url 接口地址
     * @return builder
     */
    public abstract RequestBuilder<T> setUrl(String url);

    /**
     * 添加参数
     *
     * @param key   参数名称
     * @param value 参数值
     * @return builder
     */
    public abstract RequestBuilder<T> addParam(String key, String value);

    /**
     * 添加参数
     *
     * @param key  参数名称
     * @param fileName 文件名称
     * @param file 参数值
     * @return builder
     */
    public abstract RequestBuilder<T> addFile(String key,String fileName,File file);

    /**
     * 设置参数
     *
     * @param params 参数信息
     * @return builder
     */
    public abstract RequestBuilder<T> setParams(Map<String, String> params);

    /**
     * 增加公共的请求参数
     *
     * @param params 参数
     */
    public void addCommonParams(HttpRequestBuilder params) {
        Map<String, String> commons = AppUtils.getCommonParams();
        commons.put("tm", String.valueOf(System.currentTimeMillis()));
        if (null != DeviceUtils.getWifiBssid(ZiXunApplication.getContext())) {
            commons.put("bssid", DeviceUtils.getWifiBssid(ZiXunApplication.getContext()));
        }
        params.commonParams(commons);
    }

    /**
     * 添加Header信息
     *
     * @param key   名称
     * @param value 值
     * @return builder
     */
    public abstract RequestBuilder<T> addHeader(String key, String value);

    /**
     * 设置连接超时时间
     *
     * @param ms 毫秒
     * @return builder
     */
    public abstract RequestBuilder<T> setConnectTimeout(long ms);

    /**
     * 设置上传超时时间
     *
     * @param ms 毫秒
     * @return builder
     */
    public abstract RequestBuilder<T> setWriteTimeout(long ms);


    /**
     * 设置读取超时时间
     *
     * @param ms 毫秒
     * @return builder
     */
    public abstract RequestBuilder<T> setReadTimeout(long ms);


    /**
     * 添加标签
     *
     * @param tag 标签
     * @return builder
     */
    public abstract RequestBuilder<T> setTag(Object tag);

    /**
     * 异步请求数据
     *
     * @param callback 回调接口
     * @return builder
     */
    public abstract RequestBuilder<T> enqueue(ResultListener<T> callback);

    /**
     * 执行请求
     *
     * @return builder
     */
    public abstract RequestBuilder<T> execute();
}
