/*
 * Merges a fetched profile into the one UserManager holds, saves it under "user" through
 * AppInitializer, then posts a GetUserProfileEvent with the reply's status and error_info. A
 * failure posts the same event without merging or saving.
 */
package com.lorrorex.zixun.user.action;

import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.zixun.bean.eventbus.user.GetUserProfileEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

import org.greenrobot.eventbus.EventBus;

class UserProfileCallback implements ResultListener<UserProfile> {
    final UserProfileAction action;

    UserProfileCallback(UserProfileAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess(UserProfile result) {
        // An existing profile is refreshed in place from the result. The result itself is set on
        // UserManager only when no profile is held.
        UserProfile profile = UserManager.getInstance().getProfile();
        if (profile != null) {
            profile.freshUserProfile(result);
        } else {
            profile = result;
            UserManager.getInstance().setProfile(profile);
        }
        //持久化
        AppInitializer.getInstance().put("user", profile);
        EventBus.getDefault().post(new GetUserProfileEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }

    @Override
    public void onFailure(UserProfile result) {
        EventBus.getDefault().post(new GetUserProfileEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }
}
