/*
 * Turns the collect request's result into an ArticleCollectEvent on the default EventBus. The
 * event is stamped with the tag supplied at construction, so subscribers can pick out the events
 * meant for them.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.ArticleCollectEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.ArticleCollect;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ArticleCollectCallback
 */
class ArticleCollectCallback implements ResultListener<ArticleCollect> {
    final ArticleModel model;
    final String tag;

    ArticleCollectCallback(ArticleModel model, String tag) {
        this.model = model;
        this.tag = tag;
    }

    @Override
    public void onSuccess(ArticleCollect result) {
        // Success and failure post identically, with the tag attached in both cases.
        EventBus.getDefault().post(ArticleCollectEvent.fromArticleCollect(result).setData(tag));
    }

    @Override
    public void onFailure(ArticleCollect result) {
        EventBus.getDefault().post(ArticleCollectEvent.fromArticleCollect(result).setData(tag));
    }
}
