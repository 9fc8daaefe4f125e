package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

public class CancelCollectApi {
    public void cancelCollect(Activity env, int aid) {

        MyApi.getArticle(env,aid,new CancelCollectCallback(this));
    }
}
