/*
 * Carries an article id and a read flag, both set by the static create factory.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class ArticleIsReadEvent extends BaseEvent {

    public int articleId;
    /**
     * Stays false when an instance is built without create.
     */
    public boolean read = false;

    public static ArticleIsReadEvent create(int articleId, boolean read) {
        ArticleIsReadEvent event = new ArticleIsReadEvent();
        event.articleId = articleId;
        event.read = read;
        return event;
    }
}
