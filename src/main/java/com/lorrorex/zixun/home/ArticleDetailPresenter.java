/*
 * Presenter for one article that builds its link and hands detail and collect requests to its
 * ArticleModel, tagged by getTag().
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.libs.util.AppConfig;

/**
 * @ClassName: ArticleDetailPresenter
 */
public class ArticleDetailPresenter extends BaseHomePresenter {

    /**
     * Read once when the presenter is created, so later changes to currentShareUrl do not reach
     * this instance.
     */
    private final String baseUrl = AppConfig.currentShareUrl;

    public ArticleDetailPresenter(Activity activity) {
        super(activity);
        model = new ArticleModel();
    }

    /**
     * For example, id 42 gives baseUrl followed by "?article_id=42".
     */
    public String getArticleUrl(int articleId) {
        return baseUrl + "?article_id=" + articleId;
    }

    public void loadArticleDetail(Activity activity, int articleId) {
        ((ArticleModel) model).loadArticleDetail(activity, articleId, getTag());
    }

    public void collectArticle(Activity activity, int articleId, boolean isCollect) {
        ((ArticleModel)model).collectArticle(activity, articleId, isCollect, getTag());
    }
}
