package com.lorrorex.zixun.user.action;

import android.app.Activity;

public class RegisterVerifyCodeController {

    private RegisterVerifyCodeAction action = new RegisterVerifyCodeAction();

    /**
     * 注册 输入手机号 和验证码
     * @param activity
     * @param phone
     * @param imageCode
     */
    public void sendRegisterVerifyCode(final Activity activity, String phone, String imageCode) {
        // Forwards unchanged. The phone and image code are not checked here.
        action.sendRegisterVerifyCode(activity, phone, imageCode);
    }
}
