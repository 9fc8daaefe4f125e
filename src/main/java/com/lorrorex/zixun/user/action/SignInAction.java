package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.zixun.net.api2.UserApi;

/**
 * 登录
 */

public class SignInAction {

   public SignInAction() {
    }

    /**
     * 登录
     * @param activity
     * @param userName
     * @param verifyCode
     */
    public void signIn(final Activity activity, String userName, String verifyCode) {
        UserApi.login(activity, userName, verifyCode, new SignInCallback(this));
    }

}
