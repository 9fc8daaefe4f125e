/*
 * Base presenter for home screens that stores the activity and forwards shared actions to model.
 * Subclasses must assign model before any forwarding method runs, since each one calls it
 * directly.
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.mvc.BaseController;
import com.lorrorex.zixun.util.ContentKind;

import java.util.HashMap;

/**
 * @ClassName: BaseHomePresenter
 */
public abstract class BaseHomePresenter extends BaseController {
    protected Activity activity;
    /**
     * Left null here and set by subclass constructors, as ArticleDetailPresenter does.
     */
    protected BaseHomeModel model;
    public int pageSize = 20;

    protected BaseHomePresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Passed with every request, so posted events carry the string form of the activity that made
     * the request.
     */
    public String getTag() {
        return activity.toString();
    }



    /**
     * The tag comes from the stored activity, while the request uses the activity passed in.
     */
    public void sendComment(Activity activity, int articleId, int commentId, int replyId, String reportType, ContentKind contentKind) {
        model.sendComment(activity, articleId, commentId, replyId, reportType, contentKind, getTag());
    }

    public void sendTarget(Activity activity, int id, int praiseType, ContentKind contentKind, int articleId) {
        model.sendTarget(activity, id, praiseType, contentKind, getTag(), articleId);
    }

    public void saveReply(Activity activity, HashMap<String, String> params, ContentKind contentKind) {
        model.saveReply(activity, params, contentKind, getTag());
    }

    public void loadArticleConfig(Activity activity, int articleId) {
        model.loadArticleConfig(activity, articleId);
    }

}
