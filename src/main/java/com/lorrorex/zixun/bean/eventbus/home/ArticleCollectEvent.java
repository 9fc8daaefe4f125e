/*
 * Wraps an ArticleCollect result as an event, copying its status and error_info into the base
 * fields so subscribers can check the outcome without unpacking the payload.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.ArticleCollect;

public class ArticleCollectEvent extends BaseEvent {
    public ArticleCollect articleCollect;

    /**
     * A null argument throws NullPointerException on the first field read.
     */
    public static ArticleCollectEvent fromArticleCollect(ArticleCollect articleCollect) {
        ArticleCollectEvent event = new ArticleCollectEvent();

        event.status = articleCollect.status;
        event.errorInfo = articleCollect.error_info;
        event.articleCollect = articleCollect;

        return event;
    }
}
