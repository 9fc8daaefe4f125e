/*
 * Wraps an ArticleDetail result as an event, copying its status and error_info into the base
 * fields so subscribers can check success before reading the detail.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.ArticleDetail;

public class ArticleDetailEvent extends BaseEvent {
    public ArticleDetail articleDetail;

    /**
     * A null argument throws NullPointerException on the first field read.
     */
    public static ArticleDetailEvent fromArticleDetail(ArticleDetail articleDetail) {
        ArticleDetailEvent event = new ArticleDetailEvent();
        event.status = articleDetail.status;
        event.errorInfo = articleDetail.error_info;
        event.articleDetail = articleDetail;
        return event;
    }
}
