/*
 * Starts registration by passing the form parameters and the verification code to
 * UserApi.registerLogin, with a RegisterCallback bound to this action receiving the reply.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.zixun.net.api2.UserApi;

import java.util.HashMap;

/**
 * 注册
 */

public class RegisterAction {

   public RegisterAction() {
    }

    /**
     * 注册
     * @param activity
     * @param params
     * @param verifyCode
     */
    public void register(final Activity activity, HashMap<String, String> params, String verifyCode) {
        UserApi.registerLogin(activity,params, verifyCode,new RegisterCallback(this));
    }
}
