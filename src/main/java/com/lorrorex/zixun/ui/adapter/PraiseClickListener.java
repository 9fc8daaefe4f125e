/*
 * Click handler that forwards a praise click to the adapter's ArticleItemListener with the row
 * position, its holder and the article's id. A null listener drops the click.
 */
package com.lorrorex.zixun.ui.adapter;

import android.view.View;

import com.lorrorex.zixun.net.result.home.ArticleList;

class PraiseClickListener implements View.OnClickListener {

    final ArticleListAdapter adapter;
    /**
     * Position and holder are fixed at construction, so the callback reports the values from the
     * time the listener was built.
     */
    final int position;
    final ArticleItemHolder holder;
    final ArticleList.Article article;

    PraiseClickListener(ArticleListAdapter adapter, int position, ArticleItemHolder holder, ArticleList.Article article) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemPraise(position, holder, article.article_id);
        }
    }
}
