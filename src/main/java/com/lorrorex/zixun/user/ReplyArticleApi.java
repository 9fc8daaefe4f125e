/*
 * Sends an article reply built from the given parameter map, with a callback that posts the result
 * as a ReplyArticleEvent.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

import java.util.HashMap;

public class ReplyArticleApi {
    public void replyArticle(Activity activity, HashMap<String,String> params) {
        MyApi.replyArticle(activity,params,new ReplyArticleCallback(this));
    }
}
