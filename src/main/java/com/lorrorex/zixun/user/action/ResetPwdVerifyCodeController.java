package com.lorrorex.zixun.user.action;

import android.app.Activity;

public class ResetPwdVerifyCodeController {

    private ResetPwdVerifyCodeAction action = new ResetPwdVerifyCodeAction();

    public void sendResetPwdVerifyCode(final Activity activity, String userName, String verifyCode) {
        action.sendResetPwdVerifyCode(activity, userName, verifyCode);
    }
}
