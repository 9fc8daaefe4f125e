/*
 * Holds a status code, string data, error text and a type for posting as an event; each setter
 * returns this same object, so calls chain in one expression.
 */
package com.lorrorex.zixun.bean.eventbus;

import java.io.Serializable;

public class BaseEvent implements Serializable {
    public int status;
    public String data;

    public String errorInfo;
    public int type = 1;

    public BaseEvent setStatus(int status) {
        this.status = status;
        return this;
    }

    public BaseEvent setData(String data) {
        this.data = data;
        return this;
    }

    public BaseEvent setType(int type) {
        this.type = type;
        return this;
    }

    public BaseEvent setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }
}
