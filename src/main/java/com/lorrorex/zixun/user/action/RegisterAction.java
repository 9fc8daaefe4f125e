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
     * @param backgroundColor
     */
    public void register(final Activity activity, HashMap<String, String> params, String backgroundColor) {
        UserApi.registerLogin(activity,params, backgroundColor,new RegisterCallback(this));
    }
}
