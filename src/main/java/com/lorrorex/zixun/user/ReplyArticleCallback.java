/*
 * Posts a ReplyArticleEvent with the server's status and error info once the reply request
 * finishes; success and failure take the same path, so subscribers can tell them apart only by
 * status.
 */
package com.lorrorex.zixun.user;

import com.lorrorex.zixun.bean.eventbus.my.ReplyArticleEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.my.ReplyArticle;

import org.greenrobot.eventbus.EventBus;

class ReplyArticleCallback implements ResultListener<ReplyArticle> {

    final ReplyArticleApi api;
    ReplyArticleCallback(ReplyArticleApi api) {
        this.api = api;
    }

    @Override
    public void onSuccess(ReplyArticle result) {

        EventBus.getDefault().post(new ReplyArticleEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }

    @Override
    public void onFailure(ReplyArticle result) {
        EventBus.getDefault().post(new ReplyArticleEvent().setErrorInfo(result.error_info).setStatus(result.status));
    }
}
