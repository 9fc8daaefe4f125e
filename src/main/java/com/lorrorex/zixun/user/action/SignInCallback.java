/*
 * Handles the reply to a sign-in request: both outcomes store the returned profile in UserManager
 * and then post a SignInEvent carrying error text and status on the default EventBus.
 */
package com.lorrorex.zixun.user.action;

import com.lorrorex.libs.cache.AppInitializer;
import com.lorrorex.zixun.bean.eventbus.user.SignInEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;
import com.lorrorex.zixun.util.UserManager;

import org.greenrobot.eventbus.EventBus;

class SignInCallback implements ResultListener<UserProfile> {

    final SignInAction signInAction;

    SignInCallback(SignInAction signInAction) {
        this.signInAction = signInAction;
    }

    @Override
    public void onSuccess(UserProfile result) {
        // Only a successful sign-in also writes the profile to the AppInitializer store under the
        // key "user".
        AppInitializer.getInstance().put("user", result);
        UserManager.getInstance().setProfile(result);
        EventBus.getDefault().post(new SignInEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }


    @Override
    public void onFailure(UserProfile result) {
        // 不写缓存
        UserManager.getInstance().setProfile(result);
        // The profile is already set in UserManager by the time this event is posted.
        EventBus.getDefault().post(new SignInEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }

}
