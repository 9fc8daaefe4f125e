/*
 * Entry point for screens: keeps one ResetPwdAction and passes each password reset request, with
 * its parameter map, to it.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import java.util.HashMap;

public class ResetPwdController {

    private ResetPwdAction action = new ResetPwdAction();

    /**
     * 修改密码
     * @param activity
     */
    public void resetPassword(Activity activity, HashMap<String, String> params) {
        action.resetPassword(activity, params);
    }
}
