/*
 * Entry point for screens: keeps one ImageCodeAction and passes each request for an image
 * verification code to it.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

public class ImageCodeController {

    private ImageCodeAction action = new ImageCodeAction();

    /**
     * 获取图形验证码
     * @param activity
     */
    public void fetchImageCode(final Activity activity) {
        action.fetchImageCode(activity);
    }
}
