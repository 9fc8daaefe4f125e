/*
 * Converts a collected-articles result into an ArticleCollectionEvent on the default EventBus,
 * carrying the article list, total, status and error info.
 */
package com.lorrorex.zixun.user;

import com.lorrorex.zixun.bean.eventbus.my.ArticleCollectionEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.my.ArticleList;

import org.greenrobot.eventbus.EventBus;

class ArticleCollectionCallback implements ResultListener<ArticleList> {

    final ArticleCollectionApi api;
    final int page;
    ArticleCollectionCallback(ArticleCollectionApi api,int page) {
        this.api = api;
        this.page = page;
    }

    @Override
    public void onSuccess(ArticleList result) {
        // Only the success path marks the event with the requested page through setType; the
        // failure event leaves the type unset.
        EventBus.getDefault().post(ArticleCollectionEvent.create(result.articles,result.article_total).setStatus(result.status).setErrorInfo(result.error_info).setType(page));
    }

    @Override
    public void onFailure(ArticleList result) {
        EventBus.getDefault().post(ArticleCollectionEvent.create(result.articles,result.article_total).setErrorInfo(result.error_info).setStatus(result.status));
    }
}
