/*
 * Posts the outcome of a reply save as a CommentReplyEvent on the default EventBus, with the
 * content kind and the requester's tag. It mirrors CommentReplyCallback but accepts any
 * BaseHomeModel.
 */
package com.lorrorex.zixun.home;

import com.lorrorex.zixun.bean.eventbus.home.CommentReplyEvent;
import com.lorrorex.zixun.net.request.ResultListener;
import com.lorrorex.zixun.net.result.home.CommentSave;
import com.lorrorex.zixun.util.ContentKind;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: CommentSaveCallback
 */
class CommentSaveCallback implements ResultListener<CommentSave> {
    final BaseHomeModel model;
    final ContentKind contentKind;
    final String tag;

    CommentSaveCallback(BaseHomeModel model, ContentKind contentKind, String tag) {
        this.model = model;
        this.contentKind = contentKind;
        this.tag = tag;
    }

    @Override
    public void onSuccess(CommentSave result) {
        EventBus.getDefault().post(CommentReplyEvent.create(result, contentKind).setData(tag));
    }

    /**
     * Success and failure post identical events, so the result object is the only sign of which
     * happened.
     */
    @Override
    public void onFailure(CommentSave result) {
        EventBus.getDefault().post(CommentReplyEvent.create(result, contentKind).setData(tag));
    }
}
