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
     * @param userName
     * @param verifyCode
     */
    public void sendRegisterVerifyCode(final Activity activity, String userName, String verifyCode) {
        UserApi.sendRegisterVerifyCode(activity, userName, verifyCode, new RegisterVerifyCodeCallback(this , activity));
    }
}
