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
     * @param userName
     * @param verifyCode
     */
    public void sendResetPwdVerifyCode(final Activity activity, String userName, String verifyCode) {
        UserApi.sendResetPwdVerifyCode(activity, userName, verifyCode, new ResetPwdVerifyCodeCallback(this, activity));
    }
}
