package com.lorrorex.zixun.user.action;

import android.app.Activity;

public class SignInController {

    private SignInAction action = new SignInAction();

    /**
     * 登录
     * @param activity
     * @param userName
     * @param verifyCode
     */
    public void signIn(final Activity activity, String userName, String verifyCode) {
        action.signIn(activity, userName, verifyCode);
    }
}
