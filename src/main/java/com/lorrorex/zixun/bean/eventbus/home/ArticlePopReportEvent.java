package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.util.ContentKind;

public class ArticlePopReportEvent extends BaseEvent {

    public int articleId;
    public int popType;
    public int position;
    public String source;
    public ContentKind reportInfo;

    public static ArticlePopReportEvent create(int article_id, int pop_type, int position, String source, ContentKind reportInfo) {
        ArticlePopReportEvent event = new ArticlePopReportEvent();
        event.articleId = article_id;
        event.popType = pop_type;
        event.position = position;
        event.source = source;
        event.reportInfo = reportInfo;
        return event;
    }
}
