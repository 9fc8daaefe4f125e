/*
 * Handles the server's reply to a registration verification-code request. A successful reply posts
 * a RegisterVerifyCodeEvent on the default EventBus and shows a short confirmation toast, and a
 * failure toasts the server's error_info.
 */
package com.lorrorex.zixun.user.action;

import android.app.Activity;
import android.widget.Toast;

import com.lorrorex.libs.util.ToastUtil;
import com.lorrorex.zixun.bean.eventbus.user.RegisterVerifyCodeEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.user.UserProfile;

import org.greenrobot.eventbus.EventBus;

class RegisterVerifyCodeCallback implements ResultListener<UserProfile> {
    final RegisterVerifyCodeAction action;
    final Activity activity;

    RegisterVerifyCodeCallback(RegisterVerifyCodeAction action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserProfile result) {
        // When isSuccess() is false, onSuccess does nothing, so the user sees neither the event
        // nor the toast.
        if (result.isSuccess()) {
            EventBus.getDefault().post(new RegisterVerifyCodeEvent());
            ToastUtil.getInstance().showTextToast(activity, "获取验证码成功", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(UserProfile result) {
        ToastUtil.getInstance().showTextToast(activity, result.error_info, Toast.LENGTH_SHORT);
    }
}
