/*
 * Requests the signed-in user's profile and hands the reply to a UserProfileCallback constructed
 * with this action.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.zixun.net.api2.UserApi;

/**
 * 获取用户详情
 */

public class UserProfileAction {

    /**
     * 获取当前登录用户信息
     * @param activity
     */
    public void fetchUserProfile(final Activity activity) {
        UserApi.getCurrentUserProfile(activity, new UserProfileCallback(this));
    }
}
