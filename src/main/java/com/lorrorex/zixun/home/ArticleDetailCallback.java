/*
 * Forwards an article-detail response to EventBus as an ArticleDetailEvent carrying the
 * requester's tag, so subscribers can match the event to the screen that asked for it.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.ArticleDetailEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.ArticleDetail;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ArticleDetailCallback
 */
class ArticleDetailCallback implements ResultListener<ArticleDetail> {
    final ArticleModel model;
    final String tag;

    ArticleDetailCallback(ArticleModel model, String tag) {
        this.model = model;
        this.tag = tag;
    }

    @Override
    public void onSuccess(ArticleDetail result) {
        EventBus.getDefault().post(ArticleDetailEvent.fromArticleDetail(result).setData(tag));
    }

    /**
     * Failure takes the same path as success, so subscribers must inspect the event itself to tell
     * the two apart.
     */
    @Override
    public void onFailure(ArticleDetail result) {
        EventBus.getDefault().post(ArticleDetailEvent.fromArticleDetail(result).setData(tag));
    }
}
