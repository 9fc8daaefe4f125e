/*
 * Forwards password-reset code requests to one ResetPwdVerifyCodeAction created with the
 * controller, passing the activity, phone and image code unchanged.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

public class ResetPwdVerifyCodeController {

    private ResetPwdVerifyCodeAction action = new ResetPwdVerifyCodeAction();

    public void sendResetPwdVerifyCode(final Activity activity, String phone, String imageCode) {
        action.sendResetPwdVerifyCode(activity, phone, imageCode);
    }
}
