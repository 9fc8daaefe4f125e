/*
 * Delegates user-info requests and their session id to one UserInfoAction held for the
 * controller's lifetime.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

public class UserInfoController {

    private UserInfoAction fetcher = new UserInfoAction();

    public void fetchUserInfo(final Activity activity, String sessionId) {
        fetcher.fetchUserInfo(activity, sessionId);

    }
}
