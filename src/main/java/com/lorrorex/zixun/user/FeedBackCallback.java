/*
 * Publishes the outcome of a feedback submission as a FeedBackEvent carrying status and error
 * info; the response is read as a UserProfile, and success and failure build identical events, so
 * the status decides the outcome.
 */
package com.lorrorex.zixun.user;

import com.lorrorex.zixun.bean.eventbus.my.FeedBackEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;

import org.greenrobot.eventbus.EventBus;

class FeedBackCallback implements ResultListener<UserProfile> {

    final FeedBackApi api;
    FeedBackCallback(FeedBackApi api) {
        this.api = api;
    }
    @Override
    public void onSuccess(UserProfile result) {
        EventBus.getDefault().post(new FeedBackEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }

    @Override
    public void onFailure(UserProfile result) {
        EventBus.getDefault().post(new FeedBackEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }
}
