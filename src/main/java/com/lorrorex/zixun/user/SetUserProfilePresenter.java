/*
 * Forwards a map of profile fields to SetUserProfileApi; only keys handled by applyProfileField
 * update the local user after a save.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import java.util.HashMap;

public class SetUserProfilePresenter {
    private SetUserProfileApi api;

    public SetUserProfilePresenter() {
        api = new SetUserProfileApi();
    }

    /**
     * 设置用户信息 包括头像，用户名，生日，性别，所在地区
     */
    public void setUserProfile(Activity activity, HashMap<String, String> params) {
        api.setUserProfile(activity,params);
    }
}
