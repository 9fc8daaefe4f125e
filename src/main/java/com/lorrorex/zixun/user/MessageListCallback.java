/*
 * Wraps a message-list result in a MyMessageEvent with status and error info and posts it on the
 * default EventBus.
 */
package com.lorrorex.zixun.user;

import com.lorrorex.zixun.bean.eventbus.my.MyMessageEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.my.MessageList;

import org.greenrobot.eventbus.EventBus;

class MessageListCallback implements ResultListener<MessageList> {

    final MessageListApi api;
    final int page;

    MessageListCallback(MessageListApi api, int page) {
        this.api = api;
        this.page = page;
    }

    @Override
    public void onSuccess(MessageList result) {
        // Only the success path copies the requested page into the event type; the failure path
        // omits setType, so failure events carry no page.
        EventBus.getDefault().post(MyMessageEvent.fromMessages(result.getMessageList()).setStatus(result.status).setErrorInfo(result.error_info).setType(page));
    }

    @Override
    public void onFailure(MessageList result) {
        EventBus.getDefault().post(MyMessageEvent.fromMessages(result.getMessageList()).setErrorInfo(result.error_info).setStatus(result.status));
    }
}
