/*
 * Holds one SignInAction for the controller's lifetime and delegates every sign-in call to it with
 * the same arguments.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

public class SignInController {

    private SignInAction action = new SignInAction();

    /**
     * 登录
     * @param activity
     * @param phone
     * @param password
     */
    public void signIn(final Activity activity, String phone, String password) {
        action.signIn(activity, phone, password);
    }
}
