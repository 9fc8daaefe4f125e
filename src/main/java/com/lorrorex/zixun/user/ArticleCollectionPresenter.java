/*
 * Requests the user's collected articles through ArticleCollectionApi in pages of pageSize, which
 * defaults to 20.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

public class ArticleCollectionPresenter {

    private ArticleCollectionApi api ;
    public int pageSize =20;
    public ArticleCollectionPresenter(){
        api = new ArticleCollectionApi();
    }

    public void loadCollection(Activity activity,int page){
        // Non-positive pages are clamped to 1, so page 0 or -3 loads the first page.
        if (page<=0){
            page =1;
        }
        api.loadCollection(activity,page,pageSize);
    }
}
