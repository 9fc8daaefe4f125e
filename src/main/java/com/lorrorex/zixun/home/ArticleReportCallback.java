/*
 * Converts a report request's BaseResult into an ArticleReportEvent on EventBus. It copies status
 * and error_info onto a freshly created event and tags it with the requester's tag.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.ArticleReportEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.BaseResult;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: ArticleReportCallback
 */
class ArticleReportCallback implements ResultListener<BaseResult> {
    final BaseHomeModel model;
    final String tag;

    ArticleReportCallback(BaseHomeModel model, String tag) {
        this.model = model;
        this.tag = tag;
    }

    @Override
    public void onSuccess(BaseResult result) {
        EventBus.getDefault().post(ArticleReportEvent.create().setStatus(result.status).setErrorInfo(result.error_info).setData(tag));
    }

    @Override
    public void onFailure(BaseResult result) {
        // Failure also posts an event, so subscribers see every outcome and judge it by the copied
        // status.
        EventBus.getDefault().post(ArticleReportEvent.create().setStatus(result.status).setErrorInfo(result.error_info).setData(tag));
    }
}
