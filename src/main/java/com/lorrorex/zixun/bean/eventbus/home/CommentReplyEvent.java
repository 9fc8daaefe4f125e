/*
 * Wraps a CommentSave result with its ContentKind, built through the static create factory.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.CommentSave;
import com.lorrorex.zixun.util.ContentKind;

public class CommentReplyEvent extends BaseEvent {
    public CommentSave commentSave;
    public ContentKind contentKind;

    public static CommentReplyEvent create(CommentSave commentSave, ContentKind contentKind) {
        CommentReplyEvent event = new CommentReplyEvent();
        // Status and error_info are lifted from the CommentSave into the inherited fields, so a
        // null commentSave throws NullPointerException here.
        event.status = commentSave.status;
        event.errorInfo = commentSave.error_info;
        event.commentSave = commentSave;
        event.contentKind = contentKind;
        return event;
    }
}
