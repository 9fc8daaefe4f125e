package com.lorrorex.zixun.user;

import com.lorrorex.zixun.bean.eventbus.user.SetUserProfileEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

class SetUserProfileCallback implements ResultListener<UserProfile> {

    final SetUserProfileApi api;
    final HashMap params;
    SetUserProfileCallback(SetUserProfileApi m,HashMap params) {
        api = m;
        this.params=params;
    }

    @Override
    public void onSuccess(UserProfile result) {
        if (result.status==0){
            for (Object k : params.keySet()) {
                api.applyProfileField((String) k, (String) params.get(k));
            }
        }
        EventBus.getDefault().post(SetUserProfileEvent.create(params).setErrorInfo(result.error_info).setStatus(result.status));
    }

    @Override
    public void onFailure(UserProfile result) {
        EventBus.getDefault().post(SetUserProfileEvent.create(params).setErrorInfo(result.error_info).setStatus(result.status));

    }
}
