/*
 * Scroll-change callback bound to ArticleDetailActivity; its onItemScrolled body is empty, so
 * scrolling an item triggers no action here.
 */
package com.lorrorex.zixun.ui.activity.home;

import android.view.View;

import com.lorrorex.zixun.ui.view.home.recyclehorizontal.OnItemScrollChangeListener;

class EmptyItemClickListener implements OnItemScrollChangeListener {
    final ArticleDetailActivity activity;

    EmptyItemClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemScrolled(View contentView, int position) {

    }
}
