/*
 * Thin presenter that owns one CancelCollectApi and passes cancel-collection calls straight
 * through to it.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

public class CancelCollectPresenter {

    private CancelCollectApi api ;
    public CancelCollectPresenter(){
        api = new CancelCollectApi();
    }
    public void cancelCollect(Activity activity, int articleId) {
        api.cancelCollect(activity,articleId);
    }
}
