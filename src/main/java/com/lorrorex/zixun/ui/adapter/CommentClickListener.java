/*
 * Click handler bound to one article that reports that article's article_id through
 * onItemCommented.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;

import com.lorrorex.zixun.net.result.home.ArticleList;

class CommentClickListener implements View.OnClickListener {
    final ArticleListAdapter adapter;
    final ArticleList.Article article;
    CommentClickListener(ArticleListAdapter adapter, ArticleList.Article article) {
        this.adapter = adapter;
        this.article = article;
    }
    @Override
    public void onClick(View v) {
        // The listener is read at click time, so a listener set after binding still receives the
        // click. A null listener drops it.
        if (adapter.listener != null) {
            adapter.listener.onItemCommented(article.article_id);
        }
    }
}
