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
        switch (view.getId()) {
            default:
                activity.presenter.sendComment(activity.getParent(), event.articleId,
                        event.popType, event.position, event.source, event.reportInfo);
                dialog.dismiss();
                break;
        }
    }
}
