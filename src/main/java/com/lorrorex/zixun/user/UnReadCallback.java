package com.lorrorex.zixun.user;

import com.lorrorex.zixun.bean.eventbus.my.UnReadEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.my.UnReadMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Both paths post an UnReadEvent from has_new_msg with status and error info, so subscribers must
 * check status before trusting the flag.
 */
class UnReadCallback implements ResultListener<UnReadMessage> {
    final UnReadApi api;

    UnReadCallback(UnReadApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(UnReadMessage result) {
        EventBus.getDefault().post(UnReadEvent.fromUnRead(result.has_new_msg).setErrorInfo(result.error_info).setStatus(result.status));
    }

    @Override
    public void onFailure(UnReadMessage result) {
        EventBus.getDefault().post(UnReadEvent.fromUnRead(result.has_new_msg).setErrorInfo(result.error_info).setStatus(result.status));
    }
}
