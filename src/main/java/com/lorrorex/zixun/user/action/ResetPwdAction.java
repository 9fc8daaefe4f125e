/*
 * Sends a password reset by passing the request parameters to UserApi.resetPassword, with a
 * ResetPwdCallback holding this action to receive the reply.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.zixun.net.api2.UserApi;

import java.util.HashMap;

/**
 * 重置密码
 */

public class ResetPwdAction {

   public ResetPwdAction() {
    }

    /**
     * 修改密码
     * @param activity
     */
    public void resetPassword(Activity activity, HashMap<String, String> params) {
        UserApi.resetPassword(activity, params, new ResetPwdCallback(this));
    }

}
