/*
 * Reports the outcome of a registration request by posting a RegisterEvent on the default
 * EventBus; subscribers read its status, and on a failed request its error text too.
 */
package com.lorrorex.zixun.user.action;

import com.lorrorex.zixun.bean.eventbus.my.RegisterEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;

import org.greenrobot.eventbus.EventBus;

class RegisterCallback implements ResultListener<UserProfile> {
    final RegisterAction action;

    RegisterCallback(RegisterAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess(UserProfile result) {
        // Both branches post the same event with only the status, so a reply not marked as success
        // sets no error text.
        if (result.isSuccess()) {
            EventBus.getDefault().post(new RegisterEvent().setStatus(result.status));
        } else {
            EventBus.getDefault().post(new RegisterEvent().setStatus(result.status));
        }
    }

    @Override
    public void onFailure(UserProfile result) {
        EventBus.getDefault().post(new RegisterEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }
}
