/*
 * When run, hides the error view of ArticleDetailActivity, so the hide can be posted and performed
 * later.
 */
package com.lorrorex.zixun.ui.activity.home;

class HideErrorRunnable implements Runnable {
    final ArticleDetailActivity activity;

    HideErrorRunnable(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideErrorView();
    }
}
