/*
 * Entry point for screens: builds one UserProfileAction in its constructor and forwards each
 * request for the current user's profile to it.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

public class UserProfileController {

    private final UserProfileAction fetcher;

    public UserProfileController() {
        this.fetcher = new UserProfileAction();
    }

    /**
     * 获取当前登录用户信息
     */
    public void fetchUserProfile(Activity activity) {
        fetcher.fetchUserProfile(activity);

    }

}
