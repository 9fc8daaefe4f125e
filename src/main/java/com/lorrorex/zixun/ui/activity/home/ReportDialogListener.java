/*
 * Handles a click on ArticleDetailActivity's report dialog. It passes the event's ids, source and
 * content kind to the presenter's sendComment, then dismisses the dialog.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.app.Dialog;
import android.view.View;

import com.lorrorex.zixun.bean.eventbus.home.ArticlePopReportEvent;

class ReportDialogListener implements OnDialogClickListener {
    final ArticleDetailActivity activity;
    final ArticlePopReportEvent event;

    ReportDialogListener(ArticleDetailActivity activity, ArticlePopReportEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view) {
        // With only a default branch, any clicked view sends the report, and the dialog is
        // dismissed after the call.
        switch (view.getId()) {
            default:
                activity.presenter.sendComment(activity.getParent(), event.articleId,
                        event.commentId, event.replyId, event.source, event.contentKind);
                dialog.dismiss();
                break;
        }
    }
}
