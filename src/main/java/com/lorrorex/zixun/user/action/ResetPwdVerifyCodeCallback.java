/*
 * Handles the reply to a password-reset code request. A reply that reports success posts
 * ResetPwdVerifyCodeEvent on the default EventBus and toasts a confirmation, and a failure toasts
 * the server's error_info.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;

import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.zixun.bean.eventbus.user.ResetPwdVerifyCodeEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;

import org.greenrobot.eventbus.EventBus;

class ResetPwdVerifyCodeCallback implements ResultListener<UserProfile> {
    final ResetPwdVerifyCodeAction action;
    final Activity activity;

    ResetPwdVerifyCodeCallback(ResetPwdVerifyCodeAction action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserProfile result) {
        // If isSuccess() is false the reply is dropped without an event or a toast, so listeners
        // only hear about codes that were sent.
        if (result.isSuccess()) {
            EventBus.getDefault().post(new ResetPwdVerifyCodeEvent());
            ToastUtil.getInstance().showToast(activity, "获取验证码成功");
        }
    }

    @Override
    public void onFailure(UserProfile result) {
        ToastUtil.getInstance().showToast(activity, result.error_info);
    }
}
