/*
 * Delivers an article-list page result as an ArticleListEvent on the default EventBus. On success,
 * the page index captured at construction is passed to setType so subscribers can tell which page
 * arrived.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.ArticleListEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.ArticleList;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ArticleListCallback
 */
class ArticleListCallback implements ResultListener<ArticleList> {
    final HomeModel model;
    final int pageIndex;

    ArticleListCallback(HomeModel model, int pageIndex) {
        this.model = model;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(ArticleList result) {
        EventBus.getDefault().post(ArticleListEvent.fromArticleList(result).setType(pageIndex));
    }

    @Override
    public void onFailure(ArticleList result) {
        // Failure posts the event without calling setType, so the page index is not attached here.
        EventBus.getDefault().post(ArticleListEvent.fromArticleList(result));
    }
}
