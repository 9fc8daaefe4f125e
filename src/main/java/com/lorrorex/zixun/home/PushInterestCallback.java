/*
 * Publishes the result of submitting interests as a PushZxInterestEvent holding the response's
 * status and error_info. Unlike the collect, detail, praise and report callbacks, it attaches no
 * tag, so any subscriber to this event type receives it.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.PushZxInterestEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.BaseResult;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: PushInterestCallback
 */
class PushInterestCallback implements ResultListener<BaseResult> {
    final HomeModel model;

    PushInterestCallback(HomeModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BaseResult result) {
        EventBus.getDefault().post(PushZxInterestEvent.create().setStatus(result.status).setErrorInfo(result.error_info));
    }

    @Override
    public void onFailure(BaseResult result) {
        EventBus.getDefault().post(PushZxInterestEvent.create().setStatus(result.status).setErrorInfo(result.error_info));
    }
}
