/*
 * Wraps an ArticleList result as an event, copying its status and error_info into the base fields;
 * the list itself is private and reached only through getArticleList.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.ArticleList;

public class ArticleListEvent extends BaseEvent {

    private ArticleList articleList;

    /**
     * A null argument throws NullPointerException before the event is built.
     */
    public static ArticleListEvent fromArticleList(ArticleList articleList) {
        ArticleListEvent event = new ArticleListEvent();
        event.status = articleList.status;
        event.errorInfo = articleList.error_info;
        event.articleList = articleList;
        return event;
    }

    public ArticleList getArticleList() {
        return articleList;
    }
}
