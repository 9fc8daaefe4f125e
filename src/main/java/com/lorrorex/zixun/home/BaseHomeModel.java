/*
 * Shared network calls for home models. Each method forwards its arguments to a HomeApi request
 * and attaches a new callback that keeps this model and the context needed to route the result.
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.mvc.BasePresenter;
import com.lorrorex.zixun.net.api.home.HomeApi;
import com.lorrorex.zixun.util.ContentKind;

import java.util.HashMap;

/**
 * @ClassName: BaseHomeModel
 */
public abstract class BaseHomeModel extends BasePresenter {
    /**
     * Unlike the other calls, no tag is passed here, and the callback is given the article id
     * instead.
     */
    public void loadArticleConfig(Activity activity, int articleId) {
        HomeApi.getArticleConfig(activity, articleId, new ArticleConfigCallback(this, articleId));
    }

    public void sendComment(Activity activity, int articleId, int commentId, int replyId, String reportType, ContentKind contentKind, String tag) {
        HomeApi.sendCommentAction(activity, articleId, commentId, replyId, reportType, contentKind, new ArticleReportCallback(this, tag));
    }

    /**
     * The tag and articleId go only to the callback, not to the request itself.
     */
    public void sendTarget(Activity activity, int id, int praiseType, ContentKind contentKind, String tag, int articleId) {
        HomeApi.sendTargetAction(activity, id, praiseType, contentKind, new ArticlePraiseCallback(this, articleId, tag));
    }

    public void saveReply(Activity activity, HashMap<String, String> params, ContentKind contentKind, String tag) {
        HomeApi.saveReply(activity, params, new CommentSaveCallback(this, contentKind, tag));
    }
}
