package com.lorrorex.zixun.net.request;

import com.lorrorex.zixun.net.result.BaseResult;

/**
 * 请求的回调接口
 */
public interface ResultListener<T extends BaseResult> {

    /**
     * 请求成功的回调
     */
    void onSuccess(T result);

    /**
     * 请求失败的回调
     */
    void onFailure(T result);
}
