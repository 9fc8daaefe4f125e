/*
 * Posts an ArticleConfigEvent for an article-config request. It pairs the result with the article
 * id captured when the callback was built, so subscribers know which article the config belongs
 * to.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.ArticleConfigEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.ArticleConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ArticleConfigCallback
 */
class ArticleConfigCallback implements ResultListener<ArticleConfig> {
    final BaseHomeModel model;
    /**
     * Set once at construction and copied into every posted event, whether the request succeeded
     * or failed.
     */
    final int articleId;

    ArticleConfigCallback(BaseHomeModel model, int articleId) {
        this.model = model;
        this.articleId = articleId;
    }

    @Override
    public void onSuccess(ArticleConfig result) {
        EventBus.getDefault().post(ArticleConfigEvent.create(articleId, result));
    }

    @Override
    public void onFailure(ArticleConfig result) {
        EventBus.getDefault().post(ArticleConfigEvent.create(articleId, result));
    }
}
