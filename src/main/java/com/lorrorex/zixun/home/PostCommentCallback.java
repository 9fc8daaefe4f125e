/*
 * Wraps a loaded comment page in a PostCommentEvent and posts it on the default EventBus, whether
 * the request succeeded or failed.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.PostCommentEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.Comments;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: PostCommentCallback
 */
class PostCommentCallback implements ResultListener<Comments> {
    final CommentModel model;
    final int page;
    final String tag;

    PostCommentCallback(CommentModel model, int page, String tag) {
        this.model = model;
        this.page = page;
        this.tag = tag;
    }

    @Override
    public void onSuccess(Comments result) {
        // The page number is stored as the event's type, so page 3 yields an event of type 3,
        // tagged with the requester's tag.
        EventBus.getDefault().post(PostCommentEvent.fromComments(result).setType(page).setData(tag));
    }

    @Override
    public void onFailure(Comments result) {
        EventBus.getDefault().post(PostCommentEvent.fromComments(result).setType(page).setData(tag));
    }
}
