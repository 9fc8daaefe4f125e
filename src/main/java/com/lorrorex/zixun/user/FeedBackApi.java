package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

import java.util.HashMap;

public class FeedBackApi {
    public void submitFeedBack(Activity env, HashMap<String,String> params) {
        MyApi.editUserInfo(env,params,new FeedBackCallback(this));
    }
}
