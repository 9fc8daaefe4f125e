/*
 * Requests one page of the user's article list through MyApi with an asynchronous callback.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

public class ArticleCollectionApi {
    public void loadCollection(Activity context, int page, int pageSize) {

        // The callback is given this instance and the requested page number.
        MyApi.getUserArticleList(context,page,pageSize,new ArticleCollectionCallback(this,page));
    }
}
