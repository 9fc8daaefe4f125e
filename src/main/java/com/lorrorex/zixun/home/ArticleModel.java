/*
 * Sends article detail and collect requests through HomeApi, giving each a new callback built from
 * this model and the caller's tag, which the presenter supplies.
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.net.api.home.HomeApi;

/**
 * @ClassName: ArticleModel
 */
public class ArticleModel extends BaseHomeModel {
    public void loadArticleDetail(Activity activity, int articleId, String tag) {
        HomeApi.getArticleDetail(activity, articleId, new ArticleDetailCallback(this, tag));
    }

    public void collectArticle(Activity activity, int articleId, boolean isCollect, String tag) {
        HomeApi.collectArticle(activity, articleId, isCollect, new ArticleCollectCallback(this, tag));
    }
}
