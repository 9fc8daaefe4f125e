/*
 * Keeps one RegisterAction for the controller's lifetime and forwards each register call to it
 * unchanged.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import java.util.HashMap;

public class RegisterController {

    private RegisterAction action = new RegisterAction();

    public void register(final Activity activity, HashMap<String, String> params, String verifyCode) {
        action.register(activity, params, verifyCode);
    }
}
