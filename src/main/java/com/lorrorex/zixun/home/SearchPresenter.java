/*
 * Despite its name, installs a CommentModel and forwards comment loading and saving to it, passing
 * this presenter's tag with each call.
 */
package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.util.ContentKind;

import java.util.HashMap;

public class SearchPresenter extends BaseHomePresenter {
    public SearchPresenter(Activity host) {
        super(host);
        model = new CommentModel();
    }

    /**
     * The inherited pageSize sets how many comments each page request asks for.
     */
    public void loadComments(Activity host, int articleId, int page) {
        ((CommentModel )model).loadComments(host,articleId,page,pageSize,this.getTag());
    }

    public void saveComment(Activity host, HashMap<String, String> params, ContentKind contentKind) {
        ((CommentModel) this.model).saveComment(host,params,contentKind,this.getTag());
    }
}
