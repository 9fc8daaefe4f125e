/*
 * Holds article, comment and reply ids, a source string and a ContentKind, all copied unchanged by
 * create.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.util.ContentKind;

public class ArticlePopReportEvent extends BaseEvent {

    public int articleId;
    public int commentId;
    public int replyId;
    public String source;
    public ContentKind contentKind;

    public static ArticlePopReportEvent create(int articleId, int commentId, int replyId, String source, ContentKind contentKind) {
        ArticlePopReportEvent event = new ArticlePopReportEvent();
        // Ids and references are stored without checks, and the inherited BaseEvent fields stay
        // unset.
        event.articleId = articleId;
        event.commentId = commentId;
        event.replyId = replyId;
        event.source = source;
        event.contentKind = contentKind;
        return event;
    }
}
