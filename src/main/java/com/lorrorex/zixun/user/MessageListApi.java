/*
 * Requests one page of messages and hands the page number to the callback so it can tag the
 * resulting event.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

public class MessageListApi {
    public void loadMessages(Activity activity, int page, int pagesize) {

        MyApi.getMessageList(activity,page,pagesize,new MessageListCallback(this,page));
    }
}
