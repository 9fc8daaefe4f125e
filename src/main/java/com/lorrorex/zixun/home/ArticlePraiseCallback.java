/*
 * Reports the outcome of a praise request as an ArticlePraiseEvent. The event is keyed by the
 * article id captured at construction and then given the response's status, its error_info and the
 * requester's tag. Success and failure build it the same way.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.ArticlePraiseEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.BaseResult;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ArticlePraiseCallback
 */
class ArticlePraiseCallback implements ResultListener<BaseResult> {
    final BaseHomeModel model;
    final int articleId;
    final String tag;

    ArticlePraiseCallback(BaseHomeModel model, int articleId, String tag) {
        this.model = model;
        this.articleId = articleId;
        this.tag = tag;
    }

    @Override
    public void onSuccess(BaseResult result) {
        // fromPraiseValue supplies only the article id; the status and error text come from the
        // BaseResult fields.
        EventBus.getDefault().post(ArticlePraiseEvent.fromPraiseValue(articleId).setStatus(result.status).setErrorInfo(result.error_info).setData(tag));
    }

    @Override
    public void onFailure(BaseResult result) {
        EventBus.getDefault().post(ArticlePraiseEvent.fromPraiseValue(articleId).setStatus(result.status).setErrorInfo(result.error_info).setData(tag));
    }
}
