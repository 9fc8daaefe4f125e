/*
 * Turns the reply to an image verification code request into a GetImageVerifyCodeEvent on the
 * default EventBus, so screens learn the outcome by subscribing rather than through a direct call.
 */
package com.lorrorex.zixun.user.action;

import com.lorrorex.zixun.bean.eventbus.user.GetImageVerifyCodeEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.my.ImageCode;

import org.greenrobot.eventbus.EventBus;

class ImageCodeCallback implements ResultListener<ImageCode> {
    final ImageCodeAction action;

    ImageCodeCallback(ImageCodeAction action) {
        this.action = action;
    }

    @Override
    public void onSuccess(ImageCode imageCode) {
        // Both branches carry the returned bitmap and status; only a reply not marked as success
        // also copies its error text.
        if (imageCode.isSuccess()) {
            EventBus.getDefault().post(
                    GetImageVerifyCodeEvent.create(imageCode.bitmap).setStatus(imageCode.status));
        } else {
            EventBus.getDefault().post(GetImageVerifyCodeEvent.create(imageCode.bitmap).setErrorInfo(imageCode.error_info)
                    .setStatus(imageCode.status));
        }
    }

    @Override
    public void onFailure(ImageCode imageCode) {
        // A failed request builds the event without a bitmap, carrying only error text and status.
        EventBus.getDefault().post(new GetImageVerifyCodeEvent().setErrorInfo(imageCode.error_info).setStatus(imageCode.status));
    }
}
