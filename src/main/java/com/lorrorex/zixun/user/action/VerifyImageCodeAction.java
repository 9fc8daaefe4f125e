/*
 * Checks an image verification code by sending the form parameters to UserApi.verifyImageCode,
 * with a VerifyImageCodeCallback bound to this action handling the answer.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.zixun.net.api2.UserApi;

import java.util.HashMap;

/**
 * 验证图片验证码
 */

public class VerifyImageCodeAction {

   public VerifyImageCodeAction() {
    }

    /**
     * 验证图片验证码
     * @param activity
     * @param formParams
     */
    public void verifyImageCode(Activity activity, HashMap<String, String> formParams) {
        UserApi.verifyImageCode(activity, formParams, new VerifyImageCodeCallback(this));
    }
}
