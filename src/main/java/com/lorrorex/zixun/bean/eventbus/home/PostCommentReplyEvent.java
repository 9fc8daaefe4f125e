/*
 * Packs a comment, its reply data and a ContentKind into private fields that create fills and the
 * three getters return.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.Comments;
import com.lorrorex.zixun.util.ContentKind;

public class PostCommentReplyEvent extends BaseEvent {
    private Comments.Comment comment;
    private Comments.Replys replys;
    private ContentKind contentKind;

    /**
     * Unlike CommentReplyEvent, create leaves the inherited status and errorInfo untouched, and
     * null arguments are stored as given.
     */
    public static PostCommentReplyEvent create(Comments.Comment comment, Comments.Replys replys, ContentKind contentKind) {
        PostCommentReplyEvent event = new PostCommentReplyEvent();
        event.comment = comment;
        event.replys = replys;
        event.contentKind = contentKind;
        return event;
    }

    public Comments.Comment getComment() {
        return comment;
    }

    public Comments.Replys getReplys() {
        return replys;
    }

    public ContentKind getContentKind() {
        return contentKind;
    }
}
