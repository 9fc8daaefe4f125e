/*
 * Reports the result of checking an image verification code by posting a
 * VerifyImageVerifyCodeEvent on the default EventBus.
 */
package com.lorrorex.zixun.user.action;

import com.lorrorex.zixun.bean.eventbus.user.VerifyImageVerifyCodeEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.BaseResult;

import org.greenrobot.eventbus.EventBus;

class VerifyImageCodeCallback implements ResultListener<BaseResult> {
    final VerifyImageCodeAction action;

    VerifyImageCodeCallback(VerifyImageCodeAction action) {
        this.action = action;
    }


    @Override
    public void onSuccess(BaseResult result) {
        // Success and failure post the same event with status and error text, so subscribers read
        // the status to tell them apart.
        EventBus.getDefault().post(new VerifyImageVerifyCodeEvent().setStatus(result.status).setErrorInfo(result.error_info));

    }

    @Override
    public void onFailure(BaseResult result) {
        EventBus.getDefault().post(new VerifyImageVerifyCodeEvent().setStatus(result.status).setErrorInfo(result.error_info));
    }
}
