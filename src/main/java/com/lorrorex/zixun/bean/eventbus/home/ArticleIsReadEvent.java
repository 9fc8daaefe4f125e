package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;

public class ArticleIsReadEvent extends BaseEvent {

    public int articleId;
    public boolean read = false;

    public static ArticleIsReadEvent create(int mArticle_id, boolean mRead) {
        ArticleIsReadEvent event = new ArticleIsReadEvent();
        event.articleId = mArticle_id;
        event.read = mRead;
        return event;
    }
}
