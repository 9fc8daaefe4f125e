package com.lorrorex.zixun.home;

import android.app.Activity;

import com.lorrorex.zixun.util.ContentKind;

import java.util.HashMap;

public class SearchPresenter extends BaseHomePresenter {
    public SearchPresenter(Activity host) {
        super(host);
        model = new CommentModel();
    }

    public void loadSearchPage(Activity host, int page,int type) {
        ((CommentModel )model).postComment(host,page,type,pageSize,this.getTag());
    }

    public void search(Activity host, HashMap<String, String> params, ContentKind type) {
        ((CommentModel) this.model).saveComment(host,params,type,this.getTag());
    }
}
