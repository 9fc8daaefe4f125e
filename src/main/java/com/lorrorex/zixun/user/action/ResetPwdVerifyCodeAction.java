/*
 * Requests a password-reset verification code for a phone number and image code, passing a
 * ResetPwdVerifyCodeCallback that keeps this action and the activity used for toasts.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.zixun.net.api2.UserApi;

/**
 * 重置密码 发送验证码
 */

public class ResetPwdVerifyCodeAction {

   public ResetPwdVerifyCodeAction() {
    }

    /**
     * 重置密码
     * @param phone
     * @param imageCode
     */
    public void sendResetPwdVerifyCode(final Activity activity, String phone, String imageCode) {
        UserApi.sendResetPwdVerifyCode(activity, phone, imageCode, new ResetPwdVerifyCodeCallback(this, activity));
    }
}
