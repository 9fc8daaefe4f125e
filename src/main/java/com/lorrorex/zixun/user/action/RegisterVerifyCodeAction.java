package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.zixun.net.api2.UserApi;

/**
 * 发送注册验证码
 */

public class RegisterVerifyCodeAction {

   public RegisterVerifyCodeAction() {
    }

    /**
     * 注册 输入手机号 和验证码
     * @param activity
     * @param phone
     * @param imageCode
     */
    public void sendRegisterVerifyCode(final Activity activity, String phone, String imageCode) {
        // The activity is passed to the callback too, so it can show toasts for the result.
        UserApi.sendRegisterVerifyCode(activity, phone, imageCode, new RegisterVerifyCodeCallback(this , activity));
    }
}
