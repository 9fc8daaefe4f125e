/*
 * Requests the unread-message data through MyApi and hands the result to an UnReadCallback.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

public class UnReadApi {

    public void loadUnread(Activity activity) {
        MyApi.getUnReadMessage(activity,new UnReadCallback(this));
    }
}
