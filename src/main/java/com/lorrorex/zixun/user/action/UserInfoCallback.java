/*
 * Listener for replies to a user info request; it holds the UserInfoAction passed to its
 * constructor.
 */
package com.lorrorex.zixun.user.action;

import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;

class UserInfoCallback implements ResultListener<UserProfile> {
    final UserInfoAction action;

    UserInfoCallback(UserInfoAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess(UserProfile result) {

    }

    @Override
    public void onFailure(UserProfile result) {

    }
}
