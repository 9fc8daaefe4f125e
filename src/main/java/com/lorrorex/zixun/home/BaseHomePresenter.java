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
    protected BaseHomeModel model;
    public int pageSize = 20;

    protected BaseHomePresenter(Activity activity) {
        this.activity = activity;
    }

    public String getTag() {
        return activity.toString();
    }



    public void sendComment(Activity activity, int articleId, int comment, int toUid, String content, ContentKind listener) {
        model.sendComment(activity, articleId, comment, toUid, content, listener, getTag());
    }

    public void sendTarget(Activity activity, int target, int targetValue, ContentKind listener, int articleId) {
        model.sendTarget(activity, target, targetValue, listener, getTag(), articleId);
    }

    public void saveReply(Activity activity, HashMap<String, String> params, ContentKind listener) {
        model.saveReply(activity, params, listener, getTag());
    }

    public void loadArticleConfig(Activity activity, int articleId) {
        model.loadArticleConfig(activity, articleId);
    }

}
