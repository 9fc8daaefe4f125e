/*
 * Handles a click on PostCommentActivity's report dialog. It sends the ids, source and content
 * kind from the ArticlePopReportEvent through the activity's presenter, then closes the dialog.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.app.Dialog;
import android.view.View;

import com.lorrorex.zixun.bean.eventbus.home.ArticlePopReportEvent;
import com.lorrorex.zixun.home.SearchPresenter;

class CommentReportDialogListener implements OnDialogClickListener {
    final PostCommentActivity activity;
    final ArticlePopReportEvent event;

    CommentReportDialogListener(PostCommentActivity activity, ArticlePopReportEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view) {
        // Every view id falls to default, so any click sends the report. The cast requires the
        // presenter to be a SearchPresenter.
        switch (view.getId()) {
            default:
                ((SearchPresenter) activity.presenter).sendComment(activity.getParent(), event.articleId,
                        event.commentId, event.replyId, event.source, event.contentKind);
                dialog.dismiss();
                break;
        }
    }
}
