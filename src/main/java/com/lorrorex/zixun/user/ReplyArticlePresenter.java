/*
 * Owns a ReplyArticleApi and passes reply parameter maps straight through to it.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import java.util.HashMap;

public class ReplyArticlePresenter {

    private ReplyArticleApi api ;

    public ReplyArticlePresenter(){
        api = new ReplyArticleApi();
    }

    public void replyArticle(Activity activity,HashMap<String,String> params){
        api.replyArticle(activity,params);
    }
}
