/*
 * Sends a request to cancel the collection of one article, with a callback that posts the outcome
 * as an EventBus event.
 */
package com.lorrorex.zixun.user;

import android.app.Activity;

import com.lorrorex.zixun.net.api.my.MyApi;

public class CancelCollectApi {
    public void cancelCollect(Activity activity, int articleId) {

        MyApi.cancelCollectArticle(activity,articleId,new CancelCollectCallback(this));
    }
}
