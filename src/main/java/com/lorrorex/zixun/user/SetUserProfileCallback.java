/*
 * Handles the profile update response: when status is 0 it writes each submitted field into the
 * local user, and then it posts a SetUserProfileEvent with the submitted params, status and error
 * info.
 */
package com.lorrorex.zixun.user;

import com.lorrorex.zixun.bean.eventbus.user.SetUserProfileEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

class SetUserProfileCallback implements ResultListener<UserProfile> {

    final SetUserProfileApi api;
    final HashMap<String, String> params;
    SetUserProfileCallback(SetUserProfileApi api,HashMap<String, String> params) {
        this.api = api;
        this.params=params;
    }

    @Override
    public void onSuccess(UserProfile result) {
        // Status 0 is the only value treated as accepted; any other status still posts the event
        // but leaves local data untouched.
        if (result.status==0){
            for (String key : params.keySet()) {
                api.applyProfileField(key, params.get(key));
            }
        }
        EventBus.getDefault().post(SetUserProfileEvent.create(params).setErrorInfo(result.error_info).setStatus(result.status));
    }

    @Override
    public void onFailure(UserProfile result) {
        // The failure path never updates local state.
        EventBus.getDefault().post(SetUserProfileEvent.create(params).setErrorInfo(result.error_info).setStatus(result.status));

    }
}
