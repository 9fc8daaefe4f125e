package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

import java.util.HashMap;

public class ReplyArticleApi {
    public void replyArticle(Activity env, HashMap<String,String> params) {
        MyApi.getReplyArticle(env,params,new ReplyArticleCallback(this));
    }
}
