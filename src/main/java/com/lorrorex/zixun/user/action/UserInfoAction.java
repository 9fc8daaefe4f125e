/*
 * Sends the session id to UserApi.logout, with a UserInfoCallback bound to this action receiving
 * the server's reply.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.zixun.net.api2.UserApi;

/**
 * 获取用户信息
 */

public class UserInfoAction {

    /**
     * 获取某用户信息
     * @param activity
     */
    public void fetchUserInfo(final Activity activity, String sessionId) {
        UserApi.logout(activity, sessionId, new UserInfoCallback(this));
    }
}
