/*
 * Holds the status and error text that the response classes share; isSuccess treats status 0 as
 * success and any other value as failure.
 */
package com.lorrorex.zixun.net.result;

import java.io.Serializable;

/**
 * 接口返回的公共部分: status 0 为成功.
 */
public class BaseResult implements Serializable {
    public int status;
    public String error_info;

    public boolean isSuccess() {
        return status == 0;
    }

    public String getErrorInfo() {
        return error_info;
    }
}
