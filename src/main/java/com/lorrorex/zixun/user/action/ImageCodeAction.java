/*
 * Requests an image verification code and hands the reply to an ImageCodeCallback built with this
 * action, which posts the result as an event.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.zixun.net.api2.UserApi;

/**
 * 获取图形验证码
 */

public class ImageCodeAction {

    /**
     * 获取图形验证码
     * @param activity
     */
    public void fetchImageCode(final Activity activity) {
        UserApi.getImageCode(activity, new ImageCodeCallback(this));
    }
}
