/*
 * Adds comment list loading and comment saving to the shared home calls, with results posted as
 * events by its callbacks.
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.net.api.home.HomeApi;
import com.lorrorex.zixun.util.ContentKind;

import java.util.HashMap;

/**
 * @ClassName: CommentModel
 */
public class CommentModel extends BaseHomeModel {

    /**
     * The page is kept in the callback so the posted event records which page it answers.
     */
    public void loadComments(Activity activity, int articleId, int page, int pageSize, String tag) {
        HomeApi.getComments(activity, articleId, page, pageSize, new PostCommentCallback(this, page, tag));
    }

    public void saveComment(Activity activity, HashMap<String, String> params, ContentKind contentKind, String tag) {
        HomeApi.saveComment(activity, params, new CommentReplyCallback(this, contentKind, tag));
    }
}
