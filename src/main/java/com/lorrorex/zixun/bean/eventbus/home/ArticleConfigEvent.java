/*
 * Bundles an article id with its fetched ArticleConfig result, built through the static create
 * factory.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.ArticleConfig;

public class ArticleConfigEvent extends BaseEvent {
    public int articleId;
    public ArticleConfig articleConfig;

    public static ArticleConfigEvent create(
            int articleId, ArticleConfig articleConfig) {
        ArticleConfigEvent event = new ArticleConfigEvent();
        // The config's status and error_info are copied into the inherited fields, so a null
        // articleConfig throws NullPointerException here.
        event.status = articleConfig.status;
        event.errorInfo = articleConfig.error_info;
        event.articleId = articleId;
        event.articleConfig = articleConfig;
        return event;
    }
}
