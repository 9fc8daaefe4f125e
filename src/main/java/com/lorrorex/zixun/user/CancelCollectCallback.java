/*
 * Reports the outcome of a cancel-collection request by posting a CancelArticleCollectEvent with
 * the server's status and error info; success and failure post the same event, so subscribers must
 * check the status.
 */
package com.lorrorex.zixun.user;

import com.lorrorex.zixun.bean.eventbus.my.CancelArticleCollectEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.my.Article;

import org.greenrobot.eventbus.EventBus;

class CancelCollectCallback implements ResultListener<Article> {

    final CancelCollectApi api;
    CancelCollectCallback(CancelCollectApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(Article result) {
        EventBus.getDefault().post(new CancelArticleCollectEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }

    @Override
    public void onFailure(Article result) {
        EventBus.getDefault().post(new CancelArticleCollectEvent().setErrorInfo(result.error_info).setStatus(result.status));

    }
}
