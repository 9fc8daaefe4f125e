/*
 * Turns a raw OkHttp response into the requested BaseResult subclass and routes it to the
 * ResultListener. parseNetworkResponse delegates to parseResponse, which decodes JSON with Gson
 * or, for ImageCode in MODE_DEFAULT, decodes the body as a bitmap. onResponse then calls onSuccess
 * or onFailure based on isSuccess(). Failures and null results are reported as a fresh instance
 * with status -1.
 */
package com.lorrorex.zixun.net.request;

import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.lorrorex.libs.net.http.callback.ResponseCallback;
import com.lorrorex.libs.util.DebugLog;
import com.lorrorex.zixun.net.result.BaseResult;
import com.lorrorex.zixun.net.result.my.ImageCode;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求结果的处理
 */
public final class ResultHandler<T extends BaseResult> extends ResponseCallback {

    private static final String TAG = "ResolveBase";
    private Class<T> responseType;
    private ResultListener<T> callback;
    private Gson gson = new Gson();

    public ResultHandler(Class<T> classType, ResultListener<T> callback) {
        responseType = classType;
        this.callback = callback;
    }

    /**
     * Needs a public no-argument constructor; otherwise it returns null, and the error paths then
     * call no listener method at all.
     */
    private T newResult() {
        T result = null;
        try {
            result = responseType.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    public T parseResponse(Response response, int mode) {
        T result = null;
        try {
            if (mode == RequestBuilder.MODE_DEFAULT) {
                result = newResult();
                if (result != null) {
                    result.status = 0;
                    // ImageCode replies are decoded from the body stream and returned with status
                    // 0, with no JSON parsing.
                    if (result instanceof ImageCode) {
                        ((ImageCode) result).bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        return result;
                    }
                }
            }
            String resp = response.body().string();
            // The Gson result replaces the fresh instance. If reading or parsing throws in
            // MODE_DEFAULT, the status-0 instance from newResult is returned; in any other mode
            // the result is null.
            result = gson.fromJson(resp, responseType);
        } catch (Exception ex) {
            DebugLog.logError("ArticleCollect Response ex=", "" + ex.getMessage());
        }
        return result;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        T result = newResult();
        if (result != null) {
            result.status = -1;
            result.error_info = e.getMessage();
            callback.onFailure(result);
        }
    }

    @Override
    public void onResponse(Object response, int id) {
        if (response != null) {
            T resultBase = (T) response;
            if (resultBase.isSuccess()) {
                callback.onSuccess(resultBase);
            } else {
                callback.onFailure(resultBase);
            }
        } else {
            // A null parse result, e.g. non-JSON input in a mode other than MODE_DEFAULT, becomes
            // a status -1 failure.
            T result = newResult();
            if (result != null) {
                result.status = -1;
                result.error_info = "object NullPointerException";
                callback.onFailure(result);
            }
        }
    }

    @Override
    public Object parseNetworkResponse(Response response, int mode) {
        return parseResponse(response, mode);
    }

}
