package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

public class MessageListApi {
    public void loadMessages(Activity env, int page, int pagesize) {

        MyApi.getMessageList(env,page,pagesize,new MessageListCallback(this,page));
    }
}
