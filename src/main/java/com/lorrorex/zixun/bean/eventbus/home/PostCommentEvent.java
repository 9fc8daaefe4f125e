/*
 * Wraps a Comments result as an event, copying its status and error_info into the base fields; the
 * comments are private and reached only through getComments.
 */
package com.lorrorex.zixun.bean.eventbus.home;

import com.lorrorex.zixun.bean.eventbus.BaseEvent;
import com.lorrorex.zixun.net.result.home.Comments;

public class PostCommentEvent extends BaseEvent {
    private Comments comments;

    /**
     * A null argument throws NullPointerException before the event is built.
     */
    public static PostCommentEvent fromComments(Comments comments) {
        PostCommentEvent event = new PostCommentEvent();
        event.status = comments.status;
        event.errorInfo = comments.error_info;
        event.comments = comments;
        return event;
    }

    public Comments getComments() {
        return comments;
    }
}
