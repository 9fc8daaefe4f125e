/*
 * Logs a user in by sending the phone number and password to UserApi.login, with a SignInCallback
 * tied to this action handling the reply.
 */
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
     * @param phone
     * @param password
     */
    public void signIn(final Activity activity, String phone, String password) {
        UserApi.login(activity, phone, password, new SignInCallback(this));
    }

}
