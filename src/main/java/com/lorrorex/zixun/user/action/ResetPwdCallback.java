/*
 * Posts a ResetPwdEvent on the default EventBus for every reply to a password reset request,
 * success or failure, built from the reply's error text and status.
 */
package com.lorrorex.zixun.user.action;

import com.lorrorex.zixun.bean.eventbus.my.ResetPwdEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;

import org.greenrobot.eventbus.EventBus;

class ResetPwdCallback implements ResultListener<UserProfile> {
    final ResetPwdAction action;

    ResetPwdCallback(ResetPwdAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess(UserProfile result) {
        // The success path reads the error text through getErrorInfo, while the failure path reads
        // the error_info field directly.
        EventBus.getDefault().post(ResetPwdEvent.fromPassword(result.getErrorInfo()).setStatus(result.status));
    }

    @Override
    public void onFailure(UserProfile result) {
        EventBus.getDefault().post(ResetPwdEvent.fromPassword(result.error_info).setStatus(result.status));
    }
}
