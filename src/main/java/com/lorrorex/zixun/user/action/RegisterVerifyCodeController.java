package com.lorrorex.zixun.user.action;

import android.app.Activity;

public class RegisterVerifyCodeController {

    private RegisterVerifyCodeAction action = new RegisterVerifyCodeAction();

    /**
     * 注册 输入手机号 和验证码
     * @param activity
     * @param userName
     * @param verifyCode
     */
    public void sendRegisterVerifyCode(final Activity activity, String userName, String verifyCode) {
        action.sendRegisterVerifyCode(activity, userName, verifyCode);
    }
}
