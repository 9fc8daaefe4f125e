/*
 * Forwards image verify code checks to a single VerifyImageCodeAction made in the constructor,
 * passing the activity and values through unchanged on every verify call.
 */
package com.lorrorex.zixun.bean.eventbus.user;

import android.app.Activity;

import com.lorrorex.zixun.user.action.VerifyImageCodeAction;

import java.util.HashMap;

public class VerifyImageVerifyCodePresenter {

    private VerifyImageCodeAction api;

    public VerifyImageVerifyCodePresenter() {
        api = new VerifyImageCodeAction();
    }

    public void verify(Activity activity, HashMap<String, String> values) {
        api.verifyImageCode(activity, values);
    }
}
